/*
 * Border line styles 0 to 4; Last repeats Dotted's value 4, the highest one.
 */
package belvira.ocr;

enum L_OcrBorderLineStyle{
	None(0x00000000),
	Solid(0x00000001),
	Double(0x00000002),
	Dashed(0x00000003),
	Dotted(0x00000004),
	Last(0x00000004);
	
	private int intValue;
	
	private L_OcrBorderLineStyle(int intval){
		this.intValue = intval;
	}
	
	public int getValue(){
		return intValue;
	}
	
}
