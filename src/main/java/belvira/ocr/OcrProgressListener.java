package belvira.ocr;

/**
 * Receives the progress of a long OCR operation. Setting the status of the data to
 * OcrProgressStatus.ABORT stops the operation.
 */
public interface OcrProgressListener
{
	/**
	 * The listener should implement this function that is called as the operation goes on.
	 * @param data The progress data.
	 */
	public void onProgress(OcrProgressData data);
}
