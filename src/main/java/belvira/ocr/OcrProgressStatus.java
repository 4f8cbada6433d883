package belvira.ocr;

import java.util.HashMap;

/**
 * What a progress listener tells the engine to do next.
 */
public enum OcrProgressStatus
{
	/**
	 * Go on with the operation.
	 */
	CONTINUE(0),
	/**
	 * Stop the operation.
	 */
	ABORT(1);

	private int intValue;
	private static HashMap<Integer, OcrProgressStatus> mappings;

	/**
	 * The map is created lazily because enum constructors run before static initializers, and they
	 * register themselves here.
	 */
	private static HashMap<Integer, OcrProgressStatus> getMappings()
	{
		if (mappings == null)
		{
			synchronized (OcrProgressStatus.class)
			{
				if (mappings == null)
				{
					mappings = new HashMap<Integer, OcrProgressStatus>();
				}
			}
		}
		return mappings;
	}

	private OcrProgressStatus(int value)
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
	public static OcrProgressStatus forValue(int value)
	{
		return getMappings().get(value);
	}
}
