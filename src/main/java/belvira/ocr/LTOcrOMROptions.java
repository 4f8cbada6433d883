/*
 * OMR options stored as int codes. By default frame detection is Auto (0) and sensitivity is
 * Highest (0). The two-slot character array starts as zero chars.
 */
package belvira.ocr;

class LTOcrOMROptions
{
	
	public int _FrameDetectionMethod; //OcrOMRFrameDetectionMethod 
	public int _Sensitivity; //OcrOMRSensitivity
	public char[] _StateRecognitionCharacters; //char[]
	
	
	public LTOcrOMROptions()
	{
		_FrameDetectionMethod = L_OcrOMRFrameDetectionMethod.Auto.getValue();
		_Sensitivity = L_OcrOMRSensitivity.L_OcrOMRSensitivity_Highest.getValue();
		_StateRecognitionCharacters = new char[2];
	}

}
