// Stand-in for the kernel's double rectangle (x, y, width, height).
package belvira;

public class LeadRectD {
	private double _x;
	private double _y;
	private double _width;
	private double _height;

	public LeadRectD(double x, double y, double width, double height) {
		_x = x;
		_y = y;
		_width = width;
		_height = height;
	}

	/** The rectangle between the two corners, whichever way round they are given. */
	public static LeadRectD fromLTRB(double left, double top, double right, double bottom) {
		double l = Math.min(left, right);
		double t = Math.min(top, bottom);
		return new LeadRectD(l, t, Math.max(left, right) - l, Math.max(top, bottom) - t);
	}

	public double getX() {
		return _x;
	}

	/** Moves the rectangle; the size stays. */
	public void setX(double value) {
		_x = value;
	}

	public double getY() {
		return _y;
	}

	/** Moves the rectangle; the size stays. */
	public void setY(double value) {
		_y = value;
	}

	public double getWidth() {
		return _width;
	}

	public double getHeight() {
		return _height;
	}

	public double getLeft() {
		return _x;
	}

	public double getTop() {
		return _y;
	}

	public double getRight() {
		return _x + _width;
	}

	public double getBottom() {
		return _y + _height;
	}

	public LeadSizeD getSize() {
		return new LeadSizeD(_width, _height);
	}

	public boolean isEmpty() {
		return !(_width > 0) || !(_height > 0);
	}

	/** Each side moves out by dx (left and right) and dy (top and bottom); negative values shrink. */
	public void inflate(double dx, double dy) {
		_x -= dx;
		_y -= dy;
		_width += 2 * dx;
		_height += 2 * dy;
		if (_width < 0)
			_width = 0;
		if (_height < 0)
			_height = 0;
	}

	/** The integer rectangle with each edge rounded to the nearest pixel. */
	public LeadRect toLeadRect() {
		int left = (int) Math.round(getLeft());
		int top = (int) Math.round(getTop());
		return LeadRect.fromLTRB(left, top, (int) Math.round(getRight()), (int) Math.round(getBottom()));
	}

	@Override
	public LeadRectD clone() {
		return new LeadRectD(_x, _y, _width, _height);
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof LeadRectD))
			return false;
		LeadRectD r = (LeadRectD) obj;
		return Double.compare(r._x, _x) == 0 && Double.compare(r._y, _y) == 0 && Double.compare(r._width, _width) == 0
				&& Double.compare(r._height, _height) == 0;
	}

	@Override
	public int hashCode() {
		return ((Double.hashCode(_x) * 31 + Double.hashCode(_y)) * 31 + Double.hashCode(_width)) * 31 + Double.hashCode(_height);
	}

	@Override
	public String toString() {
		return _x + "," + _y + "," + _width + "," + _height;
	}
}
