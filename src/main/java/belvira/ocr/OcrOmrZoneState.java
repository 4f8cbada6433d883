package belvira.ocr;

import java.util.HashMap;

/**
 * The state of an OMR field. The value indexes the state recognition characters.
 */
public enum OcrOmrZoneState
{
	/**
	 * The field is not marked.
	 */
	UNFILLED(0),
	/**
	 * The field is marked.
	 */
	FILLED(1);

	private int intValue;
	private static HashMap<Integer, OcrOmrZoneState> mappings;

	/**
	 * The map is created lazily because enum constructors run before static initializers, and they
	 * register themselves here.
	 */
	private static HashMap<Integer, OcrOmrZoneState> getMappings()
	{
		if (mappings == null)
		{
			synchronized (OcrOmrZoneState.class)
			{
				if (mappings == null)
				{
					mappings = new HashMap<Integer, OcrOmrZoneState>();
				}
			}
		}
		return mappings;
	}

	private OcrOmrZoneState(int value)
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
	public static OcrOmrZoneState forValue(int value)
	{
		return getMappings().get(value);
	}
}
