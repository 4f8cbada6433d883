/*
 * Text style codes 0 to 3, sequential rather than flags; LTOcrZone defaults to Normal (0).
 */
package belvira.ocr;

enum L_OcrTextStyle{
	L_OcrTextStyle_Normal(0x00000000),
	L_OcrTextStyle_Header(0x00000001),
	L_OcrTextStyle_Footer(0x00000002),
	L_OcrTextStyle_Heading(0x00000003);
	
	private int intValue;
	
	private L_OcrTextStyle(int intval){
		this.intValue = intval;
	}
	
	public int getValue(){
		return intValue;
	}
}
