// Stand-in for the imaging kernel's native status codes (L_ERROR). SUCCESS is positive; failures are
// negative and share their numbers with RasterExceptionCode.
package belvira;

public enum L_ERROR {
	SUCCESS(1),
	ERROR_NO_MEMORY(-1),
	ERROR_NO_BITMAP(-2),
	ERROR_FILE_READ(-4),
	ERROR_FILE_WRITE(-5),
	ERROR_FILE_FORMAT(-6),
	ERROR_FILE_NOT_FOUND(-7),
	ERROR_FILE_OPEN(-8),
	ERROR_INV_PARAMETER(-9),
	ERROR_FEATURE_NOT_SUPPORTED(-11),
	ERROR_INV_STREAM(-14),
	ERROR_USER_ABORT(-100);

	private final int _value;

	L_ERROR(int value) {
		_value = value;
	}

	public int getValue() {
		return _value;
	}
}
