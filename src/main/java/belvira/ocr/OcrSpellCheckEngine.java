package belvira.ocr;

/**
 * Defines the spell check engines choices used by the OCR recognition process
 * 
 */
public enum OcrSpellCheckEngine {
	/**
	 * A spell check engine is not used in the post-processing phase.
	 */
	NONE(0),
	/**
	 * Native BELVIRA spell check engine
	 */
	NATIVE(1),

	/**
	 * Hunspell third party spell check engine
	 */
	HUNSPELL(2);

	private int intValue;
	private static java.util.HashMap<Integer, OcrSpellCheckEngine> mappings;

	private static java.util.HashMap<Integer, OcrSpellCheckEngine> getMappings() {
		// The map is created lazily because each constant's constructor puts into it before static
		// initializers would run.
		if (mappings == null) {
			synchronized (OcrSpellCheckEngine.class) {
				if (mappings == null) {
					mappings = new java.util.HashMap<Integer, OcrSpellCheckEngine>();
				}
			}
		}
		return mappings;
	}

	private OcrSpellCheckEngine(int value) {
		intValue = value;
		getMappings().put(value, this);
	}

	public int getValue() {
		return intValue;
	}

	/**
	 * Returns null for a code other than 0, 1 or 2.
	 */
	public static OcrSpellCheckEngine forValue(int value) {
		return getMappings().get(value);
	}
}
