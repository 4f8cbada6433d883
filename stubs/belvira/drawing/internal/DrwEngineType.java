// Stand-in for the drawing library's DrwEngineType: the rendering engines (here only Java 2D's).
package belvira.drawing.internal;

public enum DrwEngineType {
	JAVA2D(1);

	private final int _value;

	DrwEngineType(int value) {
		_value = value;
	}

	public int getValue() {
		return _value;
	}

	public static DrwEngineType forValue(int value) {
		for (DrwEngineType type : values()) {
			if (type._value == value) {
				return type;
			}
		}
		throw new IllegalArgumentException("No rendering engine " + value);
	}
}
