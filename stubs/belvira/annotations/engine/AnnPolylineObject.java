// Stand-in for the annotation engine's AnnPolylineObject: a chain of points, open or closed, with a
// fill rule and an optional line ending at its start.
package belvira.annotations.engine;

public class AnnPolylineObject extends AnnObject {
	private boolean _closed;
	private AnnFillRule _fillRule = AnnFillRule.EVEN_ODD;
	private AnnLineEnding _startStyle;

	public AnnPolylineObject() {
		this(-5);
	}

	protected AnnPolylineObject(int id) {
		super(id);
	}

	public boolean isClosed() {
		return _closed;
	}

	public AnnFillRule getFillRule() {
		return _fillRule;
	}

	public AnnLineEnding getStartStyle() {
		return _startStyle;
	}
}
