package belvira.ocr;

enum L_OcrZoneType
{
	L_OcrZoneType_Text (0),		// Specifies that the zone contains text.
	L_OcrZoneType_Table (1),	// Specifies that the zone contains a table.
	L_OcrZoneType_Graphic (2),	// Specifies that the zone contains a graphic object.
	L_OcrZoneType_OMR (3),		// Specifies that the zone contains an optical mark.
	L_OcrZoneType_Micr (4),		// Specifies that the zone contains Magnetic Ink Character Recognition (MICR) data.
	L_OcrZoneType_Icr (5),		// Specifies that the zone contains handwriting.
	L_OcrZoneType_None (6),		// Specifies that the zone type is unknown.
	/**
	 * Last reuses None's value 6, so mapping an int back to a constant is ambiguous. It must stay
	 * declared after None to read that value.
	 */
	L_OcrZoneType_Last (L_OcrZoneType_None.getValue()); //Always the last entry.
	
	// -----------------------------------------------------
	private int intValue;
	L_OcrZoneType(int value)
	{
		intValue = value;
	}

	public int getValue()
	{
		return intValue;
	}
}
