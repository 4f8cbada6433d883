/*
 * Plain record for one job operation: job, page, bitmap and document handles held as long values,
 * plus integer operation, status, format and page codes.
 */
package belvira.ocr;

class LTOcrAutoRecognizeJobOperationCallbackData
   {
	public long Job;
	public long Page;
	public long PageBitmap;
	public int  Operation;
	public int      	Status;
	/**
	 * Tells whether this record describes the state after the operation rather than before it.
	 */
	public boolean  	IsPostOperation;
	public long      	Document; 			//LTOcrDocument*
	public int      	Format; 			//LTOcrDocumentFormat
	public int      	ImagePageNumber;
   }
