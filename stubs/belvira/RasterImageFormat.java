// Stand-in for the kernel's image file formats (the ones the codecs stand-in reads and writes).
package belvira;

public enum RasterImageFormat {
	UNKNOWN(0),
	PNG(1),
	JPEG(2),
	BMP(3),
	GIF(4),
	TIF(5);

	private final int _value;

	RasterImageFormat(int value) {
		_value = value;
	}

	public int getValue() {
		return _value;
	}

	public static RasterImageFormat forValue(int value) {
		for (RasterImageFormat f : values()) {
			if (f._value == value)
				return f;
		}
		return UNKNOWN;
	}

	/** From the decimal text of a value (as Integer.toString(getValue()) writes it) or a constant name. */
	public static RasterImageFormat internalForValue(String value) {
		if (value == null)
			return UNKNOWN;
		String s = value.trim();
		try {
			return forValue(Integer.parseInt(s));
		} catch (NumberFormatException e) {
			for (RasterImageFormat f : values()) {
				if (f.name().equalsIgnoreCase(s))
					return f;
			}
			return UNKNOWN;
		}
	}
}
