package belvira.ocr;

/**
 * Called before and after each operation of an auto-recognize job.
 */
public interface OcrAutoRecognizeJobOperationListener {

	/**
	 * The listener should implement this function that is called when the Ocr Auto Recognize Job Operation event occurs.
	 * @param event The event data.
	 */
	public void onOperation(OcrAutoRecognizeJobOperationEvent event);

}
