package belvira.ocr;

enum L_OcrDocumentFontType {
	ProportionalSerif(0),     // Proportional serifed font (Times New Roman)
	ProportionalSansSerif(1), // Proportional non serifed font (Arial)
	FixedSerif(2),            // Fixed pitch serifed font (Courier)
	FixedSansSerif(3),        // Fixed pitch non serifed font (Orator)
	ICR(4),
	MICR(5),
	/**
	 * Last repeats MICR's 5 to mark the upper bound, not a separate type.
	 */
	Last(5);
	
	private int intValue;
	
	private L_OcrDocumentFontType(int intval) {
		this.intValue = intval;
	}

	public int getValue() {
		return intValue;
	}
}
