// Stand-in for the annotation engine's AnnStroke: the outline of an object (brush, thickness in
// container units and dash pattern; an empty pattern is a solid line).
package belvira.annotations.engine;

import belvira.LeadLengthD;

public class AnnStroke {
	private final AnnBrush _stroke;
	private final LeadLengthD _strokeThickness;
	private double[] _strokeDashArray = new double[0];

	public AnnStroke(AnnBrush stroke, LeadLengthD strokeThickness) {
		_stroke = stroke;
		_strokeThickness = strokeThickness;
	}

	public AnnBrush getStroke() {
		return _stroke;
	}

	public LeadLengthD getStrokeThickness() {
		return _strokeThickness;
	}

	public double[] getStrokeDashArray() {
		return _strokeDashArray;
	}

	@Override
	public AnnStroke clone() {
		AnnStroke result = new AnnStroke(_stroke == null ? null : _stroke.clone(), new LeadLengthD(_strokeThickness.getValue()));
		result._strokeDashArray = _strokeDashArray == null ? null : _strokeDashArray.clone();
		return result;
	}
}
