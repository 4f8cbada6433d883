// Stand-in for the kernel's integer point.
package belvira;

public class LeadPoint {
	private int _x;
	private int _y;

	public LeadPoint(int x, int y) {
		_x = x;
		_y = y;
	}

	public int getX() {
		return _x;
	}

	public int getY() {
		return _y;
	}

	@Override
	public LeadPoint clone() {
		return new LeadPoint(_x, _y);
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof LeadPoint))
			return false;
		LeadPoint p = (LeadPoint) obj;
		return p._x == _x && p._y == _y;
	}

	@Override
	public int hashCode() {
		return _x * 31 + _y;
	}

	@Override
	public String toString() {
		return _x + "," + _y;
	}
}
