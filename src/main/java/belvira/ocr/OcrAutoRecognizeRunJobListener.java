package belvira.ocr;

/**
 * Called synchronously while the manager's lock is held. An exception thrown here stops the
 * listeners after it.
 */
public interface OcrAutoRecognizeRunJobListener {
	
	 /** 
     * 	The listener should implement this function that is called when the Ocr Auto Recognize Run Job event occurs.
     * @param data The event data.
     */
    public void onJob(OcrAutoRecognizeRunJobEvent data);
	
}
