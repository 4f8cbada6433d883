/*
 * Maps an engine kind to its integer code and back; forValue returns null for any code but 0.
 */
package belvira.ocr;

import java.util.HashMap;

public enum OcrEngineType 
{
	LEAD(0);
	private int intValue;
    private static HashMap<Integer, OcrEngineType> mappings;
	private static HashMap<Integer, OcrEngineType> getMappings() 
	{
		// Created here because enum constructors run before static initializers, so the table
		// would not yet exist otherwise.
		if(mappings == null)
		{
			synchronized (OcrEngineType.class)
			{
				if(mappings == null)
				{
					mappings = new HashMap<Integer, OcrEngineType>();
				}
			}			
		}
		return mappings;
	}

	private OcrEngineType(int value) 
	{
		intValue = value;
		OcrEngineType.getMappings().put(value, this);
	}

	public int getValue() 
	{
		return intValue;
	}


	public static OcrEngineType forValue(int value) 
	{
		return getMappings().get(value);
	}

}
