package belvira.document.writer;

/**
 * Receives the progress events of {@link DocumentWriter} operations.
 */
public interface ProgressListener {

	/**
	 * Called while a document operation runs. Set cancel on the event to stop the operation.
	 * @param e The event data.
	 */
	public void onProgress(DocumentProgressEvent e);
}
