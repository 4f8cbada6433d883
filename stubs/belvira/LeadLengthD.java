// Stand-in for the kernel's double length.
package belvira;

public class LeadLengthD {
	private double _value;

	public LeadLengthD(double value) {
		_value = value;
	}

	public double getValue() {
		return _value;
	}

	@Override
	public String toString() {
		return Double.toString(_value);
	}
}
