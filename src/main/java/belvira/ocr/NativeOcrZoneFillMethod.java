package belvira.ocr;

import java.util.HashMap;

/**
 * How the characters of a native zone are printed or written.
 */
public enum NativeOcrZoneFillMethod
{
	/**
	 * Machine-printed text.
	 */
	DEFAULT(0),
	/**
	 * Optical marks.
	 */
	OMR(1),
	/**
	 * Magnetic ink characters.
	 */
	MICR(2),
	/**
	 * The OCR-A font.
	 */
	OCR_A(3),
	/**
	 * CMC-7 magnetic ink characters.
	 */
	CMC7(4),
	/**
	 * Hand-printed characters.
	 */
	ICR(5),
	/**
	 * Not recognized.
	 */
	NO_RECOGNITION(6),
	/**
	 * Field data.
	 */
	FIELD_DATA(7);

	private int intValue;
	private static HashMap<Integer, NativeOcrZoneFillMethod> mappings;

	/**
	 * The map is created lazily because enum constructors run before static initializers, and they
	 * register themselves here.
	 */
	private static HashMap<Integer, NativeOcrZoneFillMethod> getMappings()
	{
		if (mappings == null)
		{
			synchronized (NativeOcrZoneFillMethod.class)
			{
				if (mappings == null)
				{
					mappings = new HashMap<Integer, NativeOcrZoneFillMethod>();
				}
			}
		}
		return mappings;
	}

	private NativeOcrZoneFillMethod(int value)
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
	public static NativeOcrZoneFillMethod forValue(int value)
	{
		return getMappings().get(value);
	}
}
