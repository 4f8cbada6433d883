/*
 * Maps native setting-type codes 0 to 6 to constants: each constructor adds itself to a lazily
 * created static map, and forValue reads the map back.
 */
package belvira.ocr;

/**
 * Defines the value types of OCR engine settings.
 */
public enum OcrSettingValueType {
	BEGIN_CATEGORY(0),
	END_CATEGORY(1),
	INTEGER(2),
	ENUM(3),
	DOUBLE(4),
	BOOLEAN(5),

	STRING(6);

	private int intValue;
	private static java.util.HashMap<Integer, OcrSettingValueType> mappings;

	private static java.util.HashMap<Integer, OcrSettingValueType> getMappings() {
		if (mappings == null) {
			synchronized (OcrSettingValueType.class) {
				if (mappings == null) {
					mappings = new java.util.HashMap<Integer, OcrSettingValueType>();
				}
			}
		}
		return mappings;
	}

	private OcrSettingValueType(int value) {
		intValue = value;
		// The map field has no initializer, so entries added while constants are built are kept.
		getMappings().put(value, this);
	}

	public int getValue() {
		return intValue;
	}

	/**
	 * Returns null for an unmapped code; forValue(7) gives null.
	 */
	public static OcrSettingValueType forValue(int value) {
		return getMappings().get(value);
	}
}
