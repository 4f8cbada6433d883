/*
 * Maps each text encoding choice to a native text-type value and a friendly name. Each constant's
 * constructor registers itself in two lookup maps that the forValue methods search. getName
 * supplies the string written to XML, and forValue(String) reads it back.
 */
package belvira.document.writer;

import java.util.HashMap;

import zenvitec.DOCWRTTXTTYPE;

/**
 * Determines the type of text document to generate.
 */
public enum TextDocumentType 
{       
	/** ANSI text. */
	ANSI(DOCWRTTXTTYPE.DOCWRTTXTTYPE_ANSI, "Ansi"), 

	/** Unicode text. */
	UNICODE(DOCWRTTXTTYPE.DOCWRTTXTTYPE_UNICODE, "Unicode"), 

	/** Unicode big-endian text. */
	UNICODE_BIG_ENDIAN(DOCWRTTXTTYPE.DOCWRTTXTTYPE_UNICODE_BIGENDIAN, "UnicodeBigEndian"), 

	/** UTF-8 text. */
	UTF8(DOCWRTTXTTYPE.DOCWRTTXTTYPE_UTF8, "UTF8");

	/**
	 * Created on first use by getMappings, not by an initializer, because enum constants are
	 * constructed before static field initializers run, and the constructors already put entries
	 * into it.
	 */
	private static HashMap<DOCWRTTXTTYPE, TextDocumentType> mappings;
	private static HashMap<DOCWRTTXTTYPE, TextDocumentType> getMappings() 
	{
		if (mappings == null)
		{
			synchronized (TextDocumentType.class) 
			{
				if (mappings == null)
				{
					mappings = new HashMap<DOCWRTTXTTYPE, TextDocumentType>();
				}
			}
		}
		return mappings;
	}

	private static HashMap<String, TextDocumentType> nameMappings;
	private static HashMap<String, TextDocumentType> getNameMappings() 
	{
		if (nameMappings == null)
		{
			synchronized (TextDocumentType.class) 
			{
				if (nameMappings == null)
				{
					nameMappings = new HashMap<String, TextDocumentType>();
				}
			}
		}
		return nameMappings;
	}

	private DOCWRTTXTTYPE _value;  
	private String _name;
	private TextDocumentType(DOCWRTTXTTYPE value, String name) 
	{
		_value = value;
		_name = name;
		getMappings().put(value, this);
		getNameMappings().put(name, this);
	}
	DOCWRTTXTTYPE value() { return _value; }
	static TextDocumentType forValue(DOCWRTTXTTYPE value) { return getMappings().get(value); }
	static TextDocumentType forValue(String name)
	{
		// A friendly name such as "Unicode" is matched first. Any other string is parsed as a
		// native integer value, so an unknown non-numeric name throws NumberFormatException.
		if (getNameMappings().containsKey(name))
		{
			return getNameMappings().get(name);
		}
		else
		{
			return forValue(Integer.parseInt(name));
		}		
	}
	public int getValue() 
	{
		return _value.swigValue();
	}

	public static TextDocumentType forValue(int val) 
	{
		return forValue(DOCWRTTXTTYPE.swigToEnum(val));
	}
	
	/**
	 * Gets the friendly name of this enum value
	 * @return The friendly name of this value
	 */
	public String getName()
	{
		return _name;
	}
}
