/*
 * Records one job failure as an error code, the image page it hit and the operation code; the
 * no-argument constructor leaves all three at zero.
 */
package belvira.ocr;

class LTOcrAutoRecognizeManagerJobError
   {
	public int ErrorCode;
	public int ImagePageNumber;
	//LTOcrAutoRecognizeJobOperation    
	public int Operation;
	
	public LTOcrAutoRecognizeManagerJobError() { }
	public LTOcrAutoRecognizeManagerJobError(int _ImagePageNumber, int _Operation, int _ErrorCode)
	{
		ImagePageNumber = _ImagePageNumber;
		Operation = _Operation;
		ErrorCode = _ErrorCode;
	}
   }
