// Stand-in for the annotation engine's AnnPolyRulerObject: a polyline that measures its length,
// with gauges, tick marks and a length label.
package belvira.annotations.engine;

import java.util.HashMap;
import java.util.Map;

import belvira.LeadLengthD;

public class AnnPolyRulerObject extends AnnPolylineObject {
	/** Container units per inch, and screen pixels per inch for the PIXEL unit. */
	static final double UNITS_PER_INCH = 720, PIXELS_PER_INCH = 96;

	private final Map<String, AnnLabel> _labels = new HashMap<String, AnnLabel>();
	private final Map<AnnUnit, String> _unitsAbbreviation = new HashMap<AnnUnit, String>();
	private AnnStroke _tickMarksStroke = getStroke().clone();
	private AnnUnit _measurementUnit = AnnUnit.UNIT;

	public AnnPolyRulerObject() {
		this(-27, "RulerLength");
	}

	protected AnnPolyRulerObject(int id, String... labelNames) {
		super(id);
		for (String name : labelNames) {
			_labels.put(name, new AnnLabel());
		}
		_unitsAbbreviation.put(AnnUnit.UNIT, "u");
		_unitsAbbreviation.put(AnnUnit.PIXEL, "px");
	}

	public Map<String, AnnLabel> getLabels() {
		return _labels;
	}

	public AnnStroke getTickMarksStroke() {
		return _tickMarksStroke;
	}

	public void setTickMarksStroke(AnnStroke value) {
		_tickMarksStroke = value;
	}

	public boolean getShowGauge() {
		return true;
	}

	public boolean getShowTickMarks() {
		return true;
	}

	/** The length of the end caps, in container units. */
	public LeadLengthD getGaugeLength() {
		return new LeadLengthD(30);
	}

	/** The length of each tick mark, in container units. */
	public LeadLengthD getTickMarksLength() {
		return new LeadLengthD(20);
	}

	public AnnUnit getMeasurementUnit() {
		return _measurementUnit;
	}

	public void setMeasurementUnit(AnnUnit value) {
		_measurementUnit = value;
	}

	public int getPrecision() {
		return 2;
	}

	public Map<AnnUnit, String> getUnitsAbbreviation() {
		return _unitsAbbreviation;
	}

	/** The length along all segments, calibrated and in the measurement unit. */
	public LeadLengthD getRulerLength(double calibrationScale) {
		double length = 0;
		for (int i = 0; i + 1 < getPoints().size(); i++) {
			length += Utils.distance(getPoints().get(i), getPoints().get(i + 1));
		}
		return new LeadLengthD(toMeasurementUnit(length * calibrationScale));
	}

	public String getRulerLengthAsString(double calibrationScale) {
		return lengthText(getRulerLength(calibrationScale).getValue());
	}

	double toMeasurementUnit(double containerLength) {
		return _measurementUnit == AnnUnit.PIXEL ? containerLength * PIXELS_PER_INCH / UNITS_PER_INCH : containerLength;
	}

	String lengthText(double length) {
		return String.format("%s %s", Utils.precisionFormat(getPrecision(), length), _unitsAbbreviation.get(_measurementUnit));
	}
}
