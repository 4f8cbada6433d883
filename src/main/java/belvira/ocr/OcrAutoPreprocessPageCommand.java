package belvira.ocr;

import java.util.HashMap;

/**
 * A page preprocessing step. The values are the native command bits, so they can be OR-ed.
 */
public enum OcrAutoPreprocessPageCommand
{
	/**
	 * Straightens a page that was scanned at a small angle.
	 */
	DESKEW(0x1),
	/**
	 * Turns a page that lies on its side or upside down.
	 */
	ROTATE(0x2),
	/**
	 * Turns a page of light text on a dark background into dark text on a light one.
	 */
	INVERT(0x4),
	/**
	 * Every preprocessing step.
	 */
	ALL(0xFF);

	private int intValue;
	private static HashMap<Integer, OcrAutoPreprocessPageCommand> mappings;

	/**
	 * The map is created lazily because enum constructors run before static initializers, and they
	 * register themselves here.
	 */
	private static HashMap<Integer, OcrAutoPreprocessPageCommand> getMappings()
	{
		if (mappings == null)
		{
			synchronized (OcrAutoPreprocessPageCommand.class)
			{
				if (mappings == null)
				{
					mappings = new HashMap<Integer, OcrAutoPreprocessPageCommand>();
				}
			}
		}
		return mappings;
	}

	private OcrAutoPreprocessPageCommand(int value)
	{
		intValue = value;
		getMappings().put(value, this);
	}

	public int getValue()
	{
		return intValue;
	}

	/**
	 * Returns null for a value with no constant.
	 */
	public static OcrAutoPreprocessPageCommand forValue(int value)
	{
		return getMappings().get(value);
	}
}
