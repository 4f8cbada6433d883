/*
 * Sensitivity levels from Highest at 0 to Lowest at 3, so a larger value means a lower
 * sensitivity; Last repeats 3.
 */
package belvira.ocr;

enum L_OcrOMRSensitivity
{
      L_OcrOMRSensitivity_Highest(0x00000000),
      L_OcrOMRSensitivity_High(0x00000001),
      L_OcrOMRSensitivity_Low(0x00000002),
      L_OcrOMRSensitivity_Lowest(0x00000003),
      L_OcrOMRSensitivity_Last(0x00000003);
	
	private int intValue;
	
	private L_OcrOMRSensitivity(int intval){
		this.intValue = intval;
	}
	
	public int getValue(){
		return intValue;
	}
   }
