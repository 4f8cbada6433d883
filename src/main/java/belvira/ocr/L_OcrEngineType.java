/*
 * Single engine type constant with value 0, returned by getValue.
 */
package belvira.ocr;

enum L_OcrEngineType
{
   L_OcrEngineType_LEAD(0);  // LEAD OCR Engine

	private int intValue;
	private L_OcrEngineType(int intval){
		this.intValue = intval;
	}
	
	public int getValue(){
		return intValue;
	}
}
