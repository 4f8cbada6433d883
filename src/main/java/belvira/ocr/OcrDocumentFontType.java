package belvira.ocr;

import java.util.HashMap;

/**
 * The kinds of font a saved document uses. The value is the index of the font in a font names list.
 */
public enum OcrDocumentFontType
{
	/**
	 * A proportional serif font.
	 */
	PROPORTIONAL_SERIF(0),
	/**
	 * A proportional sans serif font.
	 */
	PROPORTIONAL_SANS_SERIF(1),
	/**
	 * A fixed-pitch serif font.
	 */
	FIXED_SERIF(2),
	/**
	 * A fixed-pitch sans serif font.
	 */
	FIXED_SANS_SERIF(3),
	/**
	 * The font for hand-printed (ICR) text.
	 */
	ICR(4),
	/**
	 * The font for MICR text.
	 */
	MICR(5);

	private int intValue;
	private static HashMap<Integer, OcrDocumentFontType> mappings;

	/**
	 * The map is created lazily because enum constructors run before static initializers, and they
	 * register themselves here.
	 */
	private static HashMap<Integer, OcrDocumentFontType> getMappings()
	{
		if (mappings == null)
		{
			synchronized (OcrDocumentFontType.class)
			{
				if (mappings == null)
				{
					mappings = new HashMap<Integer, OcrDocumentFontType>();
				}
			}
		}
		return mappings;
	}

	private OcrDocumentFontType(int value)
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
	public static OcrDocumentFontType forValue(int value)
	{
		return getMappings().get(value);
	}
}
