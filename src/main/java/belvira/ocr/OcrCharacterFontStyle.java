package belvira.ocr;

/**
 * Bit flags: each non-zero value is a distinct power of two, and REGULAR (0) means no bits set.
 */
public enum OcrCharacterFontStyle
{
	/**
	* Specifies if regular style is applied.
	*/
	REGULAR (0, "Regular"),

	/**
	* Specifies if bold style is applied.
	*/
	BOLD (1, "Bold"),

	/**
	* Specifies if italic style is applied.
	*/
	ITALIC (2, "Italic"),

	/**
	* Specifies if underline style is applied.
	*/
	UNDERLINE (4, "Underline"),

	/**
	* Specifies if sans-serif style is applied.
	*/
	SANS_SERIF (8, "SansSerif"),

	/**
	* Specifies if serif style is applied.
	*/
	SERIF (16, "Serif"),

	/**
	* Specifies if proportional style is applied.
	*/
	PROPORTIONAL (32, "Proportional"),

	/**
	* Specifies if superscript style is applied.
	*/
	SUPERSCRIPT (64, "Superscript"),

	/**
	* Specifies if subscript style is applied.
	*/
	SUBSCRIPT (128, "Subscript"),

	/**
	* Specifies if strikeout style is applied
	*/
	STRIKEOUT (256, "Strikeout");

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
	public static OcrCharacterFontStyle forValue(int value) {
		// Only single flags resolve. A combination such as BOLD | ITALIC = 3, or any unknown
		// value, returns null.
		return getMappings().get(value);
	}

	/**
	 * Tries the exact, case-sensitive name first and then a decimal integer. "Bold" gives 1 and
	 * "3" gives 3; "bold" or null throws IllegalArgumentException.
	 */
	public static int internalForValue(String name) {
		OcrCharacterFontStyle value;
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

	private static java.util.HashMap<Integer, OcrCharacterFontStyle> mappings;
	private static java.util.HashMap<String, OcrCharacterFontStyle> namingMappings;
		
	private static java.util.HashMap<Integer, OcrCharacterFontStyle> getMappings() {
		if (mappings == null) {
			synchronized (OcrCharacterFontStyle.class) {
				if (mappings == null) {
					mappings = new java.util.HashMap<Integer, OcrCharacterFontStyle>();
				}				
			}
		}
		return mappings;
	}

	private static java.util.HashMap<String, OcrCharacterFontStyle> getNameMappings() {
		if (namingMappings == null) {
			synchronized (OcrCharacterFontStyle.class) {
				if (namingMappings == null) {
					namingMappings = new java.util.HashMap<String, OcrCharacterFontStyle>();
				}				
			}
		}
		return namingMappings;
	}

	private int _value;
	private final String _name;

	private OcrCharacterFontStyle (int value, String name) {
		_value = value;
		_name = name;
		// The maps have no initializers, because these would run after the constants and discard
		// these entries.
		getMappings().put(value, this); 
		getNameMappings().put(name, this);
	}
}
