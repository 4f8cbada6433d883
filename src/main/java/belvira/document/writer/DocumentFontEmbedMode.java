package belvira.document.writer;

import java.util.HashMap;

import zenvitec.DOCWRTFONTEMBED;

/**
 * DocumentFontEmbedMode represents the fonts mode for PDF conversions.
 */
public enum DocumentFontEmbedMode
{
    /**
     * When used, PDF documents will NOT embed any fonts. 
     */
    NONE(DOCWRTFONTEMBED.DOCWRTFONTEMBED_NOEMBED, "None"),

    /**
     * PDF Documents will only embed fonts that come from local fonts and are used in the converted/save document.
     */
    AUTO(DOCWRTFONTEMBED.DOCWRTFONTEMBED_AUTO, "Auto"),

    /**
     * Force embedding of fonts in the converted/save document.
     */
    FORCE(DOCWRTFONTEMBED.DOCWRTFONTEMBED_FORCE, "Force"),

    /**
     * Includes full embedding of ALL fonts (local or non-local) inside the converted/saved PDF document
     */
    ALL(DOCWRTFONTEMBED.DOCWRTFONTEMBED_ALL, "All");


    private static HashMap<DOCWRTFONTEMBED, DocumentFontEmbedMode> mappings;
    private static HashMap<String, DocumentFontEmbedMode> nameMappings;

    /**
     * Enum constants are built before other static initializers run, and the constructor cannot
     * read a static field directly. So the map is created here on first call, while the first
     * constant is constructed.
     */
    private static HashMap<DOCWRTFONTEMBED, DocumentFontEmbedMode> getMappings()
    {
        if (mappings == null)
        {
            synchronized (DocumentFontEmbedMode.class)
            {
                if (mappings == null)
                {
                    mappings = new HashMap<DOCWRTFONTEMBED, DocumentFontEmbedMode>();
                }
            }
        }
        return mappings;
    }

    private static HashMap<String, DocumentFontEmbedMode> getNameMappings()
    {
        if (nameMappings == null)
        {
            synchronized (DocumentFontEmbedMode.class)
            {
                if (nameMappings == null)
                {
                    nameMappings = new HashMap<String, DocumentFontEmbedMode>();
                }
            }
        }
        return nameMappings;
    }

    private DOCWRTFONTEMBED _value;
    private String _name;

    /**
     * Each constant registers itself in both maps. A repeated native value or name would make the
     * later constant replace the earlier one.
     */
    DocumentFontEmbedMode(DOCWRTFONTEMBED value, String name)
    {
        _value = value;
        _name = name;
        getMappings().put(value, this);
        getNameMappings().put(name, this);
    }

    DOCWRTFONTEMBED value()
    {
        return _value;
    }

    /**
     * Returns null for a native value that no constant registered.
     */
    static DocumentFontEmbedMode forValue(DOCWRTFONTEMBED value)
    {
        return getMappings().get(value);
    }

    /**
     * Name matching is exact and case-sensitive, such as "Force". Any other text is parsed as an
     * integer and converted through swigToEnum. Null or non-numeric text throws
     * NumberFormatException.
     */
    static DocumentFontEmbedMode forValue(String name)
    {
        if (getNameMappings().containsKey(name))
        {
            return getNameMappings().get(name);
        }
        else
        {
            return forValue(Integer.parseInt(name));
        }
    }

    /**
     * Retrieves the integer value of the DocumentFontEmbedMode object.
     * 
     * @return The integer value associated with the current enum value.
     */
    public int getValue() { return _value.swigValue(); }

    /**
     * Retrieves the font embed mode.
     * 
     * @param value The integer representation of a member of the DocumentFontEmbedMode enum.
     * @return The font embed mode that corresponds to the specified integer representation.
     */
    public static DocumentFontEmbedMode forValue(int value) { return forValue(DOCWRTFONTEMBED.swigToEnum(value)); }

    /**
     * Retrieves the text representation of the Font Embed Mode.
     * 
     * @return The text representation of the Font Embed Mode. The name can be used to parse the enum.
     */
    public String getName() { return _name; }
}
