// Stand-in for the native OCR engine's auto-recognize manager: its options, the Java targets of
// its run-job, job-operation and trace callbacks, and whether its jobs were told to abort.
package belvira.ocr;

import belvira.internal.HandleTable;

final class LtocrAutoRecognizeManager {
	final LtocrEngine engine;
	boolean useThreads = true;
	/** OcrAutoRecognizeManagerJobErrorMode value: 0 or 1. */
	int jobErrorMode;
	/** L_OcrAutoPreprocessPageCommands bits run on every page. */
	int preprocessPageCommands = L_OcrAutoPreprocessPageCommands.Deskew.getValue()
			| L_OcrAutoPreprocessPageCommands.Rotate.getValue() | L_OcrAutoPreprocessPageCommands.Invert.getValue();
	long traceCallback;
	OcrAutoRecognizeManager runJobTarget;
	long runJobThunk;
	OcrAutoRecognizeManager jobOperationTarget;
	long jobOperationThunk;
	volatile boolean abortAll;

	LtocrAutoRecognizeManager(LtocrEngine engine) {
		this.engine = engine;
	}

	static LtocrAutoRecognizeManager of(long handle) {
		return HandleTable.get(handle, LtocrAutoRecognizeManager.class);
	}
}
