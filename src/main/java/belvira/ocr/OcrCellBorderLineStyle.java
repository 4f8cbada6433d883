package belvira.ocr;

/**
 * Specifies the cell border line style.
 */
public enum OcrCellBorderLineStyle {
	/**
	 * No line is used.
	 */
	NONE(0),

	/**
	 * A solid line is used.
	 */
	SOLID(1),

	/**
	 * A double line is used.
	 */
	DOUBLE(2),

	/**
	 * A dashed line is used.
	 */
	DASHED(3),

	/**
	 * A dotted line is used.
	 */
	DOTTED(4);
	
	/**
	 * No initializer on the map: it would run after the constants have registered and replace the
	 * filled map.
	 */
	private int intValue;
	private static java.util.HashMap<Integer, OcrCellBorderLineStyle> mappings;
	private static java.util.HashMap<Integer, OcrCellBorderLineStyle> getMappings() {
		if (mappings == null) {
			synchronized (OcrCellBorderLineStyle.class) {
				if (mappings == null) {
					mappings = new java.util.HashMap<Integer, OcrCellBorderLineStyle>();
				}				
			}
		}
		return mappings;
	}

	private OcrCellBorderLineStyle(int intValue) {
		this.intValue = intValue;

		// Registration goes through a static method because an enum constructor may not read a
		// static field directly.
		getMappings().put(intValue, this);
	}

	/**
	 * Returns the constant integer value.
	 * @return The value.
	 */
	public int getValue() {
		return intValue;
	}

	/**
	 * Converts the integer value to the enum value.
	 * @param value The enumeration integer value.
	 * @return The enum constant.
	 */
	public static OcrCellBorderLineStyle forValue(int value) {
		// Returns null for any value outside 0 to 4.
		return getMappings().get(value);
	}
}
