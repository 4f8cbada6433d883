/*
 * Maps the native engine's int note values to constants; only NONE, for 0, is registered, so
 * forValue returns null for any other value.
 */
package belvira.ocr;

import java.util.HashMap;

/**
 * Notes the native engine leaves on a zone after recognizing it.
 */
public enum NativeOcrZoneAfterRecognitionNotes
{
	/**
	 * No notes.
	 */
	NONE(0);

	private int intValue;
	private static HashMap<Integer, NativeOcrZoneAfterRecognitionNotes> mappings;

	private static HashMap<Integer, NativeOcrZoneAfterRecognitionNotes> getMappings()
	{
		if (mappings == null)
		{
			synchronized (NativeOcrZoneAfterRecognitionNotes.class)
			{
				if (mappings == null)
				{
					mappings = new HashMap<Integer, NativeOcrZoneAfterRecognitionNotes>();
				}
			}
		}
		return mappings;
	}

	private NativeOcrZoneAfterRecognitionNotes(int value)
	{
		intValue = value;
		// The map is made on first use because each constant is built before any static field
		// initializer of the enum would run.
		getMappings().put(value, this);
	}

	public int getValue()
	{
		return intValue;
	}

	public static NativeOcrZoneAfterRecognitionNotes forValue(int value)
	{
		return getMappings().get(value);
	}
}
