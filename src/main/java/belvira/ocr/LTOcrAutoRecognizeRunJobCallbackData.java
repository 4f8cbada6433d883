/*
 * Reports whether a job has completed, the job's handle as a long, and its integer status.
 */
package belvira.ocr;

class LTOcrAutoRecognizeRunJobCallbackData
{
	public boolean IsCompleted;
	public long Job;
	//LTOcrAutoRecognizeJobStatus    
	public int Status;
}
