// Stand-in for the annotation engine's AnnThickness: the four widths of a padding.
package belvira.annotations.engine;

public class AnnThickness {
	private final double _left, _top, _right, _bottom;

	public AnnThickness(double left, double top, double right, double bottom) {
		_left = left;
		_top = top;
		_right = right;
		_bottom = bottom;
	}

	public double getLeft() {
		return _left;
	}

	public double getTop() {
		return _top;
	}

	public double getRight() {
		return _right;
	}

	public double getBottom() {
		return _bottom;
	}
}
