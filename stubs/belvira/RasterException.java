// Stand-in for the imaging kernel's exception: unchecked, carrying a RasterExceptionCode.
package belvira;

public class RasterException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	private final RasterExceptionCode _code;

	public RasterException(RasterExceptionCode code) {
		this(code, code.getDescription(), null);
	}

	private RasterException(RasterExceptionCode code, String message, Throwable cause) {
		super(message, cause);
		_code = code;
	}

	public RasterExceptionCode getCode() {
		return _code;
	}

	/** Throws for a failure code (zero or negative); SUCCESS and every other positive value pass. */
	public static void checkErrorCode(int code) {
		if (code > 0)
			return;
		RasterExceptionCode c = RasterExceptionCode.forValue(code);
		if (c.getValue() == code)
			throw new RasterException(c);
		throw new RasterException(c, c.getDescription() + " (error " + code + ")", null);
	}

	/** Always throws, with the given code. */
	public static void checkErrorCode(RasterExceptionCode code) {
		throw new RasterException(code == null ? RasterExceptionCode.FAILURE : code);
	}

	/** The throwable itself when it is a RasterException, else a RasterException that wraps it. */
	public static RasterException fromThrowable(Throwable t) {
		if (t instanceof RasterException)
			return (RasterException) t;
		if (t instanceof OutOfMemoryError)
			return new RasterException(RasterExceptionCode.NO_MEMORY, RasterExceptionCode.NO_MEMORY.getDescription(), t);
		if (t instanceof IllegalArgumentException || t instanceof NullPointerException)
			return new RasterException(RasterExceptionCode.INVALID_PARAMETER, String.valueOf(t.getMessage()), t);
		String message = t == null ? RasterExceptionCode.FAILURE.getDescription() : (t.getMessage() != null ? t.getMessage() : t.toString());
		return new RasterException(RasterExceptionCode.FAILURE, message, t);
	}
}
