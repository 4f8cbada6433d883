/*
 * Holds the settings of one auto-recognize job: an image given either as a file name or as a
 * stream, a page range, the output format and document file name, an optional zones file, a job
 * name and opaque user data. Each constructor that takes an image sets one image source and nulls
 * the other. The document stream and image page count are never constructor parameters; they start
 * as null and 0 and change only through their setters. Equality and hashing cover the settings but
 * leave out both streams and the page count.
 */
package belvira.ocr;

import java.util.Objects;

import belvira.ILeadStream;
import belvira.document.writer.DocumentFormat;

public class OcrAutoRecognizeJobData {
	private String _imageFileName;
	private ILeadStream _imageStream;
	private int _firstPageNumber;
	private int _lastPageNumber;
	private DocumentFormat _format;
	private String _documentFileName;
	private String _zonesFileName;
	private String _jobName;
	private Object _userData;

	/**
	 * Not set by any constructor, and left out of equals, hashCode and toString, so changing them
	 * never changes how two jobs compare.
	 */
	private ILeadStream _documentStream;
	private int _imagePageCount;

	/**
	 * Leaves every field at its Java default, so unlike the other constructors the page numbers
	 * start as 0 and 0 rather than 1 and -1, and the format and all file names are null.
	 */
	public OcrAutoRecognizeJobData() {
	}

	/**
	 * Without an explicit range the job starts at page 1 with last page -1. The other file-name
	 * constructors differ only in also taking a zones file, an explicit range, or both.
	 */
	public OcrAutoRecognizeJobData(String imageFileName, DocumentFormat format, String documentFileName) {
		_imageFileName = imageFileName;
		_imageStream = null;
		_firstPageNumber = 1;
		_lastPageNumber = -1;
		_format = format;
		_documentFileName = documentFileName;
		_zonesFileName = null;
		_jobName = null;
		_userData = null;

		_documentStream = null;
		_imagePageCount = 0;
	}

	public OcrAutoRecognizeJobData(String imageFileName, String zonesFileName, DocumentFormat format,
			String documentFileName) {
		_imageFileName = imageFileName;
		_imageStream = null;
		_firstPageNumber = 1;
		_lastPageNumber = -1;
		_zonesFileName = zonesFileName;
		_format = format;
		_documentFileName = documentFileName;
		_jobName = null;
		_userData = null;

		_documentStream = null;
		_imagePageCount = 0;
	}

	public OcrAutoRecognizeJobData(String imageFileName, int firstPageNumber, int lastPageNumber, DocumentFormat format,
			String documentFileName) {
		_imageFileName = imageFileName;
		_imageStream = null;
		_firstPageNumber = firstPageNumber;
		_lastPageNumber = lastPageNumber;
		_format = format;
		_documentFileName = documentFileName;
		_zonesFileName = null;
		_jobName = null;
		_userData = null;

		_documentStream = null;
		_imagePageCount = 0;
	}

	public OcrAutoRecognizeJobData(String imageFileName, int firstPageNumber, int lastPageNumber, String zonesFileName,
			DocumentFormat format, String documentFileName) {
		_imageFileName = imageFileName;
		_imageStream = null;
		_firstPageNumber = firstPageNumber;
		_lastPageNumber = lastPageNumber;
		_format = format;
		_documentFileName = documentFileName;
		_zonesFileName = zonesFileName;
		_jobName = null;
		_userData = null;

		_documentStream = null;
		_imagePageCount = 0;
	}

	/**
	 * Stream counterparts of the file-name constructors: the image file name is null and the
	 * stream is stored instead, with the same page-range and zones defaults.
	 */
	public OcrAutoRecognizeJobData(ILeadStream imageStream, DocumentFormat format, String documentFileName) {
		_imageFileName = null;
		_imageStream = imageStream;
		_firstPageNumber = 1;
		_lastPageNumber = -1;
		_format = format;
		_documentFileName = documentFileName;
		_zonesFileName = null;
		_jobName = null;
		_userData = null;

		_documentStream = null;
		_imagePageCount = 0;
	}

	public OcrAutoRecognizeJobData(ILeadStream imageStream, String zonesFileName, DocumentFormat format,
			String documentFileName) {
		_imageFileName = null;
		_imageStream = imageStream;
		_firstPageNumber = 1;
		_lastPageNumber = -1;
		_zonesFileName = zonesFileName;
		_format = format;
		_documentFileName = documentFileName;
		_jobName = null;
		_userData = null;

		_documentStream = null;
		_imagePageCount = 0;
	}
	
	public OcrAutoRecognizeJobData(ILeadStream imageStream, int firstPageNumber, int lastPageNumber, DocumentFormat format, String documentFileName) {
		_imageFileName = null;
		_imageStream = imageStream;
		_firstPageNumber = firstPageNumber;
		_lastPageNumber = lastPageNumber;
		_format = format;
		_documentFileName = documentFileName;
		_zonesFileName = null;
		_jobName = null;
		_userData = null;

		_documentStream = null;
		_imagePageCount = 0;
	}
	
	public OcrAutoRecognizeJobData(ILeadStream imageStream, int firstPageNumber, int lastPageNumber, String zonesFileName, DocumentFormat format, String documentFileName) {
		_imageFileName = null;
		_imageStream = imageStream;
		_firstPageNumber = firstPageNumber;
		_lastPageNumber = lastPageNumber;
		_format = format;
		_documentFileName = documentFileName;
		_zonesFileName = zonesFileName;
		_jobName = null;
		_userData = null;

		_documentStream = null;
		_imagePageCount = 0;
	}

	public String getImageFileName() {
		return _imageFileName;
	}

	public void setImageFileName(String imageFileName) {
		_imageFileName = imageFileName;
	}

	public ILeadStream getImageStream() {
		return _imageStream;
	}

	public void setImageStream(ILeadStream imageStream) {
		_imageStream = imageStream;
	}

	public int getFirstPageNumber() {
		return _firstPageNumber;
	}

	/**
	 * Neither page setter checks its value, so any int is stored, including a first page above the
	 * last.
	 */
	public void setFirstPageNumber(int firstPageNumber) {
		_firstPageNumber = firstPageNumber;
	}

	public int getLastPageNumber() {
		return _lastPageNumber;
	}

	public void setLastPageNumber(int lastPageNumber) {
		_lastPageNumber = lastPageNumber;
	}

	public String getZonesFileName() {
		return _zonesFileName;
	}

	public void setZonesFileName(String zonesFileName) {
		_zonesFileName = zonesFileName;
	}

	public DocumentFormat getFormat() {
		return _format;
	}

	public void setFormat(DocumentFormat format) {
		_format = format;
	}

	public String getDocumentFileName() {
		return _documentFileName;
	}

	public void setDocumentFileName(String documentFileName) {
		_documentFileName = documentFileName;
	}

	public ILeadStream getDocumentStream() {
		return _documentStream;
	}

	/**
	 * The parameter shares the field's name, so the this. prefix is what makes the assignment
	 * reach the field; without it the parameter would be assigned to itself.
	 */
	public void setDocumentStream(ILeadStream _documentStream) {
		this._documentStream = _documentStream;
	}

	public int getImagePageCount() {
		return _imagePageCount;
	}

	public void setImagePageCount(int imagePageCount) {
		_imagePageCount = imagePageCount;
	}

	public String getJobName() {
		return _jobName;
	}

	public void setJobName(String jobName) {
		_jobName = jobName;
	}

	public Object getUserData() {
		return _userData;
	}

	public void setUserData(Object userData) {
		_userData = userData;
	}

	@Override
	public boolean equals(Object o) {
		// Requires the exact class, so an instance of a subclass never equals one of this class.
		// Strings compare by content through Objects.equals, which treats two nulls as equal,
		// while the format and user data compare by reference. Both streams and the page count are
		// ignored, so two jobs reading different streams with otherwise equal settings are equal.
		boolean result = false;
		if (o != null && o.getClass() == OcrAutoRecognizeJobData.class) {
			OcrAutoRecognizeJobData other = (OcrAutoRecognizeJobData) o;
			if (Objects.equals(other._imageFileName, _imageFileName) && other._firstPageNumber == _firstPageNumber
					&& other._lastPageNumber == _lastPageNumber && other._format == _format
					&& Objects.equals(other._documentFileName, _documentFileName) && Objects.equals(other._zonesFileName, _zonesFileName)
					&& Objects.equals(other._jobName, _jobName) && other._userData == _userData) {
				result = true;
			}
		}
		return result;
	}

	@Override

	public String toString() {
		// Fields are joined by single spaces with the job name last and no trailing space; for
		// example a.tif, pages 1 to -1, a null format, out.pdf and no zones or job name give
		// "a.tif 1 -1 null out.pdf null null".
		String imageFileName = _imageFileName + " ";
		String firstPageNumber = _firstPageNumber + " ";
		String lastPageNumber = _lastPageNumber + " ";
		// Null fields, the format among them, print as "null", and user data is not printed.
		String format = _format + " ";
		String documentFileName = _documentFileName + " ";
		String zonesFileName = _zonesFileName + " ";

		return imageFileName + firstPageNumber + lastPageNumber + format + documentFileName + zonesFileName + _jobName;
	}

	@Override
	public int hashCode() {
		// Sums the field hashes, letting int overflow wrap. User data goes through
		// Objects.hashCode while equals compares it by identity, and identical objects share a
		// hash, so equal jobs still hash alike.
		return Objects.hashCode(_imageFileName) + Integer.valueOf(_firstPageNumber).hashCode()
				+ Integer.valueOf(_lastPageNumber).hashCode() + Objects.hashCode(_format)
				+ Objects.hashCode(_documentFileName) + Objects.hashCode(_zonesFileName)
				+ Objects.hashCode(_jobName) + Objects.hashCode(_userData);
	}
}
