/*
 * Wraps a native auto-recognize job handle and serves as the managed side of its callbacks while
 * it runs. The constructor validates the job data, converts it, creates the native job and
 * registers with the engine; dispose reverses this and destroys the handle. run attaches this
 * object to the engine's managed callbacks, runs the job synchronously or asynchronously, then
 * detaches or sets an after-run cleanup. The callbacks set up a write lock and, for non-seekable
 * streams, a redirect; they load pages under that lock, map native document and page handles to
 * managed objects, and collect errors on completion.
 */
package belvira.ocr;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import belvira.ArgumentOutOfRangeException;
import belvira.ILeadStream;
import belvira.L_ERROR;
import belvira.LeadDynamicStream;
import belvira.LeadSeekOrigin;
import belvira.RasterException;
import belvira.RasterExceptionCode;
import belvira.RasterImage;
import belvira.RasterImageFormat;
import belvira.codecs.CodecsImageInfo;
import belvira.codecs.CodecsLoadByteOrder;
import belvira.codecs.RasterCodecs;
import belvira.document.writer.DocumentFormat;
import belvira.internal.RasterStreamRedirects;
import belvira.ltkrn_2;

public class OcrAutoRecognizeJob {
	// Reentrant lock to prevent image stream access from being invoked simultaneously.
	// Data and Stream.
	private Lock _imageStreamLock;
	/**
	 * Created only in managedStarted when the job reads from a stream; it supplies the write lock,
	 * so each stream read is exclusive.
	 */
	private ReentrantReadWriteLock _reentrantReadWriteLock;
	/**
	 * Set only for non-seekable image streams; its memory stream is rewound to the start before
	 * every read.
	 */
	private RasterStreamRedirects _streamRedirects;
	// Internal data.
	private boolean _isDisposed;
	private OcrAutoRecognizeManager _owner;
	private OcrAutoRecognizeJobData _jobData;
	/**
	 * Native job handle; reset to zero when dispose destroys it.
	 */
	private long _ocrAutoRecognizeJobHandle;
	/**
	 * Refilled by managedCompleted; set to null by dispose, so getErrors then returns null.
	 */
	private List<OcrAutoRecognizeManagerJobError> _errors;
	// Public properties.
	public OcrAutoRecognizeManager getAutoRecognizeManager() {
		// Only the owning manager's state is checked; this job's own disposed flag is not.
		checkIfOk();
		return _owner;
	}
	public OcrAutoRecognizeJobData getJobData() {
		checkIfOk();
		return _jobData;
	}
	public List<OcrAutoRecognizeManagerJobError> getErrors() {
		checkIfOk();
		return _errors;
	}
	// Constructor.
	OcrAutoRecognizeJob(OcrAutoRecognizeManager manager, OcrAutoRecognizeJobData data) {
		_isDisposed = false;
		// Validate
		if (data.getImageFileName() == null && data.getImageStream() == null && data.getImagePageCount() == 0) {
			// Thrown only when there is no file name, no stream and a page count of zero; a
			// nonzero page count lets the job proceed with neither source.
			throw new IllegalArgumentException("Either jobData.ImageFileName or jobData.ImageStream must not be null");
		}
		if (data.getImageFileName() != null && data.getImageStream() != null) {
			throw new IllegalArgumentException("Either jobData.ImageFileName or jobData.ImageStream must be null");
		}
		if (data.getFirstPageNumber() < 1) {
			throw new ArgumentOutOfRangeException("jobData.FirstPageNumber", data.getFirstPageNumber(), "Must be a value equals to or greater than 1.");
		}
		// -1 is accepted whatever the first page is; any other value must not be below it, so
		// first 3 with last 2 throws.
		if (data.getLastPageNumber() != -1 && data.getLastPageNumber() < data.getFirstPageNumber()) {
			throw new ArgumentOutOfRangeException("jobData.LastPageNumber", data.getLastPageNumber(), String.format("Must be -1 a value equals to or greater than firstPageNumber (%d).", data.getFirstPageNumber()));
		}
		if (data.getFormat() == DocumentFormat.USER) {
			throw new IllegalArgumentException("DocumentFormat.User is not supported in this context");
		}
		// The file must exist only when no page count is given; with a count the file is not
		// checked here.
		if (data.getImageFileName() != null && data.getImagePageCount() == 0 && !new File(data.getImageFileName()).exists()) {
			throw new RasterException(RasterExceptionCode.FILE_OPEN);
		}
		_owner = manager;
		_jobData = data;
		LTOcrAutoRecognizeJobData jobData = Helper.convertJobData(data);
		long[] jobHandle = new long[1];
		// A failing native create throws before the handle or the error list is assigned.
		ExceptionHelper.check(Ltocr.OcrAutoRecognizeManagerCreateJob(_owner.getOcrAutoRecognizeManagerHandle(), jobHandle, jobData));
		_ocrAutoRecognizeJobHandle = jobHandle[0];
		_errors = new ArrayList<OcrAutoRecognizeManagerJobError>();
		// Registration lets the engine reach this job; dispose removes it again.
		if (_owner.getEngine() != null)
			_owner.getEngine().addDisposable(this);
	}
	// Destructor
	protected void finalize() {
		// Any exception from dispose during finalization is discarded.
		try {
			dispose();
		} catch (Throwable ex) {
		}
	}
	public synchronized void dispose() {
		if (_isDisposed)
			return;
		// The flag is set before cleanup, so a reentrant call returns early instead of repeating
		// it.
		_isDisposed = true;
		// Remove references
		if (_owner.getEngine() != null)
			_owner.getEngine().removeDisposable(this);
		if (_errors != null) {
			_errors.clear();
			_errors = null;
		}
		// Streaming state is released before the native job is destroyed.
		stopStreaming();
		if (_ocrAutoRecognizeJobHandle != 0) {
			Ltocr.OcrAutoRecognizeJobDestroy(_ocrAutoRecognizeJobHandle);
			_ocrAutoRecognizeJobHandle = 0;
		}
	}
	// Internal Helpers
	OcrAutoRecognizeManager getOwner() {
		return _owner;
	}
	long getOcrAutoRecognizeJobHandle() {
		return _ocrAutoRecognizeJobHandle;
	}
	private void checkIfOk() {
		// With no owner there is nothing to check and the call does nothing.
		if (_owner != null) {
			_owner.checkIfOk();
		}
	}
	// Methods
	int run(boolean async) {
		int valueToReturn;
		long ocrAutoRecognizeManagerHandle;
		long jobHandle;
		ocrAutoRecognizeManagerHandle = _owner.getOcrAutoRecognizeManagerHandle();
		valueToReturn = L_ERROR.SUCCESS.getValue();
		jobHandle = _ocrAutoRecognizeJobHandle;
		// When the engine has a callbacks handle, this object is attached to the native job so its
		// callbacks reach the managed methods below.
		long callbacksHandle = getOwner().getEngine().getManagedCallbacks();
		if (callbacksHandle != 0)
			Ltocr.ManagedCallbacksAutoRecognizeSetObject(callbacksHandle, jobHandle, this, 1);
		// valueToReturn still holds SUCCESS here, so this branch is always taken.
		if (valueToReturn == L_ERROR.SUCCESS.getValue()) {
			if (async) {
				valueToReturn = Ltocr.OcrAutoRecognizeManagerRunJobAsync(ocrAutoRecognizeManagerHandle, _ocrAutoRecognizeJobHandle);
			}
			else {
				valueToReturn = Ltocr.OcrAutoRecognizeManagerRunJob(ocrAutoRecognizeManagerHandle, _ocrAutoRecognizeJobHandle);
			}
		}
		if (callbacksHandle != 0) {
			// A synchronous run has finished, so the object is detached at once; an asynchronous
			// job may still be running, so detaching is left to an after-run step registered on
			// the job.
			if (!async) {
				Ltocr.ManagedCallbacksAutoRecognizeSetObject(callbacksHandle, jobHandle, 0, 0);
			}
			else {
				Ltocr.OcrAutoRecognizeJobSetAfterRunAsyncCleanupFunction(_ocrAutoRecognizeJobHandle);
			}
		}
		// Returns the native run result code unchanged.
		return valueToReturn;
	}
	// Callbacks
	int managedSaveDocument(long documentHandle, String fileName, int format) {
		int valueToReturn;
		OcrDocument document;
		valueToReturn = L_ERROR.SUCCESS.getValue();
		document = null;
		// A zero handle, or one with no associated managed document, yields ERROR_INV_PARAMETER
		// and nothing is saved.
		if (documentHandle != 0) {
			document = (OcrDocument)Ltocr.OcrDocumentGetManagedObject(documentHandle);
		}
		if (document == null) {
			valueToReturn = L_ERROR.ERROR_INV_PARAMETER.getValue();
		}
		if (valueToReturn == L_ERROR.SUCCESS.getValue()) {
			// When the job data holds a document stream, output is redirected into it and the file
			// name passed in is ignored.
			if (getJobData().getDocumentStream() != null) {
				// Write directly to stream.
				RasterStreamRedirects redirect = new RasterStreamRedirects();
				try {
					redirect.start(getJobData().getDocumentStream());
					valueToReturn = document.internalSave("Stream", DocumentFormat.forValue(format), null);
				} finally {
					// The redirect is stopped even if the save throws.
					redirect.stop();
				}
			}
			else {
				// Write to file.
				valueToReturn = document.internalSave(fileName, DocumentFormat.forValue(format), null);
			}
		}
		return valueToReturn;
	}
	/**
	 * Loads one page into the native bitmap buffer given, lowering the rasterize resolution or
	 * forcing disk memory when the page would exceed the configured memory limit.
	 */
	int managedLoadPage(long imageSamplePageHandle, String fileName, int page) {		
		RasterCodecs codecsInstance = getOwner().getEngine().getRasterCodecsInstance();
		if (codecsInstance == null) {
			return L_ERROR.ERROR_INV_PARAMETER.getValue();
		}
		int valueToReturn;
		// A private codecs with cloned options keeps the resolution and memory changes below away
		// from the engine's shared instance.
		RasterCodecs codecs = new RasterCodecs();
		codecs.setOptions(codecsInstance.getOptions().clone());
		RasterImage pageImage = null;
		boolean useDiskMemory = false;
		boolean useCompressed = false;
		boolean useSuperCompressed = false;
		int sampleResolution = 0;
		int newResolution = 0;
		int oldResolution = -1;
		boolean forceDiskMemory = false;
		long maxMemorySize = getOwner().getEngine().getSettingManager().getIntegerValue("Recognition.MaximumPageConventionalMemorySize");
		// The setting is taken as kilobytes; 1024 becomes 1,048,576 bytes, and a value of zero or
		// less skips the size check.
		maxMemorySize *= 1024;
		useDiskMemory = codecs.getOptions().getLoad().getDiskMemory();
		useCompressed = codecs.getOptions().getLoad().getCompressed();
		useSuperCompressed = codecs.getOptions().getLoad().getSuperCompressed();
		sampleResolution = codecs.getOptions().getRasterizeDocument().getLoad().getResolution();
		// Load from the file name only when no image stream is set
		ILeadStream imageStream = _jobData.getImageStream();
		// A null fn means every read below goes through the stream.
		String fn = imageStream == null ? fileName : null;
		LeadDynamicStream memoryStream = null;
		CodecsImageInfo info = null;
		try {
			newResolution = sampleResolution;
			if (maxMemorySize > 0) {
				if (fn != null) {
					info = codecs.getInformation(fn, false, page);
				}
				else {
					// The lock exists here only if managedStarted ran for this stream job.
					_imageStreamLock.lock();
					try {
						if (_streamRedirects != null) {
							memoryStream = _streamRedirects.getMemoryStream();
							// Rewinding is needed because an earlier read may have left the
							// position anywhere.
							memoryStream.seek(LeadSeekOrigin.BEGIN, 0);
							info = codecs.getInformation(memoryStream, false, page);
						}
						else
							info = codecs.getInformation(imageStream, false, page);
					}
					finally {
						_imageStreamLock.unlock();
					}
				}
				// Pages whose memory size exceeds the limit are loaded to disk unless a lower
				// resolution makes them fit.
				if (info.getSizeMemory() > maxMemorySize) {
					forceDiskMemory = true;
					if (info.getDocument().isDocumentFile()) {
						// Detect how much will the page occupy at right now
						long pageSize = (info.getWidth() * info.getHeight() * info.getBitsPerPixel()) / 8;
						// Resolution scales with the square root of the size ratio; at 300 dpi
						// with a 16 MB limit and a 64 MB page, 300 * sqrt(0.25) gives 150.
						newResolution = (int)(sampleResolution * Math.sqrt((double)maxMemorySize / pageSize));
						// Find some standard resolution
						int[] standardResolutions = new int[] { 200, 150, 96, 72 };
						int newIndex = -1;
						// Takes the first standard value strictly below the estimate; 150 skips
						// 200 and 150 and picks 96, and an estimate of 72 or lower falls back to
						// 72.
						for (int i = 0; i < standardResolutions.length && newIndex == -1; i++) {
							if (newResolution > standardResolutions[i]) {
								newIndex = i;
							}
						}
						int index = 3;
						if (newIndex != -1) {
							index = newIndex;
						}
						int width = info.getWidth();
						newResolution = standardResolutions[index];
						// Recomputes the size from the page's physical size in inches times the
						// chosen resolution, times bits per pixel over 8.
						pageSize = (long)((double)width / info.getXResolution() * (double)newResolution * ((double)info.getHeight() / info.getYResolution() * (double)newResolution) * info.getBitsPerPixel() / 8.0);
						// Fitting at the standard resolution means the lowered resolution alone is
						// enough and disk memory is not forced.
						if (pageSize <= maxMemorySize) {
							// The page fits at the standard resolution
							forceDiskMemory = false;
						}
					}
				}
			}
			// oldResolution stays -1 unless the resolution was changed, which also marks whether
			// it must be restored.
			if (newResolution != sampleResolution) {
				oldResolution = codecs.getOptions().getRasterizeDocument().getLoad().getResolution();
				codecs.getOptions().getRasterizeDocument().getLoad().setResolution(newResolution);
			}
			if (forceDiskMemory) {
				// Force disk memory before loading
				codecs.getOptions().getLoad().setDiskMemory(true);
				codecs.getOptions().getLoad().setCompressed(false);
				codecs.getOptions().getLoad().setSuperCompressed(false);
			}
			if (fn != null) {
				// Loads only the requested page, as first and last page alike.
				pageImage = codecs.load(fileName, 0, CodecsLoadByteOrder.BGR_OR_GRAY, page, page);
			}
			else {
				_imageStreamLock.lock();
				try {
					if (_streamRedirects != null) {
						memoryStream = _streamRedirects.getMemoryStream();
						memoryStream.seek(LeadSeekOrigin.BEGIN, 0);
						pageImage = codecs.load(memoryStream, 0, CodecsLoadByteOrder.BGR_OR_GRAY, page, page);
					}
					else
						pageImage = codecs.load(imageStream, 0, CodecsLoadByteOrder.BGR_OR_GRAY, page, page);
				}
				finally {
					_imageStreamLock.unlock();
				}
			}
			if (oldResolution != -1) {
				codecs.getOptions().getRasterizeDocument().getLoad().setResolution(oldResolution);
			}
			if (pageImage != null) {
				// Copies the bitmap handle struct into the native buffer; setNoFreeDataOnDispose
				// then keeps the pixel data alive when pageImage is disposed below, since the
				// native side now refers to it.
				ltkrn_2.memcpy(imageSamplePageHandle, pageImage.getCurrentBitmapHandle(), ltkrn_2.BITMAPHANDLE_getSizeOf());
				pageImage.setNoFreeDataOnDispose(true);
				valueToReturn = L_ERROR.SUCCESS.getValue();
			}
			else {
				valueToReturn = L_ERROR.ERROR_FILE_FORMAT.getValue();
			}
		}
		catch (RasterException ex) {
			// Handle Raster Exceptions specifically
			valueToReturn = ex.getCode().getValue();
		}
		catch (Throwable t) {
			// Any other failure is reported as a file format error.
			valueToReturn = L_ERROR.ERROR_FILE_FORMAT.getValue();
		}
		finally {
			if (pageImage != null) {
				pageImage.dispose();
			}
			// The load flags are restored before the private codecs is disposed.
			codecs.getOptions().getLoad().setDiskMemory(useDiskMemory);
			codecs.getOptions().getLoad().setCompressed(useCompressed);
			codecs.getOptions().getLoad().setSuperCompressed(useSuperCompressed);
			codecs.dispose();
			codecs = null;
		}
		return valueToReturn;
	}
	int managedGetImageFormatAndPageCount(String fileName, int[] format, int[] imagePageCount) {
		// A page count in the job data skips reading the image entirely, and the format is
		// reported as UNKNOWN.
		if (getJobData().getImagePageCount() != 0) {
			format[0] = RasterImageFormat.UNKNOWN.getValue();
			imagePageCount[0] = getJobData().getImagePageCount();
			return L_ERROR.SUCCESS.getValue();
		}
		RasterCodecs codecsInstance = getOwner().getEngine().getRasterCodecsInstance();
		if (codecsInstance == null) {
			return L_ERROR.ERROR_INV_PARAMETER.getValue();
		}
		int valueToReturn = L_ERROR.SUCCESS.getValue();
		RasterCodecs codecs = new RasterCodecs();
		ILeadStream imageStream = _jobData.getImageStream();
		String fn = imageStream == null ? fileName : null;
		LeadDynamicStream memoryStream = null;
		CodecsImageInfo imageInfo = null;
		try {
			codecs.setOptions(codecsInstance.getOptions().clone());
			if (fn != null) {
				imageInfo = codecs.getInformation(fn, true);
			}
			else {
				_imageStreamLock.lock();
				try {
					if (_streamRedirects != null) {
						memoryStream = _streamRedirects.getMemoryStream();
						memoryStream.seek(LeadSeekOrigin.BEGIN, 0);
						imageInfo = codecs.getInformation(memoryStream, true);
					}
					else
						imageInfo = codecs.getInformation(imageStream, true);
				}
				finally {
					_imageStreamLock.unlock();
				}
			}
			// Results go back through single-element arrays; the return value carries only the
			// status.
			format[0] = imageInfo.getFormat().getValue();
			imagePageCount[0] = imageInfo.getTotalPages();
		}
		catch (RasterException ex) {
			// Handle Raster Exceptions specifically
			valueToReturn = ex.getCode().getValue();
		}
		catch (Throwable t) {
			valueToReturn = L_ERROR.ERROR_FILE_FORMAT.getValue();
		}
		finally
		{
			codecs.dispose();
			codecs = null;
		}
		return valueToReturn;
	}	
	/**
	 * Runs before stream reads; without it _imageStreamLock is null for stream jobs.
	 */
	void managedStarted() {
		if (_jobData.getImageStream() != null) {
			_reentrantReadWriteLock = new ReentrantReadWriteLock();
			_imageStreamLock = _reentrantReadWriteLock.writeLock();
			if (!_jobData.getImageStream().canSeek()) {
				_streamRedirects = new RasterStreamRedirects();
				// A failing start code throws, so a non-seekable stream cannot proceed without its
				// redirect.
				RasterException.checkErrorCode(_streamRedirects.start3(null, _jobData.getImageStream(), true));
			}
		}
	}
	void managedCompleted(LTOcrAutoRecognizeManagerJobError[] jobErrors) {
		// Previous errors are discarded before the new ones are added.
		_errors.clear();
		if (jobErrors == null) {
			stopStreaming();
			return;
		}
		for (int i = 0; i < jobErrors.length; ++i) {
			OcrAutoRecognizeManagerJobError error = Helper.convertJobError(jobErrors[i]);
			// Each native error is converted and a clone is stored.
			_errors.add(error.clone());
		}
		stopStreaming();
	}
	private void stopStreaming() {
		// Dropping both lock references and stopping the redirect ends stream access; it is called
		// from managedCompleted and dispose.
		if (_imageStreamLock != null) {
			_imageStreamLock = null;
		}
		if (_reentrantReadWriteLock != null) {
			_reentrantReadWriteLock = null;
		}
		if (_streamRedirects != null) {
			_streamRedirects.stop3(false);
			_streamRedirects = null;
		}
	}
	void managedUpdateLastPageNumber(int value) {
		// Writes into the job data object, so callers holding it see the updated last page.
		_jobData.setLastPageNumber(value);
	}
	int managedCreateDocument(long[] resultHandle, int format, String fileName) {
		OcrEngine engine = getOwner().getEngine();
		// Cleared first so the caller sees zero if createDocument throws.
		resultHandle[0] = 0;
		// Create the document with the correct format and destination
		OcrDocument document = engine.getDocumentManager().createDocument(fileName, format);
		resultHandle[0] = document.getOcrDocumentHandle();
		// Associating the managed document with its handle lets the save, add-page and destroy
		// callbacks retrieve it later.
		Ltocr.OcrDocumentSetManagedObject(resultHandle[0], document);
		return L_ERROR.SUCCESS.getValue();
	}
	void managedDestroyDocument(long documentHandle) {
		OcrDocument document = (OcrDocument)Ltocr.OcrDocumentGetManagedObject(documentHandle);
		if (document != null) {
			// Clear the reference and dispose the instance
			Ltocr.OcrDocumentSetManagedObject(documentHandle, null);
			document.dispose();
		}
	}	
	void managedDestroyPage(long pageHandle){
		OcrPage page = (OcrPage)Ltocr.OcrPageGetManagedObject(pageHandle);
		if (page != null) {
			//* Clear the reference and dispose the instance.
			Ltocr.OcrPageSetManagedObject(pageHandle, null);
			page.dispose();
		}
	}	
	int managedOcrPageFromBitmap(long[] resultHandle,long bitmapHandle){
		// The page is created in AUTO_DISPOSE mode around an image wrapping the native bitmap.
		RasterImage image = RasterImage.createFromBitmapHandle(bitmapHandle, false);
		//* Create the page object.
		OcrPage page = getOwner().getEngine().createPage(image, OcrImageSharingMode.AUTO_DISPOSE);
		//* Return the native handle and store a reference.
		resultHandle[0] = page.getOcrPageHandle();
		// Storing the page on its handle lets managedAddPage and the bitmap callbacks look it up.
		Ltocr.OcrPageSetManagedObject(resultHandle[0], page);
		return L_ERROR.SUCCESS.getValue();
	}
	int managedAddPage(long destinationDocumentHandle, long sourcePageHandle, int insertIndex){
		OcrDocument destinationDocument = (OcrDocument)Ltocr.OcrDocumentGetManagedObject(destinationDocumentHandle);
		OcrPage sourcePage = (OcrPage)Ltocr.OcrPageGetManagedObject(sourcePageHandle);
		// Index 0 appends; any other index is passed on reduced by one, so 3 becomes 2.
		if (insertIndex == 0)
			destinationDocument.getPages().add(sourcePage);
		else
			destinationDocument.getPages().doInsertPage(sourcePage, insertIndex - 1);
		return L_ERROR.SUCCESS.getValue();
	}	
	int managedOcrPagePushBitmapChangedCallback(long pageHandle){
		OcrPage page = (OcrPage)Ltocr.OcrPageGetManagedObject(pageHandle);
		// Returns the page's own result code.
		return page.pushBitmapChangedCallback();
	}
	void managedOcrPagePopBitmapChangedCallback(long pageHandle){
		OcrPage page = (OcrPage)Ltocr.OcrPageGetManagedObject(pageHandle);
		// Undoes a preceding push on the same page.
		page.popBitmapChangedCallback();
	}
}
