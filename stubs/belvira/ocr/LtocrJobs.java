// Stand-in for the native OCR engine's auto-recognize driver: runs a job (synchronously or on its own
// thread) through the Java callbacks the job registered in the engine's managed-callback registry:
// create the document, then per page load, preprocess, zone, recognize and add it, then save; raising
// the run-job and job-operation callbacks around each step, keeping errors by the job error mode and
// stopping on abortAllJobs or a callback's ERROR_USER_ABORT.
package belvira.ocr;

import java.util.ArrayList;
import java.util.List;

import belvira.L_ERROR;
import belvira.internal.Bitmap;
import belvira.internal.HandleTable;
import belvira.ltkrn_2;

final class LtocrJobs {
	private static final int ABORT = L_ERROR.ERROR_USER_ABORT.getValue();

	private LtocrJobs() {
	}

	/** One run of a job: its manager, data, Java job object and the errors kept so far. */
	private static final class Run {
		final LtocrAutoRecognizeManager manager;
		final LtocrJob job;
		final long jobHandle;
		final OcrAutoRecognizeJob target;
		final List<LTOcrAutoRecognizeManagerJobError> errors = new ArrayList<>();

		Run(LtocrAutoRecognizeManager manager, LtocrJob job, long jobHandle, OcrAutoRecognizeJob target) {
			this.manager = manager;
			this.job = job;
			this.jobHandle = jobHandle;
			this.target = target;
		}

		/** The job-operation callback before (post false) or after an operation; ERROR_USER_ABORT when it asks to stop. */
		int operation(int operation, boolean post, int status, long document, long page, long bitmap, int imagePage) {
			OcrAutoRecognizeManager t = manager.jobOperationTarget;
			if (t == null)
				return L_ERROR.SUCCESS.getValue();
			LTOcrAutoRecognizeJobOperationCallbackData d = new LTOcrAutoRecognizeJobOperationCallbackData();
			d.Job = jobHandle;
			d.Page = page;
			d.PageBitmap = bitmap;
			d.Operation = operation;
			d.Status = status;
			d.IsPostOperation = post;
			d.Document = document;
			d.Format = job.data.Format;
			d.ImagePageNumber = imagePage;
			return t.ocrAutoRecognizeJobOperationCallback(d) == ABORT ? ABORT : L_ERROR.SUCCESS.getValue();
		}

		int runEvent(boolean completed, int status) {
			OcrAutoRecognizeManager t = manager.runJobTarget;
			if (t == null)
				return L_ERROR.SUCCESS.getValue();
			LTOcrAutoRecognizeRunJobCallbackData d = new LTOcrAutoRecognizeRunJobCallbackData();
			d.IsCompleted = completed;
			d.Job = jobHandle;
			d.Status = status;
			return t.ocrAutoRecognizeRunJobCallback(d) == ABORT ? ABORT : L_ERROR.SUCCESS.getValue();
		}

		void trace(int level, String line) {
			Object t = HandleTable.get(manager.traceCallback);
			if (manager.traceCallback != 0 && t instanceof OcrAutoRecognizeManager)
				((OcrAutoRecognizeManager) t).traceLineCallback(jobHandle, level, line);
		}

		boolean aborted() {
			return manager.abortAll;
		}

		/** Keeps an error; true when the job goes on (error mode CONTINUE). */
		boolean error(int imagePage, int operation, int code) {
			errors.add(new LTOcrAutoRecognizeManagerJobError(imagePage, operation, code));
			trace(DefineConstants.L_OcrTraceCategory_Error, "Page " + imagePage + ": operation " + operation + " failed with " + code);
			return manager.jobErrorMode == OcrAutoRecognizeManagerJobErrorMode.CONTINUE.getValue();
		}
	}

	static int runJob(long managerHandle, long jobHandle) {
		Run run = prepare(managerHandle, jobHandle);
		return run == null ? L_ERROR.ERROR_INV_PARAMETER.getValue() : drive(run);
	}

	static int runJobAsync(long managerHandle, long jobHandle) {
		Run run = prepare(managerHandle, jobHandle);
		if (run == null)
			return L_ERROR.ERROR_INV_PARAMETER.getValue();
		// The Java side asks for the clean-up of every asynchronous run it starts (it may do so only after
		// the run has ended), so the job leaves the registry when its thread ends.
		Thread thread = new Thread(() -> {
			try {
				drive(run);
			} finally {
				registry(run.manager).jobs.remove(jobHandle);
			}
		}, "OcrAutoRecognizeJob");
		thread.setDaemon(true);
		thread.start();
		return L_ERROR.SUCCESS.getValue();
	}

	static int abortAllJobs(long managerHandle) {
		LtocrAutoRecognizeManager m = LtocrAutoRecognizeManager.of(managerHandle);
		if (m == null)
			return L_ERROR.ERROR_INV_PARAMETER.getValue();
		m.abortAll = true;
		return L_ERROR.SUCCESS.getValue();
	}

	private static LtocrManagedCallbacks registry(LtocrAutoRecognizeManager m) {
		LtocrManagedCallbacks r = HandleTable.get(m.engine.managedCallbacks, LtocrManagedCallbacks.class);
		return r != null ? r : new LtocrManagedCallbacks();
	}

	/** The run of a job whose Java object is registered; a new run clears an earlier abortAllJobs. */
	private static Run prepare(long managerHandle, long jobHandle) {
		LtocrAutoRecognizeManager m = LtocrAutoRecognizeManager.of(managerHandle);
		LtocrJob job = LtocrJob.of(jobHandle);
		if (m == null || job == null)
			return null;
		Object target = registry(m).jobs.get(jobHandle);
		if (!(target instanceof OcrAutoRecognizeJob))
			return null;
		m.abortAll = false;
		return new Run(m, job, jobHandle, (OcrAutoRecognizeJob) target);
	}

	private static int drive(Run run) {
		LTOcrAutoRecognizeJobData data = run.job.data;
		OcrAutoRecognizeJob j = run.target;
		int status = run.runEvent(false, L_ERROR.SUCCESS.getValue());
		run.trace(DefineConstants.L_OcrTraceCategory_Info, "Job started");
		long[] document = { 0 };
		if (status == L_ERROR.SUCCESS.getValue()) {
			try {
				j.managedStarted();
				status = pages(run, data, j, document);
			} catch (RuntimeException e) {
				// A Java callback that throws ends the job with its error code, as a failed step would.
				status = belvira.RasterException.fromThrowable(e).getCode().getValue();
				run.error(data.FirstPageNumber, DefineConstants.L_OcrAutoRecognizeManagerJobOperation_Other, status);
			}
		}
		if (document[0] != 0)
			j.managedDestroyDocument(document[0]);
		LTOcrAutoRecognizeManagerJobError[] errors = run.errors.toArray(new LTOcrAutoRecognizeManagerJobError[0]);
		j.managedCompleted(errors);
		run.trace(status == L_ERROR.SUCCESS.getValue() ? DefineConstants.L_OcrTraceCategory_Info : DefineConstants.L_OcrTraceCategory_Warning,
				"Job completed with " + status);
		int completed = run.runEvent(true, status);
		return status == L_ERROR.SUCCESS.getValue() ? completed : status;
	}

	/** Creates the document, reads each page into it and saves it; the status the job ends with. */
	private static int pages(Run run, LTOcrAutoRecognizeJobData data, OcrAutoRecognizeJob j, long[] document) {
		int ok = L_ERROR.SUCCESS.getValue();
		int[] format = new int[1], count = new int[1];
		int r = j.managedGetImageFormatAndPageCount(data.ImageFileName, format, count);
		if (r != ok) {
			run.error(data.FirstPageNumber, DefineConstants.L_OcrAutoRecognizeManagerJobOperation_LoadPage, r);
			return r;
		}
		int last = data.LastPageNumber == -1 ? count[0] : Math.min(data.LastPageNumber, count[0]);
		if (data.LastPageNumber == -1)
			j.managedUpdateLastPageNumber(count[0]);

		int create = DefineConstants.L_OcrAutoRecognizeManagerJobOperation_CreateDocument;
		if (run.operation(create, false, ok, 0, 0, 0, 0) != ok)
			return ABORT;
		// The document is kept in memory until it is saved: its slot takes OcrCreateDocumentOptions bits.
		r = j.managedCreateDocument(document, OcrCreateDocumentOptions.IN_MEMORY.getValue(), null);
		if (run.operation(create, true, r, document[0], 0, 0, 0) != ok)
			return ABORT;
		if (r != ok) {
			run.error(data.FirstPageNumber, create, r);
			return r;
		}

		for (int n = data.FirstPageNumber; n <= last; n++) {
			if (run.aborted())
				return ABORT;
			int[] failed = { 0 };
			r = page(run, data, j, document[0], n, failed);
			if (r == ABORT)
				return ABORT;
			if (r != ok && !run.error(n, failed[0], r))
				return r;
			run.trace(DefineConstants.L_OcrTraceCategory_Info, "Page " + n + " done");
		}

		int convert = DefineConstants.L_OcrAutoRecognizeManagerJobOperation_ConvertDocument;
		if (run.aborted() || run.operation(convert, false, ok, document[0], 0, 0, 0) != ok)
			return ABORT;
		r = j.managedSaveDocument(document[0], data.DocumentFileName, data.Format);
		if (run.operation(convert, true, r, document[0], 0, 0, 0) != ok)
			return ABORT;
		if (r != ok && r != ABORT)
			run.error(last, convert, r);
		return r;
	}

	/** Reads one image page into the document; on failure failed[0] gets the operation that failed. */
	private static int page(Run run, LTOcrAutoRecognizeJobData data, OcrAutoRecognizeJob j, long document, int n, int[] failed) {
		int ok = L_ERROR.SUCCESS.getValue();
		int op = DefineConstants.L_OcrAutoRecognizeManagerJobOperation_LoadPage;
		failed[0] = op;
		long bitmap = ltkrn_2.AllocBitmapHandle();
		long[] page = { 0 };
		boolean added = false;
		try {
			if (run.operation(op, false, ok, document, 0, bitmap, n) != ok)
				return ABORT;
			// A listener may have put the page's image in the bitmap already.
			Bitmap supplied = HandleTable.get(bitmap, Bitmap.class);
			int r = supplied != null && supplied.pixels != null ? ok : j.managedLoadPage(bitmap, data.ImageFileName, n);
			if (r == ok)
				r = j.managedOcrPageFromBitmap(page, bitmap);
			if (run.operation(op, true, r, document, page[0], 0, n) != ok)
				return ABORT;
			if (r != ok)
				return r;
			r = j.managedOcrPagePushBitmapChangedCallback(page[0]);
			try {
				op = DefineConstants.L_OcrAutoRecognizeManagerJobOperation_PreprocessPage;
				if (r == ok)
					r = step(run, op, document, page[0], n, () -> LtocrReading.autoPreprocess(page[0], run.manager.preprocessPageCommands, null));
				if (r == ok) {
					op = DefineConstants.L_OcrAutoRecognizeManagerJobOperation_ZonePage;
					r = step(run, op, document, page[0], n, () -> {
						if (data.ZonesFileName == null)
							return LtocrReading.autoZone(page[0], null);
						LtocrPage p = LtocrPage.of(page[0]);
						p.zones.clear();
						return LtocrReading.loadZonesFile(page[0], data.ZonesFileName, n);
					});
				}
				if (r == ok) {
					op = DefineConstants.L_OcrAutoRecognizeManagerJobOperation_RecognizePage;
					r = step(run, op, document, page[0], n, () -> LtocrReading.recognize(page[0], null));
				}
			} finally {
				j.managedOcrPagePopBitmapChangedCallback(page[0]);
			}
			if (r == ok) {
				op = DefineConstants.L_OcrAutoRecognizeManagerJobOperation_SavePage;
				r = step(run, op, document, page[0], n, () -> j.managedAddPage(document, page[0], 0));
				added = r == ok;
			}
			failed[0] = op;
			return r;
		} finally {
			// The page's image took the loaded data over; the struct itself is the driver's to free.
			ltkrn_2.FreeBitmapHandle(bitmap);
			if (page[0] != 0 && !added)
				j.managedDestroyPage(page[0]);
		}
	}

	private interface Step {
		int run();
	}

	/** An operation between its pre and post callbacks. */
	private static int step(Run run, int operation, long document, long page, int n, Step step) {
		int ok = L_ERROR.SUCCESS.getValue();
		if (run.operation(operation, false, ok, document, page, 0, n) != ok)
			return ABORT;
		int r = step.run();
		if (run.operation(operation, true, r, document, page, 0, n) != ok)
			return ABORT;
		return r;
	}
}
