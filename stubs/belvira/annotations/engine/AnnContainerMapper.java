// Stand-in for the annotation engine's AnnContainerMapper: maps container coordinates (at the
// source resolution) to page pixels (at the target resolution) and back. This mapper has no view
// transform, so the fixed-state bits (which exempt an object from scrolling and zooming) change
// nothing here.
package belvira.annotations.engine;

import belvira.LeadLengthD;
import belvira.LeadPointD;
import belvira.LeadRectD;

public class AnnContainerMapper {
	private final double _scaleX, _scaleY;
	private double _calibrationScale = 1.0;

	public AnnContainerMapper(double sourceDpiX, double sourceDpiY, double targetDpiX, double targetDpiY) {
		_scaleX = targetDpiX / sourceDpiX;
		_scaleY = targetDpiY / sourceDpiY;
	}

	public LeadPointD pointFromContainerCoordinates(LeadPointD point, int fixedState) {
		return new LeadPointD(point.getX() * _scaleX, point.getY() * _scaleY);
	}

	public LeadPointD[] pointsFromContainerCoordinates(LeadPointD[] points, int fixedState) {
		LeadPointD[] result = new LeadPointD[points.length];
		for (int i = 0; i < points.length; i++) {
			result[i] = pointFromContainerCoordinates(points[i], fixedState);
		}
		return result;
	}

	public LeadPointD pointToContainerCoordinates(LeadPointD point) {
		return new LeadPointD(point.getX() / _scaleX, point.getY() / _scaleY);
	}

	public double lengthFromContainerCoordinates(LeadLengthD length, int fixedState) {
		return length.getValue() * Math.sqrt(_scaleX * _scaleY);
	}

	public LeadRectD rectFromContainerCoordinates(LeadRectD rect, int fixedState) {
		LeadPointD p1 = pointFromContainerCoordinates(new LeadPointD(rect.getLeft(), rect.getTop()), fixedState);
		LeadPointD p2 = pointFromContainerCoordinates(new LeadPointD(rect.getRight(), rect.getBottom()), fixedState);
		return LeadRectD.fromLTRB(Math.min(p1.getX(), p2.getX()), Math.min(p1.getY(), p2.getY()), Math.max(p1.getX(), p2.getX()), Math.max(p1.getY(), p2.getY()));
	}

	/** A copy of the font for the page: sizes are in points, so no resolution changes them. */
	public AnnFont fontFromContainerCoordinates(AnnFont font, int fixedState) {
		return new AnnFont(font);
	}

	/**
	 * Turns rect, in place, into the page rectangle it maps to, and returns the rotation the
	 * mapping adds (none: this mapper only scales).
	 */
	public double normalizeRectangle(LeadRectD rect, int fixedState) {
		LeadRectD mapped = rectFromContainerCoordinates(rect, fixedState);
		rect.inflate((mapped.getWidth() - rect.getWidth()) / 2, (mapped.getHeight() - rect.getHeight()) / 2);
		rect.setX(mapped.getX());
		rect.setY(mapped.getY());
		return 0;
	}

	public double getCalibrationScale() {
		return _calibrationScale;
	}
}
