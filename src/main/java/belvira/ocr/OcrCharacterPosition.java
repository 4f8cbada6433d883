package belvira.ocr;

/**
 * Values are powers of two, with NONE as 0.
 */
public enum OcrCharacterPosition
{	
	/**
	* The character is located in the middle of a line.
	*/
	NONE (0, "None"),

	/**
	* The character is located at the end of a line.
	*/
	END_OF_LINE (1, "EndOfLine"),

	/**
	* The character is located at the end of a paragraph.
	*/
	END_OF_PARAGRAPH (2, "EndOfParagraph"),

	/**
	* The character is located at the end of a word.
	*/
	END_OF_WORD (4, "EndOfWord"),

	/**
	* The character is located at the end of a zone.
	*/
	END_OF_ZONE (8, "EndOfZone"),

	/**
	* The character is located at the end of a page.
	*/
	END_OF_PAGE (16, "EndOfPage"),

	/**
	* The character is located at the end of a cell.
	*/
	END_OF_CELL (32, "EndOfCell");

	/**
	* Gets the value of the member.
	*/
	public int getValue() {
		return _value;
	}

   /**
	* Gets the name of the member.
	*/
	@Override
	public String toString() {
		return _name;
	}

   /**
	* Gets the enum constant of the value.
	*/
	public static OcrCharacterPosition forValue(int value) {
		// Keys are Long, so the int is widened first. An Integer key never equals a Long, and the
		// lookup would always return null.
		return getMappings().get((long)value);
	}

	/**
	 * Tries the exact name first and then a decimal integer. Anything else, including null, throws
	 * IllegalArgumentException.
	 */
	public static int internalForValue(String name) {
		OcrCharacterPosition value;
		if (getNameMappings().containsKey(name)) {
			value = getNameMappings().get(name);
			return value.getValue();
		}
		try {
			return Integer.parseInt(name);
		}
		catch (Throwable e) {
			throw new IllegalArgumentException("value");
		}
	}

	/**
	 * Keyed by Long although the values are int, so forValue and the constructor must both widen
	 * to long.
	 */
	private static java.util.HashMap<Long, OcrCharacterPosition> mappings;
	private static java.util.HashMap<String, OcrCharacterPosition> namingMappings;
		
	private static java.util.HashMap<Long, OcrCharacterPosition> getMappings() {
		if (mappings == null) {
			synchronized (OcrCharacterPosition.class) {
				if (mappings == null) {
					mappings = new java.util.HashMap<Long, OcrCharacterPosition>();
				}				
			}
		}
		return mappings;
	}

	private static java.util.HashMap<String, OcrCharacterPosition> getNameMappings() {
		if (namingMappings == null) {
			synchronized (OcrCharacterPosition.class) {
				if (namingMappings == null) {
					namingMappings = new java.util.HashMap<String, OcrCharacterPosition>();
				}				
			}
		}
		return namingMappings;
	}

	private int _value;
	private final String _name;

	private OcrCharacterPosition (int value, String name) {
		_value = value;
		_name = name;
		// The maps have no initializers, because these would run after the constants and discard
		// these entries.
		getMappings().put((long)value, this); 
		getNameMappings().put(name, this);
	}
}
