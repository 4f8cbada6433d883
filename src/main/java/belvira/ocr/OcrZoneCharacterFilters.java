package belvira.ocr;

import java.util.HashMap;

//--------------------------------------------------------------------------------------//
/** Character filter flags that restrict which characters a zone recognizes. */
//--------------------------------------------------------------------------------------//
public enum OcrZoneCharacterFilters {
	/** NONE: No characters are included.*/
	NONE(0x0),
		
	/** DIGIT: Digit characters are included.*/
	DIGIT(0x1),
		
	/** UPPERCASE: Uppercase letters are included.*/
	UPPERCASE(0x2),
		
	/** LOWERCASE: Lowercase letters are included.*/
	LOWERCASE(0x4),
		
	/** PUNCTUATION: Punctuation characters are included.*/
	PUNCTUATION(0x8),
		
	/** MISCELLANEOUS: Miscellaneous characters are included.*/
	MISCELLANEOUS(0x10),
		
	/** PLUS: Plus characters are included. */
	PLUS(0x20),
		
	/** ALL: Digit, uppercase, lowercase, punctuation and miscellaneous characters are included.*/
	ALL( DIGIT.getValue() | UPPERCASE.getValue() | LOWERCASE.getValue() | PUNCTUATION.getValue() | MISCELLANEOUS.getValue() ),
		
	/** ALPHA: Uppercase and lowercase letters are included. */
	ALPHA(UPPERCASE.getValue() | LOWERCASE.getValue() ),
		
	/** NUMBERS: Digit and plus characters are included. */
	NUMBERS(DIGIT.getValue() | PLUS.getValue());
	
	//--------------------------------------------------------------------------------------//
	private int intValue;
	/**
	 * Built lazily because enum constructors run before the enum's static initializers. A map
	 * initialized in its declaration would still be null when the first constructor calls put.
	 */
	private static HashMap<Integer, OcrZoneCharacterFilters> mappings;

	//--------------------------------------------------------------------------------------//
	private static HashMap<Integer, OcrZoneCharacterFilters> getMappings() {
		if (mappings == null) {
			synchronized (OcrZoneCharacterFilters.class) {
				if (mappings == null) {
					mappings = new HashMap<Integer, OcrZoneCharacterFilters>();
				}
			}
		}
		return mappings;
	}

	//--------------------------------------------------------------------------------------//
	private OcrZoneCharacterFilters(int value) {
		intValue = value;
		// Each constant registers its own value. This gives ALL = 0x1F, ALPHA = 0x6 and NUMBERS =
		// 0x21.
		OcrZoneCharacterFilters.getMappings().put(value, this);
	}

	//--------------------------------------------------------------------------------------//
	public int getValue() {
		return intValue;
	}

	//--------------------------------------------------------------------------------------//
	public static OcrZoneCharacterFilters forValue(int value) {
		// Only exact constant values map. A combination with no constant of its own, such as 0x3,
		// returns null.
		return getMappings().get(value);
	}
}
