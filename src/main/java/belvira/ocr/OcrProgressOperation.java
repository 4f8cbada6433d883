package belvira.ocr;

import java.util.HashMap;

/**
 * The operation a progress report is about. The values are those of the native progress operations.
 */
public enum OcrProgressOperation
{
	/**
	 * Loading an image.
	 */
	LOAD_IMAGE(0),
	/**
	 * Saving an image.
	 */
	SAVE_IMAGE(1),
	/**
	 * Preprocessing a page image.
	 */
	PROCESS_IMAGE(2),
	/**
	 * Finding the zones of a page.
	 */
	FIND_ZONES(3),
	/**
	 * Recognizing a page.
	 */
	RECOGNIZE_FIRST_PASS(4),
	/**
	 * Preparing the pages of a document for saving.
	 */
	SAVE_DOCUMENT_PREPARE(5),
	/**
	 * Saving a document.
	 */
	SAVE_DOCUMENT(6),
	/**
	 * Converting the images of a document being saved.
	 */
	SAVE_DOCUMENT_CONVERT_IMAGE(7),
	/**
	 * Formatting the pages of a document.
	 */
	FORMATTING(8),
	/**
	 * Recognizing the OMR zones of a page.
	 */
	RECOGNIZE_OMR(9);

	private int intValue;
	private static HashMap<Integer, OcrProgressOperation> mappings;

	/**
	 * The map is created lazily because enum constructors run before static initializers, and they
	 * register themselves here.
	 */
	private static HashMap<Integer, OcrProgressOperation> getMappings()
	{
		if (mappings == null)
		{
			synchronized (OcrProgressOperation.class)
			{
				if (mappings == null)
				{
					mappings = new HashMap<Integer, OcrProgressOperation>();
				}
			}
		}
		return mappings;
	}

	private OcrProgressOperation(int value)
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
	public static OcrProgressOperation forValue(int value)
	{
		return getMappings().get(value);
	}
}
