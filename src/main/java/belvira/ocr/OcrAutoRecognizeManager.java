/*
 * Wraps a native auto-recognize manager obtained from an OcrEngine and runs OCR jobs that turn an
 * image file or stream into a document file or stream. The trace flag, error mode, thread limit
 * and preprocess commands live in Java fields. initialize reads them from the native options, and
 * prepareRunJob writes them back before each run, so a change takes effect at the next run.
 * Listener lists are bridged to native callbacks: adding the first listener hooks a native
 * callback. The native side then calls ocrAutoRecognizeRunJobCallback and
 * ocrAutoRecognizeJobOperationCallback, which find the Java job, fire the events and turn listener
 * status changes into an abort code.
 */
package belvira.ocr;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import belvira.ArgumentNullException;
import belvira.ArgumentOutOfRangeException;
import belvira.ILeadStream;
import belvira.L_ERROR;
import belvira.RasterException;
import belvira.RasterImage;
import belvira.document.writer.DocumentFormat;
import belvira.ltkrn_2;

public class OcrAutoRecognizeManager {

    /**
     * Shared by every manager. traceLineCallback writes native trace lines here, and getLogger
     * exposes the logger so callers can attach handlers or set levels.
     */
    private static final Logger _logger = Logger.getLogger(OcrAutoRecognizeManager.class
            .getName());

    private boolean _enableTrace;

    private OcrAutoRecognizeManagerJobErrorMode _jobErrorMode;

    /**
     * 0 means native UseThreads is on and 1 means off. prepareRunJob turns any value other than 1
     * into UseThreads, so 0 and 4 both enable threads.
     */
    private int _maximumThreadsPerJob;

    /**
     * Set by initialize and passed to every native call in this class, so initialize must run
     * before any job or option call.
     */
    private long _ocrAutoRecognizeManagerHandle;

    /**
     * Native registration token for the job-operation callback, 0 while unhooked. It is needed to
     * unregister the callback later.
     */
    private long _operationEventThunk;

    /**
     * This live list is what getPreprocessPageCommands returns. Caller edits reach the native
     * options only when prepareRunJob encodes the list.
     */
    private List<OcrAutoPreprocessPageCommand> _preprocessPageCommands;

    /**
     * Token for the single native run-job callback shared by the started and completed listener
     * lists, 0 while unhooked.
     */
    private long _runEventThunk;

    /**
     * Token for the native trace-write callback. It is non-zero only while tracing is hooked, and
     * prepareRunJob creates it lazily.
     */
    private long _traceWriteCallbackThunk;

    private OcrEngine _engine;

    /**
     * Vector methods are synchronized, and the add, remove and fire methods also lock the manager,
     * so listener changes and event firing do not interleave.
     */
    private Vector<OcrAutoRecognizeRunJobListener> _jobStartedListener = new Vector<OcrAutoRecognizeRunJobListener>();

    private Vector<OcrAutoRecognizeRunJobListener> _jobCompletedListener = new Vector<OcrAutoRecognizeRunJobListener>();

    private Vector<OcrAutoRecognizeJobOperationListener> _jobOperationListener = new Vector<OcrAutoRecognizeJobOperationListener>();

    /**
     * Performs the operations on the specified image file according to the job
     * data specified in the passed parameters.
     * 
     * @param imageFileName
     *            Name of the input image file.
     * @param documentFileName
     *            Name of the output document file.
     * @param format
     *            Specifies the format of the document generated.
     * @param zonesFileName
     *            Name of the zones file to use, or null.
     */
    public void run(String imageFileName, String documentFileName,
            DocumentFormat format, String zonesFileName) {
        // All four overloads funnel into doRun with image page 1 as the first page and -1 as the
        // last. Only the overloads that write to a document file pass a zones file.
        doRun(imageFileName, null, 1, -1, documentFileName, null, zonesFileName,
                format);
    }

    /**
     * Performs the operations on the specified image stream according to the
     * job data specified in the passed parameters.
     * 
     * @param imageStream
     *            Input image stream.
     * @param documentFileName
     *            Name of the output document file.
     * @param format
     *            Specifies the format of the document generated.
     * @param zonesFileName
     *            Name of the zones file to use, or null.
     */
    public void run(ILeadStream imageStream, String documentFileName,
            DocumentFormat format, String zonesFileName) {
        doRun(null, imageStream, 1, -1, documentFileName, null, zonesFileName,
                format);
    }

    /**
     * Performs the operations on the specified image stream according to the
     * job data specified in the passed parameters.
     * 
     * @param imageStream
     *            Input image stream.
     * @param documentStream
     *            Output document stream.
     * @param format
     *            Specifies the format of the document generated.
     */
    public void run(ILeadStream imageStream, ILeadStream documentStream,
            DocumentFormat format) {
        // Stream output takes no zones file, so null is passed for it.
        doRun(null, imageStream, 1, -1, null, documentStream, null, format);
    }

    /**
     * Performs the operations on the specified image file according to the
     * job data specified in the passed parameters.
     * 
     * @param imageFileName
     *            Name of the input image file.
     * @param documentStream
     *            Output document stream.
     * @param format
     *            Specifies the format of the document generated.
     */
    public void run(String imageFileName, ILeadStream documentStream,
            DocumentFormat format) {
        doRun(imageFileName, null, 1, -1, null, documentStream, null, format);
    }

    /**
     * Specifies whether to output trace messages to a log.
     * 
     * @return Default is false (no trace output logged).
     */
    public boolean getEnableTrace() {
        // Every public accessor first calls checkIfOk, which defers to the engine's
        // checkStarted(true) before touching state.
        checkIfOk();

        return _enableTrace;
    }

    public void setEnableTrace(boolean value) {
        checkIfOk();

        // Only stored here; prepareRunJob hooks or unhooks the native trace callback from this
        // flag at the next run.
        _enableTrace = value;
    }

    /**
     * Used to log any OCR Manager traces generated in Java.
     */
    public static Logger getLogger() {
        return _logger;
    }

    /**
     * Sets what to do when an exception occurs while running a job.
     */
    public OcrAutoRecognizeManagerJobErrorMode getJobErrorMode() {
        checkIfOk();

        return _jobErrorMode;
    }

    public void setJobErrorMode(OcrAutoRecognizeManagerJobErrorMode value) {
        checkIfOk();

        // Sent to the native options at the next prepareRunJob. initialize seeds it from the
        // native JobErrorMode value.
        _jobErrorMode = value;
    }

    /**
     * The engine creates the manager, and initialize must be called afterwards to obtain the
     * native handle.
     */
    OcrAutoRecognizeManager(OcrEngine engine) {
        _engine = engine;
    }

    /**
     * Adds a job started event listener. These OcrAutoRecognizeManager events
     * are fired in order to enable Job progress tracking.
     * 
     * @param listener
     *            Listener to add.
     */
    public synchronized void addJobStartedListener(
            OcrAutoRecognizeRunJobListener listener) {
        // contains uses equals, so adding an equal listener twice is ignored and the native
        // callback is registered only once.
        if (!_jobStartedListener.contains(listener)) {
            _jobStartedListener.addElement(listener);
            // hookRunEvent does nothing when the run callback is already hooked, so it can be
            // called for every new listener.
            hookRunEvent(true);
        }
    }

    public synchronized void removeJobStartedListener(
            OcrAutoRecognizeRunJobListener listener) {
        if (_jobStartedListener.contains(listener)) {
            _jobStartedListener.removeElement(listener);
            // The run callback serves both the started and completed lists, so it is unhooked only
            // when both are empty.
            if (_jobStartedListener.size() == 0
                    && _jobCompletedListener.size() == 0) {
                hookRunEvent(false);
            }
        }
    }

    private synchronized void fireJobStarted(OcrAutoRecognizeRunJobEvent ev) {

        // Listeners are called on the calling thread in the order they were added. An exception
        // from one skips the remaining listeners and leaves this method.
        Enumeration<OcrAutoRecognizeRunJobListener> listeners = _jobStartedListener
                .elements();
        OcrAutoRecognizeRunJobListener listener;

        while (listeners.hasMoreElements()) {
            listener = listeners.nextElement();
            listener.onJob(ev);
        }

    }

    /**
     * Adds a job completed event listener. These OcrAutoRecognizeManager events
     * are fired in order to enable Job progress tracking.
     * 
     * @param listener
     *            Listener to add.
     */
    public synchronized void addJobCompletedListener(
            OcrAutoRecognizeRunJobListener listener) {
        if (!_jobCompletedListener.contains(listener)) {
            _jobCompletedListener.addElement(listener);
            hookRunEvent(true);
        }

    }

    public synchronized void removeJobCompletedListener(
            OcrAutoRecognizeRunJobListener listener) {
        if (_jobCompletedListener.contains(listener)) {
            _jobCompletedListener.removeElement(listener);
            if (_jobStartedListener.size() == 0
                    && _jobCompletedListener.size() == 0) {
                hookRunEvent(false);
            }
        }

    }

    private synchronized void fireJobCompleted(OcrAutoRecognizeRunJobEvent ev) {

        Enumeration<OcrAutoRecognizeRunJobListener> listeners = _jobCompletedListener
                .elements();
        OcrAutoRecognizeRunJobListener listener;

        while (listeners.hasMoreElements()) {
            listener = listeners.nextElement();
            listener.onJob(ev);
        }

    }

    /**
     * Adds a job operation event listener. These OcrAutoRecognizeManager events
     * are fired in order to enable Job progress tracking.
     * 
     * @param listener
     *            Listener to add.
     */
    public synchronized void addJobOperationListener(
            OcrAutoRecognizeJobOperationListener listener) {
        if (!_jobOperationListener.contains(listener)) {
            _jobOperationListener.addElement(listener);
            hookOperationEvent(true);
        }
    }

    public synchronized void removeJobOperationListener(
            OcrAutoRecognizeJobOperationListener listener) {
        if (_jobOperationListener.contains(listener)) {
            _jobOperationListener.removeElement(listener);
            // The operation callback has its own list and is unhooked as soon as that list
            // empties.
            if (_jobOperationListener.size() == 0) {
                hookOperationEvent(false);
            }
        }

    }

    private synchronized void fireJobOperation(
            OcrAutoRecognizeJobOperationEvent ev) {

        // ocrAutoRecognizeJobOperationCallback wraps this call in a try, so a listener's exception
        // becomes a native error code instead of propagating.
        Enumeration<OcrAutoRecognizeJobOperationListener> listeners = _jobOperationListener
                .elements();
        OcrAutoRecognizeJobOperationListener listener;

        while (listeners.hasMoreElements()) {
            listener = listeners.nextElement();
            listener.onOperation(ev);
        }

    }

    /**
     * Preprocess page commands are the image processing commands applied to a
     * page before OCR processing.
     */
    public List<OcrAutoPreprocessPageCommand> getPreprocessPageCommands() {
        checkIfOk();

        // The returned list is the live field, not a copy.
        return _preprocessPageCommands;
    }

    public OcrAutoRecognizeJob createJob(OcrAutoRecognizeJobData jobData) {
        checkIfOk();

        // The job is bound to this manager. Its data is not checked here; runJob checks it.
        return new OcrAutoRecognizeJob(this, jobData);
    }

    void initialize() {
        long[] managerHandle = new long[1];
        // A one-element array receives the native handle as an out-parameter. A non-success code
        // throws through ExceptionHelper.check and leaves the handle unset.
        ExceptionHelper.check(Ltocr.OcrEngineGetAutoRecognizeManager(_engine.getOcrEngineHandle(), managerHandle));
        _ocrAutoRecognizeManagerHandle = managerHandle[0];

        LTOcrAutoRecognizeManagerOptions options = new LTOcrAutoRecognizeManagerOptions();
        ExceptionHelper.check(Ltocr.OcrAutoRecognizeManagerGetOptions(_ocrAutoRecognizeManagerHandle, options));
        // A fresh list is filled from the command encoding held in the native options read just
        // above.
        _preprocessPageCommands = new ArrayList<OcrAutoPreprocessPageCommand>();
        Helper.convertCommands(_preprocessPageCommands,
                options.PreprocessPageCommands);

        // Tracing starts off regardless of the native options; prepareRunJob hooks the trace
        // callback later.
        _enableTrace = false;
        _jobErrorMode = OcrAutoRecognizeManagerJobErrorMode
                .forValue(options.JobErrorMode);
        // Native UseThreads true becomes 0 and false becomes 1, matching prepareRunJob, which
        // treats only 1 as single-threaded.
        _maximumThreadsPerJob = options.UseThreads ? 0 : 1;

        // The run callback starts unhooked; hookRunEvent registers it when the first listener is
        // added.
        _runEventThunk = 0;

    }

    void deInitialize() {
        // The trace callback is unregistered by passing its stored token, then both event
        // callbacks are cleared. Each step is skipped when its token is already 0, so a repeated
        // call does nothing more.
        if (_traceWriteCallbackThunk != 0) {
            Ltocr.OcrAutoRecognizeManagerSetTraceWriteCallback(this,
                    _traceWriteCallbackThunk);
            _traceWriteCallbackThunk = 0;
        }
        hookRunEvent(false);

        hookOperationEvent(false);
    }

    void checkIfOk() {
        _engine.checkStarted(true);
    }

    /**
     * Setting both an image file name and an image stream, or both document outputs, is rejected.
     */
    private static void checkJobData(OcrAutoRecognizeJobData jobData) {
        // Example: an image file name with a null image stream passes, but setting both throws
        // IllegalArgumentException. Both null also passes this check.
        if (jobData.getImageFileName() != null
                && jobData.getImageStream() != null) {
            throw new IllegalArgumentException(
                    "One of job data ImageFileName or ImageStream members must be null");
        }
        if (jobData.getDocumentFileName() != null
                && jobData.getDocumentStream() != null) {
            throw new IllegalArgumentException(
                    "One of job data DocumentFileName or DocumentStream members must be null");
        }
    }

    OcrEngine getEngine() {
        return _engine;
    }

    long getOcrAutoRecognizeManagerHandle() {
        return _ocrAutoRecognizeManagerHandle;
    }

    public int getMaximumThreadsPerJob() {
        checkIfOk();

        return _maximumThreadsPerJob;
    }

    public void setMaximumThreadsPerJob(int value) {
        checkIfOk();

        // Zero is allowed and, like any value except 1, turns native threading on in
        // prepareRunJob.
        if (value < 0) {
            throw new ArgumentOutOfRangeException("MaximumThreadsPerJob",
                    value, "Must be a value equals to or greater than 0.");
        }
        _maximumThreadsPerJob = value;
    }

    private void hookRunEvent(boolean set) {
        if (set) {
            // Passing this with token 0 registers the callback and returns a token; unregistering
            // passes null with the stored token. Guarding on the token keeps the callback from
            // being registered twice.
            if (_runEventThunk == 0) {
                _runEventThunk = Ltocr
                        .OcrAutoRecognizeManagerSetRunJobCallback(
                                _ocrAutoRecognizeManagerHandle, this, 0);
            }
        } else {
            if (_runEventThunk != 0) {
                Ltocr
                        .OcrAutoRecognizeManagerSetRunJobCallback(
                                _ocrAutoRecognizeManagerHandle, null,
                                _runEventThunk);
                _runEventThunk = 0;
            }
        }
    }

    private static OcrAutoRecognizeJob getManagedJob(long ocrEngineHandle,
            long nativeHandle) {
        OcrAutoRecognizeJob result = null;

        // Returns null when the native job handle is 0 or the engine has no managed-callback
        // wrapper. Both callbacks then skip firing and report success.
        if (nativeHandle != 0) {
            long callbackWrapper = Ltocr
                    .OcrEngineGetManagedCallbacks(ocrEngineHandle);
            if (callbackWrapper != 0) {
                result = (OcrAutoRecognizeJob) (Ltocr
                        .ManagedCallbacksAutoRecognizeJobGetObject(
                                callbackWrapper, nativeHandle));
            }
        }

        return result;
    }

    int ocrAutoRecognizeRunJobCallback(
            LTOcrAutoRecognizeRunJobCallbackData data) {
        // Defaults to success, so a job with no Java object does not stop the native run.
        int result = L_ERROR.SUCCESS.getValue();

        // find the managed job
        OcrAutoRecognizeJob job = getManagedJob(this.getEngine()
                .getOcrEngineHandle(), data.Job);
        if (job != null) {
            // The event status is first copied from the native status, and listeners may then
            // change it.
            OcrAutoRecognizeRunJobEvent event = new OcrAutoRecognizeRunJobEvent(
                    this, job, data.IsCompleted);

            // first set the status
            if (data.Status == L_ERROR.SUCCESS.getValue()) {
                event.setStatus(OcrAutoRecognizeManagerJobStatus.SUCCESS);
            } else {
                event.setStatus(OcrAutoRecognizeManagerJobStatus.ABORT);
            }

            // IsCompleted picks the list: true fires the completed listeners and false fires the
            // started ones. An empty list skips the event.
            if (data.IsCompleted && _jobCompletedListener.size() > 0) {
                fireJobCompleted(event);
            } else if (!data.IsCompleted && _jobStartedListener.size() > 0) {
                fireJobStarted(event);
            }

            // Only a listener changing a successful native status is reported back, as
            // ERROR_USER_ABORT. For example, native SUCCESS plus a listener setting ABORT returns
            // ERROR_USER_ABORT, while a native failure still returns the success code here.
            if (data.Status == L_ERROR.SUCCESS.getValue()
                    && event.getStatus() != OcrAutoRecognizeManagerJobStatus.SUCCESS) {
                // abort the job
                result = L_ERROR.ERROR_USER_ABORT.getValue();
            }
        }

        return result;
    }

    private void hookOperationEvent(boolean set) {
        if (set) {
            if (_operationEventThunk == 0) {
                _operationEventThunk = Ltocr
                        .OcrAutoRecognizeManagerSetJobOperationCallback(
                                _ocrAutoRecognizeManagerHandle, this, 0);
            }
        } else {
            if (_operationEventThunk != 0) {
                Ltocr
                        .OcrAutoRecognizeManagerSetJobOperationCallback(
                                _ocrAutoRecognizeManagerHandle, null,
                                _operationEventThunk);
                _operationEventThunk = 0;
            }
        }
    }

    int ocrAutoRecognizeJobOperationCallback(
            LTOcrAutoRecognizeJobOperationCallbackData data) {
        int result = L_ERROR.SUCCESS.getValue();

        // With no listeners there is no job lookup or wrapper work, and the callback just returns
        // success.
        if (_jobOperationListener.size() > 0) {
            // find the managed job
            OcrAutoRecognizeJob job = getManagedJob(this.getEngine()
                    .getOcrEngineHandle(), data.Job);
            if (job != null) {
                // get the document
                OcrDocument document = null;
                // A zero native handle means the operation has no document or page, so that event
                // field stays null.
                if (data.Document != 0) {
                    document = (OcrDocument) (Ltocr
                            .OcrDocumentGetManagedObject(data.Document));
                }
                // get the page
                OcrPage page = null;
                if (data.Page != 0) {
                    page = (OcrPage) (Ltocr
                            .OcrPageGetManagedObject(data.Page));
                }

                // The native Operation and Format integers are converted to their Java enums
                // before listeners see them.
                OcrAutoRecognizeJobOperationEvent event = new OcrAutoRecognizeJobOperationEvent(
                        this, job, Helper.convertJobOperation(data.Operation),
                        data.IsPostOperation, document, page,
                        data.ImagePageNumber, null, DocumentFormat
                                .forValue(data.Format), null, null);

                if (data.Status == L_ERROR.SUCCESS.getValue()) {
                    event.setStatus(OcrAutoRecognizeManagerJobStatus.SUCCESS);
                } else {
                    event.setStatus(OcrAutoRecognizeManagerJobStatus.ABORT);
                }

                // set the Image property if these are valid
                if (event.getOperation() == OcrAutoRecognizeManagerJobOperation.SAVE_PAGE) {
                    if (page != null) {
                        RasterImage image = page.getOverlayImage();
                        if (image == null) {
                            image = page.getRasterImage(OcrPageType.ORIGINAL);
                        }
                        event.setPageImage(image);
                    }
                }

                // Any Throwable from a listener is converted to its raster error code and returned
                // to the native side instead of propagating.
                try {
                    fireJobOperation(event);
                } catch (Throwable throwable) {
                    result = RasterException.fromThrowable(throwable).getCode()
                            .getValue();
                }

                // check for load page which may have changed the image
                if (!event.isPostOperation()
                        && event.getOperation() == OcrAutoRecognizeManagerJobOperation.LOAD_PAGE) {
                    if (event.getStatus() == OcrAutoRecognizeManagerJobStatus.SUCCESS) {
                        RasterImage pageImage = event.getPageImage();
                        if (pageImage != null && data.PageBitmap != 0) {
                            // transfer RasterImage to BITMAPHANDLE
                            long imageHandle = pageImage
                                    .getCurrentBitmapHandle();
                            // Copies BITMAPHANDLE_getSizeOf() bytes from the image's current
                            // bitmap handle into data.PageBitmap.
                            ltkrn_2.memcpy(data.PageBitmap, imageHandle,
                                    ltkrn_2.BITMAPHANDLE_getSizeOf());

                            // the native bitmap now owns the data, so dispose
                            // the RasterImage without freeing it
                            pageImage.setNoFreeDataOnDispose(true);
                            // The image is disposed with no-free set so the data now held by the
                            // native bitmap survives. The event image is then cleared so no
                            // listener reuses the disposed object.
                            pageImage.dispose();
                            pageImage = null;
                            event.setPageImage(pageImage);
                        }
                    }
                }

                // Same abort rule as the run callback. If a listener threw and also changed the
                // status, the error code set above is replaced by ERROR_USER_ABORT.
                if (data.Status == L_ERROR.SUCCESS.getValue()
                        && event.getStatus() != OcrAutoRecognizeManagerJobStatus.SUCCESS) {
                    // abort the job
                    result = L_ERROR.ERROR_USER_ABORT.getValue();
                }
            }
        }

        return result;
    }

    /**
     * Rejects data that sets both inputs or both outputs, then runs synchronously with
     * throwOptions true, so the job error mode affects how failures surface.
     */
    public OcrAutoRecognizeManagerJobStatus runJob(OcrAutoRecognizeJob job) {
        checkIfOk();

        if (job == null) {
            throw new ArgumentNullException("job");
        }

        // verify job data
        checkJobData(job.getJobData());

        return doRunJob(job, true);
    }

    /**
     * Builds fresh job data with no user data for the run overloads and sends it through the same
     * check and createJob path as explicit jobs.
     */
    private void doRun(String imageFileName, ILeadStream imageStream,
            int firstImagePageNumber, int lastImagePageNumber,
            String documentFileName, ILeadStream documentStream,
            String zonesFileName, DocumentFormat format) {
        OcrAutoRecognizeJobData jobData = new OcrAutoRecognizeJobData();
        jobData.setImageFileName(imageFileName);
        jobData.setImageStream(imageStream);
        jobData.setFirstPageNumber(firstImagePageNumber);
        jobData.setLastPageNumber(lastImagePageNumber);
        jobData.setDocumentFileName(documentFileName);
        jobData.setDocumentStream(documentStream);
        jobData.setFormat(format);
        jobData.setZonesFileName(zonesFileName);
        jobData.setUserData(null);

        // verify job data
        checkJobData(jobData);

        // With throwOptions false, the native error code is checked as is whatever the error mode,
        // and the returned status is dropped.
        doRunJob(createJob(jobData), false);
    }

    private OcrAutoRecognizeManagerJobStatus doRunJob(OcrAutoRecognizeJob job,
            boolean throwOptions) {
        // Options are pushed to the native side first so the run sees the current Java settings.
        prepareRunJob();

        // false runs the job synchronously; runJobAsync passes true.
        int result = job.run(false);
        // Success and user abort never reach ExceptionHelper.check. For other codes, runJob in
        // CONTINUE mode replaces the code with ERROR_USER_ABORT before the check; otherwise the
        // original code is checked.
        if (result != L_ERROR.SUCCESS.getValue()
                && result != L_ERROR.ERROR_USER_ABORT.getValue()) {
            if (throwOptions
                    && _jobErrorMode == OcrAutoRecognizeManagerJobErrorMode.CONTINUE) {
                result = L_ERROR.ERROR_USER_ABORT.getValue();
            }
            ExceptionHelper.check(result);
        }

        // Any code reaching this point other than SUCCESS, including user abort, is reported as
        // ABORT.
        return result == L_ERROR.SUCCESS.getValue() ? OcrAutoRecognizeManagerJobStatus.SUCCESS
                : OcrAutoRecognizeManagerJobStatus.ABORT;
    }

    public void runJobAsync(OcrAutoRecognizeJob job) {
        checkIfOk();

        if (job == null) {
            throw new ArgumentNullException("job");
        }

        // The same option push as the synchronous path. The code returned by job.run(true) is
        // checked at once, and no status is returned.
        prepareRunJob();
        int result = job.run(true);
        ExceptionHelper.check(result);
    }

    private void prepareRunJob() {
        // The full native options are read first so fields not managed here keep their values when
        // written back.
        LTOcrAutoRecognizeManagerOptions options = new LTOcrAutoRecognizeManagerOptions();
        ExceptionHelper.check(Ltocr.OcrAutoRecognizeManagerGetOptions(_ocrAutoRecognizeManagerHandle, options));
        options.UseThreads = _maximumThreadsPerJob != 1;

        // The trace callback is hooked on the first traced run and unhooked once tracing is off.
        // Its token, or 0, is then stored in the options.
        options.TraceCallback = 0;
        if (_enableTrace) {
            if (_traceWriteCallbackThunk == 0) {
                _traceWriteCallbackThunk = Ltocr
                        .OcrAutoRecognizeManagerSetTraceWriteCallback(this, 0);
            }
        } else {
            if (_traceWriteCallbackThunk != 0) {
                Ltocr.OcrAutoRecognizeManagerSetTraceWriteCallback(this,
                        _traceWriteCallbackThunk);
                _traceWriteCallbackThunk = 0;
            }
        }
        options.TraceCallback = _traceWriteCallbackThunk;

        // The error mode is sent as its integer code.
        options.JobErrorMode = _jobErrorMode.getValue();

        // Encodes the current Java command list back into the native option field.
        options.PreprocessPageCommands = Helper
                .convertCommands(OcrAutoPreprocessPageCommand.ALL,
                        _preprocessPageCommands);

        ExceptionHelper
                .check(Ltocr.OcrAutoRecognizeManagerSetOptions(_ocrAutoRecognizeManagerHandle, options));
    }

    public void abortAllJobs() {
        checkIfOk();

        ExceptionHelper
                .check(Ltocr.OcrAutoRecognizeManagerAbortAllJobs(_ocrAutoRecognizeManagerHandle));
    }

    /**
     * Called for each native trace line. If the job data cannot be read, the line is dropped.
     * Example output: Job:Scan1 Thread:12 - text.
     */
    public void traceLineCallback(long jobHandle, int level, String lineText) {
        LTOcrAutoRecognizeJobData jobData = new LTOcrAutoRecognizeJobData();
        int result = Ltocr.OcrAutoRecognizeJobGetJobData(jobHandle, jobData);
        if (result == L_ERROR.SUCCESS.getValue()) {
            String text = String.format("Job:%s Thread:%d - %s",
                    jobData.JobName, Thread.currentThread().getId(), lineText);
            Level logger_level;
            // The warning category maps to WARNING, error to SEVERE, and every other category to
            // INFO.
            switch (level) {
            case DefineConstants.L_OcrTraceCategory_Warning:
                logger_level = Level.WARNING;
                break;
            case DefineConstants.L_OcrTraceCategory_Error:
                logger_level = Level.SEVERE;
                break;
            default:
                logger_level = Level.INFO;
                break;
            }

            _logger.log(logger_level, text);
        }
    }
}
