package belvira.document.writer;

import java.util.HashMap;

import zenvitec.zenvitecConstants;

/**
 * This enum represents the supported font type's that can be embedded.
 */
public enum DocumentFontTypes
{
    /**
     * This value determines default font types for document format
     */
    DEFAULT(zenvitecConstants.DOCWRT_FONT_FLAGS_DEFAULT, "Default"),

    /**
     * This value represents Web Open Font Format (WOFF).
     */
    WOFF1(zenvitecConstants.DOCWRT_FONT_FLAGS_WOFF1, "WOFF1"),

    /**
     * This value represents Embedded-OpenType (EOT).
     */
    EOT(zenvitecConstants.DOCWRT_FONT_FLAGS_EOT, "EOT"),
    
    /**
     * This value represents TrueType Font (TTF).
     */
    TTF(zenvitecConstants.DOCWRT_FONT_FLAGS_TTF, "TTF"),

    /**
     * This value represents Web Open Font Format (WOFF) 2.0.
     */
    WOFF2(zenvitecConstants.DOCWRT_FONT_FLAGS_WOFF2, "WOFF2");

    private static HashMap<Integer, DocumentFontTypes> mappings;
    private static HashMap<String, DocumentFontTypes> nameMappings;
    
    /**
     * Enum constants are built before other static initializers run, so the constructor reaches
     * this map through a getter that creates it on first use.
     */
    private static HashMap<Integer, DocumentFontTypes> getMappings()
    {
        if (mappings == null)
        {
            synchronized (DocumentFontTypes.class)
            {
                if (mappings == null)
                {
                    mappings = new HashMap<Integer, DocumentFontTypes>();
                }
            }
        }
        return mappings;
    }

    private static HashMap<String, DocumentFontTypes> getNameMappings()
    {
        if (nameMappings == null)
        {
            synchronized (DocumentFontTypes.class)
            {
                if (nameMappings == null)
                {
                    nameMappings = new HashMap<String, DocumentFontTypes>();
                }
            }
        }
        return nameMappings;
    }

    private int _value;
    private String _name;

    DocumentFontTypes(int value, String name)
    {
        _value = value;
        _name = name;
        getMappings().put(value, this);
        getNameMappings().put(name, this);
    }

    int value()
    {
        return _value;
    }

    /**
     * Returns the raw int, not a constant, so a number that matches no single constant is kept as
     * given. Null or unknown non-numeric text throws NumberFormatException.
     */
    static int forValue(String name)
    {
        if (getNameMappings().containsKey(name))
        {
            return getNameMappings().get(name).getValue();
        }
        else
        {
            return Integer.parseInt(name);
        }
    }

    /**
     * A value with no registered constant, such as several flags combined, becomes its decimal
     * string so that forValue(String) can parse it back.
     */
    static String getName(int value)
    {
        if (getMappings().containsKey(value))
        {
            return getMappings().get(value)._name;
        }
        else
        {
            return Integer.toString(value);
        }
    }

    /**
     * Retrieves the integer value of the DocumentFontTypes object.
     * 
     * @return The integer value associated with the current enum value.
     */
    public int getValue()
    {
        return _value;
    }
}
