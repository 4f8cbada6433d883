/*
 * Converts text-direction codes 0 to 3 to constants and back, using a static map that each
 * constant's constructor fills as it is created.
 */
package belvira.ocr;

public enum OcrTextDirection {
	LEFT_TO_RIGHT(0),

	RIGHT_TO_LEFT(1),

	TOP_TO_BOTTOM(2),

	BOTTOM_TO_TOP(3);

	private int intValue;
	private static java.util.HashMap<Integer, OcrTextDirection> mappings;

	private static java.util.HashMap<Integer, OcrTextDirection> getMappings() {
		if (mappings == null) {
			synchronized (OcrTextDirection.class) {
				if (mappings == null) {
					mappings = new java.util.HashMap<Integer, OcrTextDirection>();
				}
			}
		}
		return mappings;
	}

	private OcrTextDirection(int value) {
		intValue = value;
		getMappings().put(value, this);
	}

	public int getValue() {
		return intValue;
	}

	/**
	 * Any code outside 0 to 3, such as -1 or 4, returns null rather than throwing.
	 */
	public static OcrTextDirection forValue(int value) {
		return getMappings().get(value);
	}
}
