// Stand-in for the annotation engine's AnnObject: the base of every annotation object, holding its
// points in container coordinates, visibility, stroke and fill.
package belvira.annotations.engine;

import belvira.LeadLengthD;
import belvira.LeadRectD;

public abstract class AnnObject {
	private final int _id;
	private final LeadPointCollection _points = new LeadPointCollection();
	private boolean _visible = true;
	private int _fixedStateOperations;
	private AnnStroke _stroke = new AnnStroke(new AnnSolidColorBrush("black"), new LeadLengthD(1));
	private AnnBrush _fill;

	protected AnnObject(int id) {
		_id = id;
	}

	/** The object type id (negative for the built-in types). */
	public int getId() {
		return _id;
	}

	public boolean isVisible() {
		return _visible;
	}

	public void setVisible(boolean value) {
		_visible = value;
	}

	/** The live list of points, in container coordinates. */
	public LeadPointCollection getPoints() {
		return _points;
	}

	/** The smallest rectangle holding every point, in container coordinates. */
	public LeadRectD getBounds() {
		if (_points.isEmpty()) {
			return new LeadRectD(0, 0, 0, 0);
		}
		double l = Double.MAX_VALUE, t = Double.MAX_VALUE, r = -Double.MAX_VALUE, b = -Double.MAX_VALUE;
		for (int i = 0; i < _points.size(); i++) {
			l = Math.min(l, _points.get(i).getX());
			t = Math.min(t, _points.get(i).getY());
			r = Math.max(r, _points.get(i).getX());
			b = Math.max(b, _points.get(i).getY());
		}
		return new LeadRectD(l, t, r - l, b - t);
	}

	/** Bits of AnnFixedStateOperations: the view operations this object does not follow. */
	public int getFixedStateOperations() {
		return _fixedStateOperations;
	}

	public boolean getSupportsStroke() {
		return true;
	}

	public AnnStroke getStroke() {
		return _stroke;
	}

	public void setStroke(AnnStroke value) {
		_stroke = value;
	}

	public boolean getSupportsFill() {
		return true;
	}

	public AnnBrush getFill() {
		return _fill;
	}
}
