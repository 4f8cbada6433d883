// Stand-in for the kernel's integer size.
package belvira;

public class LeadSize {
	private int _width;
	private int _height;

	public LeadSize(int width, int height) {
		_width = width;
		_height = height;
	}

	public int getWidth() {
		return _width;
	}

	public int getHeight() {
		return _height;
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof LeadSize && ((LeadSize) obj)._width == _width && ((LeadSize) obj)._height == _height;
	}

	@Override
	public int hashCode() {
		return _width * 31 + _height;
	}

	@Override
	public String toString() {
		return _width + "," + _height;
	}
}
