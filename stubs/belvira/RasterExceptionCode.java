// Stand-in for the imaging kernel's exception codes. The numbers are those of L_ERROR, so a native status
// converts with forValue(code) and back with getValue().
package belvira;

public enum RasterExceptionCode {
	SUCCESS(1, "Success"),
	FAILURE(0, "Failure"),
	NO_MEMORY(-1, "Not enough memory available"),
	NO_BITMAP(-2, "Invalid bitmap"),
	MEMORY_TOO_LOW(-3, "Not enough memory for this operation"),
	FILE_READ(-4, "Error reading from the file"),
	FILE_WRITE(-5, "Error writing to the file"),
	FILE_FORMAT(-6, "Invalid or unsupported file format"),
	FILE_NOT_FOUND(-7, "File not found"),
	FILE_OPEN(-8, "Error opening the file"),
	INVALID_PARAMETER(-9, "Invalid parameter passed"),
	INVALID_RANGE(-10, "Value out of range"),
	FEATURE_NOT_SUPPORTED(-11, "Feature not supported"),
	INVALID_STREAM(-14, "Invalid stream for this operation"),
	USER_ABORT(-100, "Operation aborted by the user");

	private final int _value;
	private final String _description;

	RasterExceptionCode(int value, String description) {
		_value = value;
		_description = description;
	}

	public int getValue() {
		return _value;
	}

	String getDescription() {
		return _description;
	}

	/** The code with this value; FAILURE for a value that names no code (e.g. an engine's own code). */
	public static RasterExceptionCode forValue(int value) {
		for (RasterExceptionCode c : values()) {
			if (c._value == value)
				return c;
		}
		return FAILURE;
	}
}
