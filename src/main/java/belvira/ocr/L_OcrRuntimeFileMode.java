/*
 * Runtime file modes Exists, Open and Close as the ints 0 to 2.
 */
package belvira.ocr;

enum L_OcrRuntimeFileMode{
	Exists(0),
	Open(1),
	Close(2);
	
	private int intValue;
	
	private L_OcrRuntimeFileMode(int intval){
		this.intValue = intval;
	}
	
	public int getValue(){
		return intValue;
	}
}
