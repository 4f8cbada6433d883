/*
 * Unchecked exception that carries a numeric code alongside the message; constructors without a
 * code set it to -1, and setCode can change it afterwards.
 */
package belvira.ocr;

public class OcrException extends RuntimeException
{
	private static final long serialVersionUID = 1L;
	private long _code ;
	public OcrException()
	{
	    super();
	    _code = -1;
	}

	public OcrException(String message)
	{
	    super(message);
	    _code = -1;
	}

	public OcrException(String message, RuntimeException innerException)
	{
	    super(message, innerException);
	    _code = -1;
	}
	
	public OcrException(String message, long code)
	{
	    super(message);
	    _code =code;
	}
	
	public OcrException(long code)
	{
	  super();
	  _code = code;
	}

	/**
	 * Final, so subclasses cannot change how the code is read.
	 */
	public final long getCode()
	{
		return _code;
	}

	public final void setCode(long value)
	{
	  _code = value; 
	}
}
