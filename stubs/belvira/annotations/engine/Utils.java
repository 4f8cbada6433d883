// Stand-in for the annotation engine's Utils: geometry helpers, number formatting, Base64 and
// spline smoothing.
package belvira.annotations.engine;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;

import belvira.LeadLengthD;
import belvira.LeadPointD;

public class Utils {
	private static final int SPLINE_STEPS = 8;

	public static double degreesToRadian(double degrees) {
		return degrees * Math.PI / 180;
	}

	/** The value with precision decimals. */
	public static String precisionFormat(int precision, double value) {
		return String.format(Locale.ROOT, "%." + Math.max(0, precision) + "f", value);
	}

	public static byte[] fromBase64String(String s) {
		return Base64.getMimeDecoder().decode(s);
	}

	public static double distance(LeadPointD a, LeadPointD b) {
		return Math.hypot(b.getX() - a.getX(), b.getY() - a.getY());
	}

	/** The unit vector from a to b ((0,0) when they are the same point). */
	public static LeadPointD getUnitVector(LeadPointD a, LeadPointD b) {
		double d = distance(a, b);
		return d == 0 ? new LeadPointD(0, 0) : new LeadPointD((b.getX() - a.getX()) / d, (b.getY() - a.getY()) / d);
	}

	/** The unit vector from a to b turned by 90 degrees. */
	public static LeadPointD getUnitVectorPerpendicular(LeadPointD a, LeadPointD b) {
		LeadPointD u = getUnitVector(a, b);
		return new LeadPointD(-u.getY(), u.getX());
	}

	/** p moved by length along unitVector. */
	public static LeadPointD transformPoint(LeadPointD unitVector, LeadLengthD length, LeadPointD p) {
		return new LeadPointD(p.getX() + unitVector.getX() * length.getValue(), p.getY() + unitVector.getY() * length.getValue());
	}

	/** The direction of p seen from center, in degrees from 0 up to 360. */
	public static double findAngle(LeadPointD p, LeadPointD center) {
		double angle = Math.toDegrees(Math.atan2(p.getY() - center.getY(), p.getX() - center.getX()));
		return angle < 0 ? angle + 360 : angle;
	}

	/** A cardinal spline through the points, SPLINE_STEPS segments per span. */
	public static LeadPointD[] splineCurve(LeadPointD[] pts, double tension) {
		if (pts.length < 3) {
			return pts.clone();
		}
		List<LeadPointD> result = new ArrayList<LeadPointD>();
		result.add(pts[0].clone());
		for (int i = 0; i + 1 < pts.length; i++) {
			LeadPointD p0 = pts[Math.max(i - 1, 0)], p1 = pts[i], p2 = pts[i + 1], p3 = pts[Math.min(i + 2, pts.length - 1)];
			double t1x = tension * (p2.getX() - p0.getX()) / 2, t1y = tension * (p2.getY() - p0.getY()) / 2;
			double t2x = tension * (p3.getX() - p1.getX()) / 2, t2y = tension * (p3.getY() - p1.getY()) / 2;
			for (int s = 1; s <= SPLINE_STEPS; s++) {
				double t = (double)s / SPLINE_STEPS, t2 = t * t, t3 = t2 * t;
				double h1 = 2 * t3 - 3 * t2 + 1, h2 = -2 * t3 + 3 * t2, h3 = t3 - 2 * t2 + t, h4 = t3 - t2;
				result.add(new LeadPointD(h1 * p1.getX() + h2 * p2.getX() + h3 * t1x + h4 * t2x, h1 * p1.getY() + h2 * p2.getY() + h3 * t1y + h4 * t2y));
			}
		}
		return result.toArray(new LeadPointD[0]);
	}
}
