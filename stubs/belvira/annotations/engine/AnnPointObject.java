// Stand-in for the annotation engine's AnnPointObject: one point drawn as a small circle, or as a
// picture when ShowPicture is set.
package belvira.annotations.engine;

import belvira.LeadRectD;

public class AnnPointObject extends AnnObject {
	private static final double RADIUS = 36; // container units
	private boolean _showPicture;
	private AnnPicture _picture;

	public AnnPointObject() {
		super(-23);
	}

	/** The circle around the point. */
	@Override
	public LeadRectD getBounds() {
		LeadRectD bounds = super.getBounds();
		return new LeadRectD(bounds.getX() - RADIUS, bounds.getY() - RADIUS, 2 * RADIUS, 2 * RADIUS);
	}

	public boolean getShowPicture() {
		return _showPicture;
	}

	public AnnPicture getPicture() {
		return _picture;
	}
}
