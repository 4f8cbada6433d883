/*
 * Converts the XML encoding setting to and from its native int code, through a map that the
 * constants fill while being built.
 */
package belvira.ocr;

import java.util.HashMap;

/**
 * The encoding of XML written by the engine.
 */
public enum OcrXmlEncoding
{
	/**
	 * UTF-8.
	 */
	UTF8(0);

	private int intValue;
	private static HashMap<Integer, OcrXmlEncoding> mappings;

	private static HashMap<Integer, OcrXmlEncoding> getMappings()
	{
		if (mappings == null)
		{
			synchronized (OcrXmlEncoding.class)
			{
				if (mappings == null)
				{
					mappings = new HashMap<Integer, OcrXmlEncoding>();
				}
			}
		}
		return mappings;
	}

	private OcrXmlEncoding(int value)
	{
		intValue = value;
		getMappings().put(value, this);
	}

	public int getValue()
	{
		return intValue;
	}

	public static OcrXmlEncoding forValue(int value)
	{
		// Returns null for a code that no constant has. With UTF8 as 0, forValue(1) gives null.
		return getMappings().get(value);
	}
}
