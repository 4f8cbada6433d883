// Stand-in for the kernel's double point. The empty point has NaN coordinates, so a point at the origin
// is not empty.
package belvira;

public class LeadPointD {
	private double _x;
	private double _y;

	public LeadPointD(double x, double y) {
		_x = x;
		_y = y;
	}

	/** A new empty point each time. */
	public static LeadPointD getEmpty() {
		return new LeadPointD(Double.NaN, Double.NaN);
	}

	public boolean isEmpty() {
		return Double.isNaN(_x) || Double.isNaN(_y);
	}

	public double getX() {
		return _x;
	}

	public void setX(double value) {
		_x = value;
	}

	public double getY() {
		return _y;
	}

	public void setY(double value) {
		_y = value;
	}

	@Override
	public LeadPointD clone() {
		return new LeadPointD(_x, _y);
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof LeadPointD))
			return false;
		LeadPointD p = (LeadPointD) obj;
		return Double.compare(p._x, _x) == 0 && Double.compare(p._y, _y) == 0;
	}

	@Override
	public int hashCode() {
		return Double.hashCode(_x) * 31 + Double.hashCode(_y);
	}

	@Override
	public String toString() {
		return _x + "," + _y;
	}
}
