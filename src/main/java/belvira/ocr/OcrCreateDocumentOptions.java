package belvira.ocr;

import java.util.HashMap;

/**
 * Options for creating a document. The values are bits that can be OR-ed.
 */
public enum OcrCreateDocumentOptions
{
	/**
	 * A document kept in a file.
	 */
	NONE(0x0000),
	/**
	 * A document kept in memory.
	 */
	IN_MEMORY(0x0001);

	private int intValue;
	private static HashMap<Integer, OcrCreateDocumentOptions> mappings;

	/**
	 * The map is created lazily because enum constructors run before static initializers, and they
	 * register themselves here.
	 */
	private static HashMap<Integer, OcrCreateDocumentOptions> getMappings()
	{
		if (mappings == null)
		{
			synchronized (OcrCreateDocumentOptions.class)
			{
				if (mappings == null)
				{
					mappings = new HashMap<Integer, OcrCreateDocumentOptions>();
				}
			}
		}
		return mappings;
	}

	private OcrCreateDocumentOptions(int value)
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
	public static OcrCreateDocumentOptions forValue(int value)
	{
		return getMappings().get(value);
	}
}
