package belvira.ocr;

/**
 * <para>Introduces the support types that can be locked and would cause an <see cref="OcrSupportLockedException"/> to be thrown</para>
 * 
 *
 */
public enum OcrSupportLockedExceptionType {
	/**
	 * Represents generic OCR support
	 */
	OCR,
	/**
	 * Represents ICR support
	 */
	ICR,
	/**
	 * Represents OMR support
	 */
	OMR,
	/**
	 * Represents PDF support
	 */
	PDF,
	/**
	 * Represents PDF/A support
	 */
	PDFA,
	/**
	 * Represents Arabic OCR support
	 */
	ARABIC,
	/**
	 * Represents engine PDF support
	 */
	ENGINE_PDF,
	/**
	 * Represents Omnipage Asian OCR support
	 */
	OCR_OMNIPAGE_ASIAN;

	/**
	 * The numeric value is the ordinal, so reordering or inserting constants changes every later
	 * code.
	 */
	public int getValue() {
		return this.ordinal();
	}

	public static OcrSupportLockedExceptionType forValue(int value) {
		// A value outside 0..7 throws ArrayIndexOutOfBoundsException instead of returning null.
		return values()[value];
	}
}
