/*
 * Selects the original page bitmap (0) or the processing bitmap (1), exposed as an int.
 */
package belvira.ocr;

enum L_OcrPageBitmapType
{
      Original(0x00000000),
      Processing(0x00000001);
      
	private int intValue;
	
	private L_OcrPageBitmapType(int intval){
		this.intValue = intval;
	}
	
	public int getValue(){
		return intValue;
	}
}
