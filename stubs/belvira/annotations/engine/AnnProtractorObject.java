// Stand-in for the annotation engine's AnnProtractorObject: two arms (first point, center point,
// second point) that measure the angle between them and the length of each arm.
package belvira.annotations.engine;

import java.util.HashMap;

import belvira.LeadLengthD;
import belvira.LeadPointD;

public class AnnProtractorObject extends AnnPolyRulerObject {
	private final HashMap<AnnAngularUnit, String> _angularUnitsAbbreviation = new HashMap<AnnAngularUnit, String>();
	private AnnAngularUnit _angularUnit = AnnAngularUnit.DEGREE;

	/** Measures the angle below 180 degrees. */
	public boolean getAcute() {
		return true;
	}

	/** The arc radius, in container units. */
	public LeadLengthD getArcRadius() {
		return new LeadLengthD(60);
	}

	public AnnAngularUnit getAngularUnit() {
		return _angularUnit;
	}

	public int getAnglePrecision() {
		return 1;
	}

	public HashMap<AnnAngularUnit, String> getAngularUnitsAbbreviation() {
		return _angularUnitsAbbreviation;
	}

	public LeadPointD getFirstPoint() {
		return getPoints().get(0);
	}

	public LeadPointD getCenterPoint() {
		return getPoints().get(1);
	}

	public LeadPointD getSecondPoint() {
		return getPoints().get(2);
	}

	public LeadLengthD getRulerLengthFromPoints(LeadPointD p1, LeadPointD p2, double calibrationScale) {
		return new LeadLengthD(toMeasurementUnit(Utils.distance(p1, p2) * calibrationScale));
	}

	public String getRulerLengthAsStringFromPoints(LeadPointD p1, LeadPointD p2, double calibrationScale) {
		return lengthText(getRulerLengthFromPoints(p1, p2, calibrationScale).getValue());
	}
}
