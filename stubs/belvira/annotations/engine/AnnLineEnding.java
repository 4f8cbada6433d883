// Stand-in for the annotation engine's AnnLineEnding: an arrow head at the start of a line.
package belvira.annotations.engine;

import belvira.LeadLengthD;
import belvira.LeadPointD;

public class AnnLineEnding {
	private final LeadLengthD _length;

	public AnnLineEnding(LeadLengthD length) {
		_length = length;
	}

	/** The arm length, in container units. */
	public LeadLengthD getLength() {
		return _length;
	}

	/** The head at p0 of the line p0-p1: [end of the first arm, p0, end of the second arm], 30 degrees either side. */
	public LeadPointD[] getStylePoints(LeadPointD p0, LeadPointD p1) {
		LeadPointD along = Utils.getUnitVector(p0, p1);
		LeadPointD[] result = new LeadPointD[3];
		for (int i = 0; i < 2; i++) {
			double a = Math.toRadians(i == 0 ? 30 : -30);
			LeadPointD arm = new LeadPointD(along.getX() * Math.cos(a) - along.getY() * Math.sin(a), along.getX() * Math.sin(a) + along.getY() * Math.cos(a));
			result[i * 2] = Utils.transformPoint(arm, _length, p0);
		}
		result[1] = p0.clone();
		return result;
	}
}
