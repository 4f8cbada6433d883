package belvira.ocr;

import java.util.HashMap;

/**
 * The native module that recognizes a zone.
 */
public enum NativeOcrZoneRecognitionModule
{
	/**
	 * The engine chooses.
	 */
	AUTO(0),
	/**
	 * The optical mark module.
	 */
	OMR(1),
	/**
	 * The hand-printed character module.
	 */
	ICR_CHARACTER(2);

	private int intValue;
	private static HashMap<Integer, NativeOcrZoneRecognitionModule> mappings;

	/**
	 * The map is created lazily because enum constructors run before static initializers, and they
	 * register themselves here.
	 */
	private static HashMap<Integer, NativeOcrZoneRecognitionModule> getMappings()
	{
		if (mappings == null)
		{
			synchronized (NativeOcrZoneRecognitionModule.class)
			{
				if (mappings == null)
				{
					mappings = new HashMap<Integer, NativeOcrZoneRecognitionModule>();
				}
			}
		}
		return mappings;
	}

	private NativeOcrZoneRecognitionModule(int value)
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
	public static NativeOcrZoneRecognitionModule forValue(int value)
	{
		return getMappings().get(value);
	}
}
