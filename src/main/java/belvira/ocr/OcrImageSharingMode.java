package belvira.ocr;

import java.util.HashMap;

/**
 * How a page made from an image shares that image.
 */
public enum OcrImageSharingMode
{
	/**
	 * The page does not own the image; the caller keeps it and disposes of it.
	 */
	NONE(0),
	/**
	 * The page owns the image and disposes of it with the page.
	 */
	AUTO_DISPOSE(1);

	private int intValue;
	private static HashMap<Integer, OcrImageSharingMode> mappings;

	/**
	 * The map is created lazily because enum constructors run before static initializers, and they
	 * register themselves here.
	 */
	private static HashMap<Integer, OcrImageSharingMode> getMappings()
	{
		if (mappings == null)
		{
			synchronized (OcrImageSharingMode.class)
			{
				if (mappings == null)
				{
					mappings = new HashMap<Integer, OcrImageSharingMode>();
				}
			}
		}
		return mappings;
	}

	private OcrImageSharingMode(int value)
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
	public static OcrImageSharingMode forValue(int value)
	{
		return getMappings().get(value);
	}
}
