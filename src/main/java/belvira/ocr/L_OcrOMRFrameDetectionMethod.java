/*
 * Frame detection methods 0 to 2; Last equals WithFrame's 2, the highest value.
 */
package belvira.ocr;

enum L_OcrOMRFrameDetectionMethod
   {
      Auto(0x00000000),
      WithoutFrame(0x00000001),
      WithFrame(0x00000002),
      Last(0x00000002);
	
	private int intValue;
	
	private L_OcrOMRFrameDetectionMethod(int intval){
		this.intValue = intval;
	}
	
	public int getValue(){
		return intValue;
	}
   }
