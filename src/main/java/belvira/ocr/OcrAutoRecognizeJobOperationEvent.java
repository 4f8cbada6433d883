/*
 * Describes one operation of an auto-recognize job as an event: the job, the operation kind,
 * whether it is reported after the operation, the OCR document and page, the image page number,
 * the ltd file name, output format, document file name and the document writer in use. Everything
 * is fixed at construction except the status and the page image, which have setters and so can be
 * changed by whoever receives the event.
 */
package belvira.ocr;

import java.util.EventObject;

import belvira.RasterImage;
import belvira.document.writer.DocumentFormat;
import belvira.document.writer.DocumentWriter;

public class OcrAutoRecognizeJobOperationEvent extends EventObject {
	private static final long serialVersionUID = 1L;

	private OcrAutoRecognizeJob _job;
	private OcrAutoRecognizeManagerJobOperation _operation;
	private boolean _postOperation;
	private OcrDocument _document;
	private OcrPage _page;
	private RasterImage _pageImage;
	private int _imagePageNumber;
	private String _ltdFileName;
	private DocumentFormat _format;
	private String _documentFileName;
	private DocumentWriter _documentWriterInstance;

	private OcrAutoRecognizeManagerJobStatus _status;

	private OcrAutoRecognizeJobOperationEvent(Object source) {
		super(source);
	}

	/**
	 * EventObject rejects a null source with an IllegalArgumentException. The page image is not a
	 * parameter and stays null until setPageImage is called; the status starts as SUCCESS.
	 */
	public OcrAutoRecognizeJobOperationEvent(Object source, OcrAutoRecognizeJob job,
			OcrAutoRecognizeManagerJobOperation operation, boolean postOperation, OcrDocument document, OcrPage page,
			int imagePageNumber,
			String ltdFileName, DocumentFormat format, String documentFileName,
			DocumentWriter documentWriterInstance) {
		super(source);
		_job = job;
		_operation = operation;
		_postOperation = postOperation;
		_document = document;
		_page = page;
		_pageImage = null;
		_imagePageNumber = imagePageNumber;
		_ltdFileName = ltdFileName;
		_format = format;
		_documentFileName = documentFileName;
		_documentWriterInstance = documentWriterInstance;
		_status = OcrAutoRecognizeManagerJobStatus.SUCCESS;
	}

	public OcrAutoRecognizeManagerJobStatus getStatus() {
		return _status;
	}

	/**
	 * The only way to change the status after construction; without a call getStatus keeps
	 * returning SUCCESS.
	 */
	public void setStatus(OcrAutoRecognizeManagerJobStatus status) {
		_status = status;
	}

	public OcrAutoRecognizeJob getJob() {
		return _job;
	}

	public boolean isPostOperation() {
		return _postOperation;
	}

	public OcrAutoRecognizeManagerJobOperation getOperation() {
		return _operation;
	}

	public OcrDocument getDocument() {
		return _document;
	}

	public OcrPage getPage() {
		return _page;
	}

	public RasterImage getPageImage() {
		return _pageImage;
	}

	public void setPageImage(RasterImage pageImage) {
		_pageImage = pageImage;
	}

	public int getImagePageNumber() {
		return _imagePageNumber;
	}

	public String getLtdFileName() {
		return _ltdFileName;
	}

	public DocumentFormat getFormat() {
		return _format;
	}

	public String getDocumentFileName() {
		return _documentFileName;
	}

	public DocumentWriter getDocumentWriterInstance() {
		return _documentWriterInstance;
	}
}
