// Stand-in for the annotation engine's AnnRectangleObject: four corner points, possibly rotated;
// the angle and the unrotated rectangle are derived from the points.
package belvira.annotations.engine;

import belvira.LeadPointD;
import belvira.LeadRectD;

public class AnnRectangleObject extends AnnObject {
	public AnnRectangleObject() {
		this(-3);
	}

	protected AnnRectangleObject(int id) {
		super(id);
	}

	/** The direction of the first edge (point 0 to point 1), in degrees. */
	public double getAngle() {
		LeadPointCollection pts = getPoints();
		if (pts.size() < 2) {
			return 0;
		}
		return Math.toDegrees(Math.atan2(pts.get(1).getY() - pts.get(0).getY(), pts.get(1).getX() - pts.get(0).getX()));
	}

	/** The rectangle before rotation: the points turned back by the angle around the bounds center. */
	public LeadRectD getRect() {
		LeadRectD bounds = getBounds();
		double angle = getAngle();
		if (angle == 0 || getPoints().isEmpty()) {
			return bounds;
		}
		LeadPointD center = new LeadPointD(bounds.getX() + bounds.getWidth() / 2, bounds.getY() + bounds.getHeight() / 2);
		double cos = Math.cos(Math.toRadians(-angle)), sin = Math.sin(Math.toRadians(-angle));
		double l = Double.MAX_VALUE, t = Double.MAX_VALUE, r = -Double.MAX_VALUE, b = -Double.MAX_VALUE;
		for (LeadPointD p : getPoints()) {
			double dx = p.getX() - center.getX(), dy = p.getY() - center.getY();
			double x = center.getX() + dx * cos - dy * sin, y = center.getY() + dx * sin + dy * cos;
			l = Math.min(l, x);
			t = Math.min(t, y);
			r = Math.max(r, x);
			b = Math.max(b, y);
		}
		return new LeadRectD(l, t, r - l, b - t);
	}
}
