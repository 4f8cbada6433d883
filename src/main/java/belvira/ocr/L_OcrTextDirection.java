/*
 * Text directions 0 to 3, sequential rather than bit flags, so two cannot be combined. LTOcrZone
 * defaults to LeftToRight (0).
 */
package belvira.ocr;

enum L_OcrTextDirection
{
      L_OcrTextDirection_LeftToRight(0x00000000),
      L_OcrTextDirection_RightToLeft(0x00000001),
      L_OcrTextDirection_TopToBottom(0x00000002),
      L_OcrTextDirection_BottomToTop(0x00000003);
      
	private int intValue;
	
	private L_OcrTextDirection(int intval){
		this.intValue = intval;
	}
	
	public int getValue(){
		return intValue;
	}
}
