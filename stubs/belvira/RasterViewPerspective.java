// Stand-in for the kernel's view perspective: where the first stored row and column of an image lie.
package belvira;

public enum RasterViewPerspective {
	TOP_LEFT(1),
	TOP_RIGHT(2),
	BOTTOM_RIGHT(3),
	BOTTOM_LEFT(4),
	LEFT_TOP(5),
	RIGHT_TOP(6),
	RIGHT_BOTTOM(7),
	LEFT_BOTTOM(8);

	private final int _value;

	RasterViewPerspective(int value) {
		_value = value;
	}

	public int getValue() {
		return _value;
	}

	public static RasterViewPerspective forValue(int value) {
		for (RasterViewPerspective v : values()) {
			if (v._value == value)
				return v;
		}
		return null;
	}
}
