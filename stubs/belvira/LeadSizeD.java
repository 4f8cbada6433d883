// Stand-in for the kernel's double size. The empty size is 0 x 0.
package belvira;

public class LeadSizeD {
	private double _width;
	private double _height;

	public LeadSizeD(double width, double height) {
		_width = width;
		_height = height;
	}

	public static LeadSizeD getEmpty() {
		return new LeadSizeD(0, 0);
	}

	public double getWidth() {
		return _width;
	}

	public double getHeight() {
		return _height;
	}

	@Override
	public String toString() {
		return _width + "," + _height;
	}
}
