/*
 * Progress operation codes 0 to 9, sequential rather than bit flags. LTOcrProgressData defaults to
 * LoadImage (0), and Last equals RecognizeOMR's 9.
 */
package belvira.ocr;

enum L_OcrProgressOperation 
{
	LoadImage(0),
	SaveImage(1),
	PreprocessImage(2),
	AutoZone(3),
	Recognize(4),
	SaveDocumentPrepare(5),
	SaveDocument(6),
	SaveDocumentConvertImage(7),
	Formatting(8),
	RecognizeOMR(9),
	Last(9);

	private int intValue;
	
	private L_OcrProgressOperation(int intval){
		this.intValue = intval;
	}
	
	public int getValue(){
		return intValue;
	}
}
