package belvira.ocr;

/**
 * Records the image page and operation on which a job failed and the exception that was thrown.
 */
public class OcrAutoRecognizeManagerJobError {

    private int _imagePageNumber;

    private OcrAutoRecognizeManagerJobOperation _operation;

    private Exception _exception;

    /**
     * Retrieves the image page number upon which the error occurred.
     * 
     * @return The image page number upon which the error occurred.
     */
    public int getImagePageNumber() {
        return _imagePageNumber;
    }

    public void setImagePageNumber(int value) {
        _imagePageNumber = value;
    }

    /**
     * Retrieves the operation ({@link OcrAutoRecognizeManagerJobOperation}) on
     * which the error occurred.
     * 
     * @return The operation ({@link OcrAutoRecognizeManagerJobOperation}) on
     *         which the error occurred.
     */
    public OcrAutoRecognizeManagerJobOperation getOperation() {
        return _operation;
    }

    public void setOperation(OcrAutoRecognizeManagerJobOperation value) {
        _operation = value;
    }

    /**
     * Retrieves the exception which was thrown.
     * 
     * @return The exception which was thrown.
     */
    public Exception getException() {
        return _exception;
    }

    public void setException(Exception value) {
        _exception = value;
    }

    public OcrAutoRecognizeManagerJobError() {
    }

    public OcrAutoRecognizeManagerJobError(int imagePageNumber,
            OcrAutoRecognizeManagerJobOperation operation, Exception exception) {
        this._imagePageNumber = imagePageNumber;
        this._operation = operation;
        this._exception = exception;
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = false;
        // The class must match exactly, so an instance of a subclass never compares equal.
        if (obj != null && obj.getClass() == OcrAutoRecognizeManagerJobError.class) {
            OcrAutoRecognizeManagerJobError other = (OcrAutoRecognizeManagerJobError) obj;

            // Exceptions are compared by reference, so two errors holding distinct but equal
            // exception objects are not equal.
            if (other._imagePageNumber == _imagePageNumber
                    && other._operation == _operation
                    && other._exception == _exception) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Fields are joined with no separator: page 3 with LOAD_PAGE begins "3LOAD_PAGE". A null
     * operation throws NullPointerException here and in hashCode.
     */
    @Override
    public String toString() {
        return _imagePageNumber + _operation.toString()
                + (_exception != null ? _exception.toString() : "No exception");
    }

    @Override
    public int hashCode() {
        return Integer.valueOf(_imagePageNumber).hashCode()
                + _operation.hashCode()
                + (_exception == null ? 0 : _exception.hashCode());
    }

    /**
     * Shallow copy: the clone shares the same exception object.
     */
    @Override
    public OcrAutoRecognizeManagerJobError clone() {
        OcrAutoRecognizeManagerJobError clone = new OcrAutoRecognizeManagerJobError();
        clone._imagePageNumber = _imagePageNumber;
        clone._operation = _operation;
        clone._exception = _exception;

        return clone;
    }
}
