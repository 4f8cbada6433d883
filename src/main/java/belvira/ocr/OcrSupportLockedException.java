package belvira.ocr;

/**
 * Represents the exception thrown when OCR support is locked and an unlock code is required to enable it.
 * 
 */
public class OcrSupportLockedException extends RuntimeException {
	/**
	 * The version is fixed. Changing it makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 0x1L;

	private OcrSupportLockedExceptionType _supportType;

	public OcrSupportLockedException() {

		// Constructors that take no type default to OCR.
		_supportType = OcrSupportLockedExceptionType.OCR;
	}

	public OcrSupportLockedException(String message) {
		super(message);

		_supportType = OcrSupportLockedExceptionType.OCR;
	}

	public OcrSupportLockedException(String message, RuntimeException exception) {
		super(message, exception);
		_supportType = OcrSupportLockedExceptionType.OCR;
	}

	/**
	 * Create a new instance of the <see cref="OcrSupportLockedException"/> class, specifying the lock type for this exception
	 * 
	 * @param message
	 * @param supportType
	 */
	public OcrSupportLockedException(String message, OcrSupportLockedExceptionType supportType) {
		super(message);

		// The type is stored as given, including null.
		_supportType = supportType;
	}

	/**
	 * Create a new instance of the <see cref="OcrSupportLockedException"/> class, specifying the lock type for this exception
	 * 
	 * @param supportType
	 */
	public OcrSupportLockedException(OcrSupportLockedExceptionType supportType) {
		// The message is built from the constant name, so ICR gives "ICR support for this engine
		// is locked". A null supportType throws here.
		super(supportType.toString() + " support for this engine is locked");

		_supportType = supportType;
	}

	/**
	 * Gets the support type that is locked, specified with <see cref="OcrSupportLockedExceptionType"/>
	 */
	public final OcrSupportLockedExceptionType getSupportType() {
		return _supportType;
	}

	public final void setSupportType(OcrSupportLockedExceptionType value) {
		_supportType = value;
	}
}
