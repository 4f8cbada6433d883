package belvira.ocr;

import java.util.HashMap;

/**
 * Why the engine asks for one of its runtime files.
 */
public enum OcrRuntimeFileMode
{
	/**
	 * The engine asks whether the file exists.
	 */
	EXISTS(0),
	/**
	 * The engine opens the file to read it.
	 */
	OPEN(1),
	/**
	 * The engine is done with the file.
	 */
	CLOSE(2);

	private int intValue;
	private static HashMap<Integer, OcrRuntimeFileMode> mappings;

	/**
	 * The map is created lazily because enum constructors run before static initializers, and they
	 * register themselves here.
	 */
	private static HashMap<Integer, OcrRuntimeFileMode> getMappings()
	{
		if (mappings == null)
		{
			synchronized (OcrRuntimeFileMode.class)
			{
				if (mappings == null)
				{
					mappings = new HashMap<Integer, OcrRuntimeFileMode>();
				}
			}
		}
		return mappings;
	}

	private OcrRuntimeFileMode(int value)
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
	public static OcrRuntimeFileMode forValue(int value)
	{
		return getMappings().get(value);
	}
}
