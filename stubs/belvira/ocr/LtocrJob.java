// Stand-in for a native auto-recognize job: a copy of its job data and its manager.
package belvira.ocr;

import belvira.internal.HandleTable;

final class LtocrJob {
	final LtocrAutoRecognizeManager manager;
	final LTOcrAutoRecognizeJobData data = new LTOcrAutoRecognizeJobData();

	LtocrJob(LtocrAutoRecognizeManager manager, LTOcrAutoRecognizeJobData source) {
		this.manager = manager;
		copy(source, data);
	}

	static LtocrJob of(long handle) {
		return HandleTable.get(handle, LtocrJob.class);
	}

	static void copy(LTOcrAutoRecognizeJobData from, LTOcrAutoRecognizeJobData to) {
		to.Format = from.Format;
		to.FirstPageNumber = from.FirstPageNumber;
		to.LastPageNumber = from.LastPageNumber;
		to.ImageFileName = from.ImageFileName;
		to.DocumentFileName = from.DocumentFileName;
		to.ZonesFileName = from.ZonesFileName;
		to.JobName = from.JobName;
	}
}
