package belvira.ocr;

import java.io.OutputStream;

import belvira.ArgumentNullException;
import belvira.ILeadStream;
import belvira.L_ERROR;
import belvira.LeadDynamicStream;
import belvira.LeadFileStream;
import belvira.LeadSeekOrigin;
import belvira.LeadStreamFactory;
import belvira.RasterException;
import belvira.codecs.RasterCodecs;
import belvira.document.writer.DocumentFormat;
import belvira.document.writer.DocumentOptions;
import belvira.document.writer.DocumentWriter;
import belvira.document.writer.DocumentWriterFlags;
import belvira.internal.RasterStreamRedirects;

import zenvitec.DOCWRTOPTIONS;

/**
 * An OcrDocument represents a document that can be saved or loaded to from a file.
 * <p>
 * To specify the format the document is saved in, use the {@link DocumentWriter} member.
 * </p>
 * 
 * @see OcrPage
 */
public class OcrDocument {

	/**
	 * Flag indicating if this object has been released
	 */
	private boolean _isDisposed = false;

	/**
	 * the current engine instance
	 */
	private OcrEngine _engine;


	/**
	 * Pages collection
	 */
	private OcrPageCollection _pages;

	/**
	 * native handle
	 */
	private long _ocrDocumentHandle;

	/**
	 * native handle
	 */
	private long _ocrDocumentManagerHandle;

	private boolean _isInMemory;

	private String _fileName;

	/**
	 * Engine this instance belongs to
	 */
	OcrEngine getMyEngine() {
		return _engine;
	}

	/**
	 * @return  native handle
	 */
	long getOcrDocumentHandle() {
		return _ocrDocumentHandle;
	}

	/**
	 * @param engine 		The engine this document belongs to
	 * @param fileName 		Name of an existing file containing the document (optional).
	 * @param createOptions	Must be OcrCreateDocumentOptions.InMemory  if file_name is not given.
	 * @param managerHandle	Native document manager handle
	 */
	OcrDocument(OcrEngine engine, String fileName, int createOptions, long managerHandle) {
		this._engine = engine;

		_pages = new OcrPageCollection(this);

		_ocrDocumentHandle = 0;

		_ocrDocumentManagerHandle = managerHandle;
		long[] tmpOcrDocumentHandle = new long[1];
		boolean[] isInMemory = new boolean[1];

		// The new native handle stays in a local array until the in-memory flag and file name have
		// been read. The field is assigned only afterwards, so dispose cannot see a handle from a
		// half-built document.
		int ret = Ltocr.OcrDocumentManagerCreateDocument(_ocrDocumentManagerHandle, tmpOcrDocumentHandle, createOptions, fileName);
		String tmpFileName = "";
		if (ret == L_ERROR.SUCCESS.getValue()) {
			ret = Ltocr.OcrDocumentIsInMemory(tmpOcrDocumentHandle[0], isInMemory);
		}

		if (ret == L_ERROR.SUCCESS.getValue()) {
			tmpFileName = Ltocr.OcrDocumentGetFileName(tmpOcrDocumentHandle[0]);
		}

		// A failed native call throws its error, and a null file name from the native side is
		// reported as an invalid-parameter error; a handle already created is destroyed first.
		if (ret != L_ERROR.SUCCESS.getValue() || tmpFileName == null) {
			if (tmpOcrDocumentHandle[0] != 0)
				Ltocr.OcrDocumentDestroy(tmpOcrDocumentHandle[0]);
			ExceptionHelper.check(ret != L_ERROR.SUCCESS.getValue() ? ret : L_ERROR.ERROR_INV_PARAMETER.getValue());
		}

		_ocrDocumentHandle = tmpOcrDocumentHandle[0];
		_isInMemory = isInMemory[0];
		_fileName = tmpFileName;

		_useEngineInstanceOptions = true;
		// Each document gets its own writer and codecs, seeded from the engine's instances.
		// Changes made through this document's getters therefore do not reach the engine.
		_docWriter = new DocumentWriter();
		OcrDocumentWriterHelper.copyDocumentWriterOptions(_engine.getDocumentWriterInstance(), _docWriter);
		_rasterCodecs = new RasterCodecs();
		_rasterCodecs.setOptions(engine.getRasterCodecsInstance().getOptions().clone());

		if (engine != null) {
			// The document registers with the engine so that disposing the engine also releases
			// it. Dispose removes the registration again.
			engine.addDisposable(this);
		}
	}

	@Override
	protected void finalize() {
		// Anything thrown during finalization is ignored, because the engine may already be gone
		// at that point.
		try {
			dispose();
		} catch (Throwable ignored) {
		}
	}

	/**
	 * 
	 * Free resources.
	 * <p>
	 * Releasing the OcrDocument explicitly using dispose is not necessary. The engine frees all the resources used when it is disposed. However, explicitly disposing an OcrDocument will make more free memory 
	 * available in the engine sooner.
	 * </p>
	 * <p>
	 * This is done automatically by the garbage collector. Explicitly 
	 * calling dispose method allows the client to release the resources when possible. If you decide to call this method yourself, 
	 * make sure that the object is no longer used in your code after this method call or call it as soon as possible to avoid any side effects.
	 * </p>
	 */
	public synchronized void dispose() {
		// Dispose may run twice, once explicitly and once from the finalizer. The flag makes the
		// second call do nothing.
		if (_isDisposed) {
			return;
		}
		_isDisposed = true;

		if (_engine != null) {
			_engine.removeDisposable(this);
		}

		if (_pages != null) {
			// Only in-memory documents have their page collection cleared. For other documents the
			// collection is just dropped.
			if (_isInMemory) {
				_pages.clear();
			}
			_pages = null;
		}

		_docWriter = null;
		if (_rasterCodecs != null) {
			_rasterCodecs.dispose();
			_rasterCodecs = null;
		}
		_engine = null;

		// The native handle is destroyed last, after the pages were cleared while it was still
		// valid. It is reset to 0 so a repeated call cannot destroy it twice.
		if (_ocrDocumentHandle != 0) {
			Ltocr.OcrDocumentDestroy(_ocrDocumentHandle);
			_ocrDocumentHandle = 0;
		}
	}

	/**
	 * Get the current engine instance.
	 * @return the current engine instance
	 */
	public OcrEngine getEngine() {
		return _engine;
	}

	/**
	 * Get pages collection
	 * 
	 * @return pages collection
	 */
	public OcrPageCollection getPages() {
		return _pages;
	}

	private DocumentWriter _docWriter;
	/**
	 * Container with document writer instance for save options
	 * @return Container with document writer instance for save options
	 * 
	 */
	public DocumentWriter getDocumentWriterInstance() {
		checkIfOk();
		return _docWriter;
	}

	private RasterCodecs _rasterCodecs;

	/**
	 * Get this object's RasterCodecs instance
	 * @return this object's RasterCodecs instance
	 */
	public RasterCodecs getRasterCodecsInstance() {
		checkIfOk();
		return _rasterCodecs;
	}

	private boolean _useEngineInstanceOptions;

	/**
	 * 
	 * Get or set a value that determines whether the save methods will use the
	 * document formats writer instance that is accessible at the engine level.
	 * <p>
	 * The default value for this property is true. 
	 * This means that the engine format writer options will be used.
	 * Change this value to false to use the local format writer options 
	 * instance and formats set for this document.
	 * </p>
	 * 
	 * @return true if client code would like to use engine's DocumentWriter to save pages in the document, otherwise false.
	 */
	public boolean getUseEngineInstanceOptions() {
		checkIfOk();
		return _useEngineInstanceOptions;
	}

	public void setUseEngineInstanceOptions(boolean value) {
		checkIfOk();
		_useEngineInstanceOptions = value;
	}

	/**
	 * Get the path and file name of the file loaded, if any. Returns an empty string if the document is new or in-memory.
	 * @return path and file name of the file loaded
	 */
	public String getFileName() {
		return _fileName;
	}

	/**
	 * Check if document is in memory. See OcrCreateDocumentOptions constants
	 * @return true if the file is in memory, otherwise false.
	 */
	public boolean isInMemory() {
		return _isInMemory;
	}

	void checkIfOk() {
		// Every guarded call needs a started engine. After dispose, _engine is null, so this check
		// fails.
		_engine.checkStarted(false);
	}

	void prepareRasterCodecs() {
		// The codecs options are refreshed from the engine only while engine options are in use.
		// Otherwise the document's own options stay as they are.
		if (getUseEngineInstanceOptions()) {
			_rasterCodecs.setOptions(_engine.getRasterCodecsInstance().getOptions().clone());
		}
	}

	/**
	 * 
	 * Save the document to a stream in the given format
	 * <p>
	 * This method saves pages of the document to a stream in a given document 
	 * format.
	 * </p>
	 * 
	 * @param stream Stream where the document data is stored.
	 * @param format A DocumentFormat constant indicating the format to save the document in.
	 * @param progressListener object to pass in if progress feedback is desired
	 */
	public void save(OutputStream stream, DocumentFormat format, OcrProgressListener progressListener) {
		if (stream == null) {
			throw new ArgumentNullException("stream");
		}
		ILeadStream cursor = LeadStreamFactory.create(stream, false);
		try {
			this.save(cursor, format, progressListener);
		} finally {
			cursor.dispose();
		}
	}

	/**
	 * 
	 * Save the document to a stream in the given format
	 * <p>
	 * This method saves pages of the document to a stream in a given document 
	 * format.
	 * </p>
	 * 
	 * @param stream Stream where the document data is stored.
	 * @param format A DocumentFormat constant indicating the format to save the document in.
	 * @param progressListener object to pass in if progress feedback is desired
	 */
	public void save(ILeadStream stream, DocumentFormat format, OcrProgressListener progressListener) {
		if (stream == null) {
			throw new ArgumentNullException("stream");
		}
		checkIfOk();

		// if no pages, don't even bother
		if (_pages.size() == 0) {
			return;
		}

		// shortcut: if the stream is a file stream, save directly to its file
		if (stream instanceof LeadFileStream) {
			// A file stream is saved by its file name instead of through the stream.
			save(((LeadFileStream) stream).getFileName(), format, progressListener);
			return;
		}
		else if (stream instanceof LeadDynamicStream) {
			// For a dynamic stream, the native writer's output for the name "Stream" is redirected
			// into it. The redirect is always stopped, even when saving throws.
			RasterStreamRedirects redirects = new RasterStreamRedirects();
			try {
				redirects.start(stream);
				internalSave("Stream", format, progressListener);
			} finally {
				redirects.stop();
			}
			return;
		}
		// Any other stream must be writable. The document is first saved into a temporary dynamic
		// stream through the dynamic-stream branch, then copied across in buffers of
		// getUriOperationBufferSize() bytes. For example, a 10000-byte result with a 4096-byte
		// buffer is written as 4096, 4096 and 1808 bytes.
		if (!stream.canWrite()) {
			throw new IllegalArgumentException("stream is not writeable");
		}

		LeadDynamicStream tempStream = new LeadDynamicStream();
		try {
			// save into temp stream
			this.save(tempStream, format, progressListener);
			// The temporary stream is rewound because saving left its position at the end. Without
			// this, the first read would return nothing and no bytes would be copied.
			tempStream.seek(LeadSeekOrigin.BEGIN, 0);
			// copy from temp stream into real stream
			int bufferSize = getRasterCodecsInstance().getUriOperationBufferSize();
			byte[] tempBuffer = new byte[bufferSize];
			int readSize;
			do {
				// The copy loop ends on the first read that returns zero or less.
				readSize = tempStream.read(tempBuffer, tempBuffer.length);
				if (readSize > 0) {
					stream.write(tempBuffer, readSize);
				}
			} while (readSize > 0);
		} finally {
			try {
				tempStream.close();
			} catch (Throwable ignored) {
			}
		}
	}

	/**
	 * 
	 * Save the document in a given format.
	 * <p>
	 * This method saves pages of the current document to a given document format format.
	 * </p>
	 * 
	 * @param fileName Name of the file to save the page into, saved in the given format.
	 * @param format A DocumentFormat constant indicating the format to save the document in.
	 * @param progressListener object to pass in if progress feedback is desired
	 */
	public void save(String fileName, DocumentFormat format, OcrProgressListener progressListener) {
		ExceptionHelper.check(internalSave(fileName, format, progressListener));
	}

	/**
	 * This returns the native error code instead of throwing, so the caller decides how to report
	 * a failure.
	 */
	int internalSave(String fileName, DocumentFormat format, OcrProgressListener progressListener) {
		if (fileName == null) {
			throw new ArgumentNullException("fileName");
		}
		checkIfOk();
		int ret = L_ERROR.SUCCESS.getValue();
		// if no pages, don't even bother
		if (_pages.size() == 0) {
			return ret;
		}

		ProgressCallbackHelper progress = new ProgressCallbackHelper();
		progress.start(progressListener);

		// When engine options are used, the engine writer's options are copied in again on every
		// save. Changes made at engine level after creation still apply. When false, the
		// document's own writer is used as it stands.
		if (_useEngineInstanceOptions) {
			OcrDocumentWriterHelper.copyDocumentWriterOptions(_engine.getDocumentWriterInstance(), _docWriter);
		}

		DocumentOptions options = _docWriter.getOptions(format);
		Object managed = null;
		try {
			// The options are set on the shared document manager for this format, not on the
			// document itself. The unmanaged copy is freed in finally even when setting them
			// fails.
			managed = options.internalToUnmanagedObj(DocumentWriterFlags.OPTIMIZE_FONTS.getValue());
			DOCWRTOPTIONS docWriterOptions = options.internalGetUnmanagedOptions(managed);
			ret = Ltocr.OcrDocumentManagerSetOptions(getEngine().getDocumentManager().getOcrDocumentManagerHandle(), format.getValue(), DOCWRTOPTIONS.getCPtr(docWriterOptions));
		} finally {
			options.internalFreeUnmanaged(managed);
		}

		if (ret == L_ERROR.SUCCESS.getValue()) {
			// A null callback is passed when the progress helper reports it is unused.
			ret = Ltocr.OcrDocumentSave(_ocrDocumentHandle, fileName, format.getValue(), !progress.isUsed() ? null : progress);
		}

		return ret;
	}

	/**
	 * Save the OCR information for this document as an XML file.
	 * <br/><br/>
	 * You can optionally provide a format options object and output options to apply to the XML.
	 * 
	 * @param stream Indicates where the XML file should be saved.
	 * @param xmlFormatOptions Options that specify a particular XML format.
	 * @param xmlOutputOptions OcrXmlOutputOptions enumeration values
	 */
	public void saveXml(OutputStream stream, OcrWriteXmlOptions xmlFormatOptions, int xmlOutputOptions) {
		if (stream == null) {
			throw new ArgumentNullException("stream");
		}
		ILeadStream cursor = LeadStreamFactory.create(stream, false);
		try {
			saveXml(null, cursor, xmlFormatOptions, xmlOutputOptions);
		} finally {
			cursor.dispose();
		}
	}

	/**
	 * Save the OCR information for this document as an XML file.
	 * <br/><br/>
	 * You can optionally provide a format options object and output options to apply to the XML.
	 * 
	 * @param fileName The name of the file where the document data is stored.
	 * @param xmlFormatOptions Options that specify a particular XML format.
	 * @param xmlOutputOptions OcrXmlOutputOptions enumeration values
	 */
	public void saveXml(String fileName, OcrWriteXmlOptions xmlFormatOptions, int xmlOutputOptions) {
		if (fileName == null) {
			throw new ArgumentNullException("fileName");
		}

		saveXml(fileName, null, xmlFormatOptions, xmlOutputOptions);
	}

	/**
	 * Save the OCR information for this document as unformatted XML and return it as string.
	 * 
	 * @param xmlOutputOptions OcrXmlOutputOptions enumeration values
	 * @return the XML as a string
	 */
	public String saveXml(int xmlOutputOptions) {
		try {
			LeadDynamicStream stream = new LeadDynamicStream();
			byte[] bytesXML;
			try {
				OcrWriteXmlOptions xmlOptions = new OcrWriteXmlOptions();
				xmlOptions.setFormatted(false);

				saveXml(null, stream, xmlOptions, xmlOutputOptions);
				bytesXML = stream.toByteArray();
			} finally {
				stream.dispose();
			}
			// The XML bytes are decoded as UTF-8. Any failure, including the checked encoding
			// exception, is rethrown as a RasterException.
			return new String(bytesXML, "UTF-8");
		} catch (Throwable e) {
			throw RasterException.fromThrowable(e);
		}
	}

	/**
	 * Exactly one target is used: a non-null fileName wins, otherwise output goes to the stream.
	 */
	private void saveXml(String fileName, ILeadStream stream, OcrWriteXmlOptions xmlFormatOptions, int xmlOutputOptions) {
		LTOcrWriteXmlOptions options = Helper.convertWriteXmlOptions(xmlFormatOptions);
		int outputOptions = Helper.convertXmlOutputOptions(xmlOutputOptions);

		int ret = L_ERROR.SUCCESS.getValue();

		if (fileName != null) {
			ret = Ltocr.OcrDocumentSaveXml(_ocrDocumentHandle, fileName, options, outputOptions);
		} else {
			RasterStreamRedirects redirects = new RasterStreamRedirects();
			try {
				redirects.start(stream);
				ret = Ltocr.OcrDocumentSaveXml(_ocrDocumentHandle, "Stream", options, outputOptions);
			} finally {
				redirects.stop();
			}
		}

		ExceptionHelper.check(ret);
	}

	/**
	 * Reads and applies document zones information stored in an XML document to the pages in this document.
	 * @param fileName The name of the file from which the XML zones information is loaded.
	 */
	public void loadZones(String fileName) {
		if (fileName == null) {
			throw new ArgumentNullException("fileName");
		}
		checkIfOk();
		int pagesCount = _pages.size();
		int ret = L_ERROR.SUCCESS.getValue();
		// Native page numbers are 1-based while the list is 0-based. Every page reads the same
		// file, each using its own page number. The loop stops at the first failure, and pages
		// before it keep the zones already loaded.
		for (int i = 1; i <= pagesCount && ret == L_ERROR.SUCCESS.getValue(); i++) {
			ret = Ltocr.OcrPageLoadZonesFile(_pages.get(i - 1).getOcrPageHandle(), fileName, i);
		}
		ExceptionHelper.check(ret);
	}

	public void saveZones(String fileName, OcrWriteXmlOptions xmlFormatOptions) {
		if (fileName == null) {
			throw new ArgumentNullException("fileName");
		}
		checkIfOk();

		internalSaveZones(fileName, xmlFormatOptions);
	}

	private void internalSaveZones(String fileName, OcrWriteXmlOptions xmlFormatOptions) {
		LTOcrWriteXmlOptions xmlOptions = Helper.convertWriteXmlOptions(xmlFormatOptions);

		int ret = L_ERROR.SUCCESS.getValue();


		int pagesCount = _pages.size();

		// All pages write to the same file, each under its own page number. Writing stops at the
		// first failure.
		for (int i = 1; i <= pagesCount && ret == L_ERROR.SUCCESS.getValue(); i++) {
			ret = Ltocr.OcrPageSaveZonesFile(_pages.get(i - 1).getOcrPageHandle(), fileName, i, xmlOptions);
		}

		ExceptionHelper.check(ret);
	}

}
