/*
 * Font style flags, each a distinct bit except Regular, which is 0 and so sets no bit. Flags
 * combine by OR: Bold 0x1 with Italic 0x2 gives 3, and adding Underline 0x4 gives 7.
 */
package belvira.ocr;

enum L_OcrCharacterFontStyles{
	L_OcrCharacterFontStyles_Regular(0x00000000),
	L_OcrCharacterFontStyles_Bold(0x00000001),
	L_OcrCharacterFontStyles_Italic(0x00000002),
	L_OcrCharacterFontStyles_Underline(0x00000004),
	L_OcrCharacterFontStyles_SansSerif(0x00000008),
	L_OcrCharacterFontStyles_Serif(0x00000010),
	L_OcrCharacterFontStyles_Proportional(0x00000020),
	L_OcrCharacterFontStyles_Superscript(0x00000040),
	L_OcrCharacterFontStyles_Subscript(0x00000080),
	L_OcrCharacterFontStyles_Strikeout(0x00000100);
	
	private int intValue;
	
	private L_OcrCharacterFontStyles(int intval){
		this.intValue = intval;
	}
	
	public int getValue(){
		return intValue;
	}
}
