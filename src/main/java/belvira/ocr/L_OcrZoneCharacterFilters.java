package belvira.ocr;

/**
 * Values are single-bit flags, so several filters are combined with bitwise OR.
 */
enum L_OcrZoneCharacterFilters {
	L_OcrZoneCharacterFilters_None			(0x00000000),						// No filters
	L_OcrZoneCharacterFilters_Digit			(0x00000001),               	// Digits (0-9)
	L_OcrZoneCharacterFilters_Uppercase		(0x00000002),               	// Uppercase characters (A-Z)
	L_OcrZoneCharacterFilters_Lowercase		(0x00000004),               	// Lowercase characters (a-z)
	L_OcrZoneCharacterFilters_Punctuation	(0x00000008),               	// Punctuation characters (e.g. ".", ";", etc)
	L_OcrZoneCharacterFilters_Miscellaneous	(0x00000010),               	// Miscellaneous characters (e.g. "^", "`", etc)
	L_OcrZoneCharacterFilters_Plus			(0x00000020),               	// Plus characters (e.g. "$", "%", "&", etc)
	L_OcrZoneCharacterFilters_All			(0x0000001F),               	// All characters
	/**
	 * Alpha is 0x02 | 0x04 = 0x06 and Numbers is 0x01 | 0x20 = 0x21. Both read earlier constants,
	 * so they must stay declared after them.
	 */
	L_OcrZoneCharacterFilters_Alpha  		(L_OcrZoneCharacterFilters_Uppercase.getValue()  | L_OcrZoneCharacterFilters_Lowercase.getValue()),   		// Uppercase and lowercase characters
	L_OcrZoneCharacterFilters_Numbers 		(L_OcrZoneCharacterFilters_Digit.getValue()  | L_OcrZoneCharacterFilters_Plus.getValue());
	
	// -----------------------------------------------------
	private int intValue;
	L_OcrZoneCharacterFilters(int value)
	{
		intValue = value;
	}
	
	public int getValue()
	{
		return intValue;
	}
}
