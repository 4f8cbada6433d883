package belvira.ocr;

import java.util.HashMap;

/**
 * Which image of a page to get.
 */
public enum OcrPageType
{
	/**
	 * The image the page was made from.
	 */
	ORIGINAL(0),
	/**
	 * A copy of the page's image as the engine holds it now.
	 */
	CURRENT(1),
	/**
	 * The image the engine recognizes, after its own preprocessing.
	 */
	PROCESSING(2);

	private int intValue;
	private static HashMap<Integer, OcrPageType> mappings;

	/**
	 * The map is created lazily because enum constructors run before static initializers, and they
	 * register themselves here.
	 */
	private static HashMap<Integer, OcrPageType> getMappings()
	{
		if (mappings == null)
		{
			synchronized (OcrPageType.class)
			{
				if (mappings == null)
				{
					mappings = new HashMap<Integer, OcrPageType>();
				}
			}
		}
		return mappings;
	}

	private OcrPageType(int value)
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
	public static OcrPageType forValue(int value)
	{
		return getMappings().get(value);
	}
}
