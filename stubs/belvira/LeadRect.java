// Stand-in for the kernel's integer rectangle (x, y, width, height).
package belvira;

public class LeadRect {
	private int _x;
	private int _y;
	private int _width;
	private int _height;

	public LeadRect() {
	}

	public LeadRect(int x, int y, int width, int height) {
		_x = x;
		_y = y;
		_width = width;
		_height = height;
	}

	public static LeadRect fromLTRB(int left, int top, int right, int bottom) {
		return new LeadRect(left, top, right - left, bottom - top);
	}

	public static LeadRect getEmpty() {
		return new LeadRect();
	}

	public int getX() {
		return _x;
	}

	public int getY() {
		return _y;
	}

	public int getWidth() {
		return _width;
	}

	public int getHeight() {
		return _height;
	}

	public int getLeft() {
		return _x;
	}

	public int getTop() {
		return _y;
	}

	public int getRight() {
		return _x + _width;
	}

	public int getBottom() {
		return _y + _height;
	}

	/** True when the rectangle has no area. */
	public boolean isEmpty() {
		return _width <= 0 || _height <= 0;
	}

	/** The overlap of the two rectangles, or an empty rectangle when they do not overlap. */
	public static LeadRect intersect(LeadRect a, LeadRect b) {
		LeadRect r = a.clone();
		r.intersect(b);
		return r;
	}

	/** Clips this rectangle to the other one; it becomes empty when they do not overlap. */
	public void intersect(LeadRect rect) {
		int left = Math.max(getLeft(), rect.getLeft());
		int top = Math.max(getTop(), rect.getTop());
		int right = Math.min(getRight(), rect.getRight());
		int bottom = Math.min(getBottom(), rect.getBottom());
		if (right <= left || bottom <= top) {
			_x = _y = _width = _height = 0;
		} else {
			_x = left;
			_y = top;
			_width = right - left;
			_height = bottom - top;
		}
	}

	@Override
	public LeadRect clone() {
		return new LeadRect(_x, _y, _width, _height);
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof LeadRect))
			return false;
		LeadRect r = (LeadRect) obj;
		return r._x == _x && r._y == _y && r._width == _width && r._height == _height;
	}

	@Override
	public int hashCode() {
		return ((_x * 31 + _y) * 31 + _width) * 31 + _height;
	}

	@Override
	public String toString() {
		return _x + "," + _y + "," + _width + "," + _height;
	}
}
