/*
 * Converts the zone parser setting to and from its native int code. Each constant files itself in
 * a shared map as it is built, and forValue looks codes up there.
 */
package belvira.ocr;

import java.util.HashMap;

/**
 * How the native engine parses a page into zones.
 */
public enum NativeOcrZoneParser
{
	/**
	 * The engine chooses.
	 */
	AUTO(0);

	private int intValue;
	private static HashMap<Integer, NativeOcrZoneParser> mappings;

	/**
	 * Enum constructors may not read this static field directly, so they reach the map through
	 * here.
	 */
	private static HashMap<Integer, NativeOcrZoneParser> getMappings()
	{
		if (mappings == null)
		{
			synchronized (NativeOcrZoneParser.class)
			{
				if (mappings == null)
				{
					mappings = new HashMap<Integer, NativeOcrZoneParser>();
				}
			}
		}
		return mappings;
	}

	private NativeOcrZoneParser(int value)
	{
		intValue = value;
		getMappings().put(value, this);
	}

	public int getValue()
	{
		return intValue;
	}

	public static NativeOcrZoneParser forValue(int value)
	{
		return getMappings().get(value);
	}
}
