/*
 * Two bitmap sharing modes exposed as ints: None is 0 and AutoFree is 1.
 */
package belvira.ocr;

enum L_OcrBitmapSharingMode
{
      None(0x00000000),
      AutoFree(0x00000001);
   
	private int intValue;
	
	private L_OcrBitmapSharingMode(int intval){
		this.intValue = intval;
	}
	
	public int getValue(){
		return intValue;
	}
	
}
