package belvira.ocr;

import java.util.HashMap;

/**
 * The zone types of the native engine. The values are the matching OcrZoneType values.
 */
public enum NativeOcrZoneType
{
	/**
	 * A text zone.
	 */
	TEXT(0),
	/**
	 * A table zone.
	 */
	TABLE(1),
	/**
	 * A graphic zone, which is not recognized.
	 */
	GRAPHIC(2);

	private int intValue;
	private static HashMap<Integer, NativeOcrZoneType> mappings;

	/**
	 * The map is created lazily because enum constructors run before static initializers, and they
	 * register themselves here.
	 */
	private static HashMap<Integer, NativeOcrZoneType> getMappings()
	{
		if (mappings == null)
		{
			synchronized (NativeOcrZoneType.class)
			{
				if (mappings == null)
				{
					mappings = new HashMap<Integer, NativeOcrZoneType>();
				}
			}
		}
		return mappings;
	}

	private NativeOcrZoneType(int value)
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
	public static NativeOcrZoneType forValue(int value)
	{
		return getMappings().get(value);
	}
}
