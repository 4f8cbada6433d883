/*
 * Preprocessing commands as bit flags. All is 0xFF, which covers Deskew, Rotate and Invert
 * combined (0x7).
 */
package belvira.ocr;

enum L_OcrAutoPreprocessPageCommands {
   None(0x00000000),
   Deskew(0x00000001),
   Rotate(0x00000002),
   Invert(0x00000004),
   All(0x000000FF);
   
	private int intValue;
	
	private L_OcrAutoPreprocessPageCommands(int intval){
		this.intValue = intval;
	}
	
	public int getValue(){
		return intValue;
	}
	
}
