// Stand-in for the annotation engine's RulerHelper: the tick marks and end gauges of a ruler
// segment, built in container coordinates and returned mapped to page coordinates.
package belvira.annotations.engine;

import java.util.ArrayList;
import java.util.List;

import belvira.LeadLengthD;
import belvira.LeadPointD;

public class RulerHelper {
	/**
	 * The tick lines along p1-p2 as point pairs: one tick each tenth of an inch (each ten pixels
	 * for PIXEL) divided by calibrationScale, from tick number firstTick, at most maxTicks of them
	 * (0: no limit), across the line when bothSides is set and on its right otherwise. Null when
	 * p1 and p2 are the same point.
	 */
	public static LeadPointD[] getTickMarks(AnnContainerMapper mapper, LeadPointD p1, LeadPointD p2, LeadLengthD length, AnnUnit unit, int fixedState, int firstTick, int maxTicks, boolean bothSides, double calibrationScale) {
		double segment = Utils.distance(p1, p2);
		if (segment == 0) {
			return null;
		}
		double step = (unit == AnnUnit.PIXEL ? 10 * AnnPolyRulerObject.UNITS_PER_INCH / AnnPolyRulerObject.PIXELS_PER_INCH : AnnPolyRulerObject.UNITS_PER_INCH / 10) / calibrationScale;
		LeadPointD along = Utils.getUnitVector(p1, p2);
		LeadPointD across = Utils.getUnitVectorPerpendicular(p1, p2);
		double from = bothSides ? -length.getValue() / 2 : 0, to = bothSides ? length.getValue() / 2 : length.getValue();
		List<LeadPointD> ticks = new ArrayList<LeadPointD>();
		for (int i = firstTick; i * step <= segment && (maxTicks <= 0 || i - firstTick < maxTicks); i++) {
			LeadPointD at = Utils.transformPoint(along, new LeadLengthD(i * step), p1);
			ticks.add(Utils.transformPoint(across, new LeadLengthD(from), at));
			ticks.add(Utils.transformPoint(across, new LeadLengthD(to), at));
		}
		return mapper.pointsFromContainerCoordinates(ticks.toArray(new LeadPointD[0]), fixedState);
	}

	/**
	 * The two end caps of start-end, each width long, across the line (centred when bothSides is
	 * set): [cap 1 from, cap 1 to, cap 2 from, cap 2 to]. Null when start and end are the same.
	 */
	public static LeadPointD[] getGaugePoints(AnnContainerMapper mapper, LeadPointD start, LeadPointD end, LeadLengthD width, int fixedState, boolean bothSides) {
		if (Utils.distance(start, end) == 0) {
			return null;
		}
		LeadPointD across = Utils.getUnitVectorPerpendicular(start, end);
		LeadLengthD from = new LeadLengthD(bothSides ? -width.getValue() / 2 : 0), to = new LeadLengthD(bothSides ? width.getValue() / 2 : width.getValue());
		LeadPointD[] caps = {Utils.transformPoint(across, from, start), Utils.transformPoint(across, to, start), Utils.transformPoint(across, from, end), Utils.transformPoint(across, to, end)};
		return mapper.pointsFromContainerCoordinates(caps, fixedState);
	}
}
