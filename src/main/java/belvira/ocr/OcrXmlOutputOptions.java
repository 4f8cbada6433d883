package belvira.ocr;

/**
 * Defines output options for the XML created in the WriteXml and WriteXmlToString methods.
 */
public enum OcrXmlOutputOptions {
	/**
	 * Use default options.
	 */
	NONE(0),

	/**
	 * Include the character element in the XML
	 */
	CHARACTERS(1),
	/**
	 * Include the character attributes in the XML
	 */
	CHARACTER_ATTRIBUTES(2);

	/**
	 * Keys are Long, so every lookup must box a long. An Integer key would never match.
	 */
	private static java.util.HashMap<Long, OcrXmlOutputOptions> mappings;

	private static java.util.HashMap<Long, OcrXmlOutputOptions> getMappings() {
		if (mappings == null) {
			synchronized (OcrXmlOutputOptions.class) {
				if (mappings == null) {
					mappings = new java.util.HashMap<Long, OcrXmlOutputOptions>();
				}
			}
		}
		return mappings;
	}

	private OcrXmlOutputOptions(int value) {
		intValue = value;
		getMappings().put((long) value, this);
	}

	private int intValue;

	public int getValue() {
		return intValue;
	}

	public static OcrXmlOutputOptions forValue(int value) {
		// The value is cast to long to match the key type. Combined flags, such as 3 for
		// CHARACTERS with CHARACTER_ATTRIBUTES, have no entry and return null.
		return getMappings().get((long) value);
	}
}
