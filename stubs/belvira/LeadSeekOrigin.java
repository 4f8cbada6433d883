// Stand-in for the kernel's stream seek origins.
package belvira;

public enum LeadSeekOrigin {
	BEGIN(0),
	CURRENT(1),
	END(2);

	private final int _value;

	LeadSeekOrigin(int value) {
		_value = value;
	}

	public int getValue() {
		return _value;
	}
}
