package belvira.ocr;

import java.util.EventObject;

/**
 * Event passed to job started and job completed listeners. Status starts as SUCCESS.
 */
public class OcrAutoRecognizeRunJobEvent extends EventObject {
	
	private static final long serialVersionUID = 1L;

	/**
	 * Holds a reference to the {@link OcrAutoRecognizeJob} parameter passed to a method.
	 */
	private OcrAutoRecognizeJob _job;
	
	/**
	 * Indicates whether the {@link OcrAutoRecognizeManager} has finished processing while firing an event. 
	 */
	private boolean _isCompleted;
	
	/**
	 * Status of the event.
	 */
    private OcrAutoRecognizeManagerJobStatus _status;

    private OcrAutoRecognizeRunJobEvent(Object source){
    	super(source);
    }

    /**
     * Returns the reference to the {@link OcrAutoRecognizeJob} parameter passed to a method. 
     * @return The ocr auto recognize job.
     */
    public OcrAutoRecognizeJob getJob() {
        return _job;
    }

    /**
     * Indicates whether the {@link OcrAutoRecognizeManager} has finished processing while firing an event. 
     * @return true if the job is already completed.
     */
    public boolean isCompleted() {
        return _isCompleted;
    }

    /**
     * Indicates the status of the event.
     * @return The status of the event.
     */
    public OcrAutoRecognizeManagerJobStatus getStatus() {
        return this._status;
    }

    /**
     * If a listener sets a non-SUCCESS status while the native status was successful, the manager
     * aborts the job after all listeners have run.
     */
    public void setStatus(OcrAutoRecognizeManagerJobStatus value) {
        this._status = value;
    }
    
    public OcrAutoRecognizeRunJobEvent(Object source, OcrAutoRecognizeJob job, boolean isCompleted) {
        super(source);
    	this._job = job;
        this._isCompleted = isCompleted;
        this._status = OcrAutoRecognizeManagerJobStatus.SUCCESS;
    }


}
