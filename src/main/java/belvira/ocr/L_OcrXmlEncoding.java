/*
 * Pairs each XML text encoding with a fixed integer code, which getValue returns.
 */
package belvira.ocr;

enum L_OcrXmlEncoding {
	L_OcrXmlEncoding_UTF8 (0), 	// UTF-8
	L_OcrXmlEncoding_UTF16 (1); // UTF-16
	
	// -----------------------------------------------------
	private int intValue;
	
	L_OcrXmlEncoding(int value)
	{
		// Set only here, so each constant's code never changes.
		intValue = value;
	}
	
	public int getValue()
	{
		return intValue;
	}
}
