/*
 * Snapshot of OCR progress: page range, current page, operation and percentage can be read by
 * anyone but are set only inside the package, while status is the one value a caller can write
 * back.
 */
package belvira.ocr;

/** Specifies the progress data of an OCR operation. */

public class OcrProgressData {
	public int getFirstPageIndex() {
		return _firstPageIndex;
	}
	public int getLastPageIndex() {
		return _lastPageIndex;
	}
	public int getCurrentPageIndex() {
		return _currentPageIndex;
	}
	public OcrProgressOperation getOperation() {
		return _operation;
	}
	public int getPercentage() {
		return _percentage;
	}
	
	/**
	 * Gets and sets a value that indicates whether to continue or cancel the OCR operation. 
	 */
	public OcrProgressStatus getStatus() {
		return _status;
	}
	public void setStatus(OcrProgressStatus status) {
		_status = status;
	}

	void setPageIndices(int firstPageIndex, int lastPageIndex) {
		_firstPageIndex = firstPageIndex;
		_lastPageIndex = lastPageIndex;
	}
	void setCurrentPageIndex(int currentPageIndex) {
		_currentPageIndex = currentPageIndex;
	}
	void setOperation(OcrProgressOperation operation) {
		_operation = operation;
	}
	void setPercentage(int percentage) {
		_percentage = percentage;
	}

	/**
	 * Copies all six fields into a new object, so later setter calls on either one do not affect
	 * the other.
	 */
	OcrProgressData internalClone() {
		OcrProgressData result = new OcrProgressData();
		result._firstPageIndex = this._firstPageIndex;
		result._lastPageIndex = this._lastPageIndex;
		result._currentPageIndex = this._currentPageIndex;
		result._operation = this._operation;
		result._percentage = this._percentage;
		result._status = this._status;
		return result;
	}
	
	/**
	 * Converts the native progress structure; status is not read from it and always starts as
	 * CONTINUE.
	 */
	static OcrProgressData fromProgressData(LTOcrProgressData progressData) {
		OcrProgressData result = new OcrProgressData();
		result._firstPageIndex = progressData._FirstPageIndex;
		result._lastPageIndex = progressData._LastPageIndex;
		result._currentPageIndex = progressData._CurrentPageIndex;
		result._operation = Helper.mapOcrProgressOperation(progressData._Operation);
		result._percentage = progressData._Percentage;
		result._status = OcrProgressStatus.CONTINUE;
		return result;
	}

	/**
	 * Until filled in, an object reports page indices of 0, operation LOAD_IMAGE, 0 percent and
	 * status CONTINUE.
	 */
	private int _firstPageIndex = 0;
	private int _lastPageIndex = 0;
	private int _currentPageIndex = 0;
	private OcrProgressOperation _operation = OcrProgressOperation.LOAD_IMAGE;
	private int _percentage = 0;
	private OcrProgressStatus _status = OcrProgressStatus.CONTINUE;
}
