package belvira.ocr;

/**
 * Defines the possible text styles of a zone
 */
public enum OcrTextStyle {
	/**
	 * Normal text
	 */
	NORMAL(0),

	/**
	 * Header text
	 */
	HEADER(1),

	/**
	 * Footer text
	 */
	FOOTER(2),

	/**
	 * Heading text
	 */
	HEADING(3);

	private int intValue;
	private static java.util.HashMap<Integer, OcrTextStyle> mappings;

	private static java.util.HashMap<Integer, OcrTextStyle> getMappings() {
		// The map is created lazily because each constant's constructor registers itself before
		// static initializers run.
		if (mappings == null) {
			synchronized (OcrTextStyle.class) {
				if (mappings == null) {
					mappings = new java.util.HashMap<Integer, OcrTextStyle>();
				}
			}
		}
		return mappings;
	}

	private OcrTextStyle(int value) {
		intValue = value;
		getMappings().put(value, this);
	}

	public int getValue() {
		return intValue;
	}

	public static OcrTextStyle forValue(int value) {
		// Returns null for a code outside 0..3.
		return getMappings().get(value);
	}
}
