/*
 * Converts the zone recognition options to and from their native int codes, through a map that the
 * constants fill as they are built.
 */
package belvira.ocr;

import java.util.HashMap;

/**
 * Options for recognizing a native zone.
 */
public enum NativeOcrZoneRecognitionOptions
{
	/**
	 * No options.
	 */
	NONE(0);

	private int intValue;
	/**
	 * Has no initializer, because one would run after the constants are built and replace the map
	 * they filled with an empty one.
	 */
	private static HashMap<Integer, NativeOcrZoneRecognitionOptions> mappings;

	private static HashMap<Integer, NativeOcrZoneRecognitionOptions> getMappings()
	{
		if (mappings == null)
		{
			synchronized (NativeOcrZoneRecognitionOptions.class)
			{
				if (mappings == null)
				{
					mappings = new HashMap<Integer, NativeOcrZoneRecognitionOptions>();
				}
			}
		}
		return mappings;
	}

	private NativeOcrZoneRecognitionOptions(int value)
	{
		intValue = value;
		getMappings().put(value, this);
	}

	public int getValue()
	{
		return intValue;
	}

	public static NativeOcrZoneRecognitionOptions forValue(int value)
	{
		return getMappings().get(value);
	}
}
