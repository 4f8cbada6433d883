/*
 * Manager options: a threading flag, integer error-mode and preprocess-command codes, and a trace
 * callback held as a long.
 */
package belvira.ocr;

class LTOcrAutoRecognizeManagerOptions
   {
	public boolean UseThreads;
	public int JobErrorMode;  			//LTOcrAutoRecognizeJobErrorMode 
	public int PreprocessPageCommands; 	//LTOcrPreprocessPageCommand
	public long TraceCallback;
	
	public LTOcrAutoRecognizeManagerOptions(){}
   }
