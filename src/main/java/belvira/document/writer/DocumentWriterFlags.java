/*
 * Defines the writer mode flags as enum constants, each pairing a native bit value with a display
 * name. The constructor registers every constant in two lookup maps, one keyed by integer value
 * and one by name, so forValue can turn a stored integer or a stored name back into a constant.
 */
package belvira.document.writer;

import java.util.HashMap;

import zenvitec.zenvitec_2;

public enum DocumentWriterFlags {
	NONE(0, "None"),
	LEAD(zenvitec_2.DOCWRT_MODE_LEADOCR, "LEAD"),
	OPTIMIZE_FONTS(zenvitec_2.DOCWRT_FORCE_OPTIMIZEDFONTS, "OptimizeFonts"),
	/**
	 * LEAD_OPTIMIZE_FONTS is the bitwise OR of the two single flags, so forValue(int) returns it
	 * only for that exact combined value; an integer that matches no constant returns null.
	 */
	LEAD_OPTIMIZE_FONTS(zenvitec_2.DOCWRT_MODE_LEADOCR | zenvitec_2.DOCWRT_FORCE_OPTIMIZEDFONTS, "LEADOptimizeFonts");

	private int intValue;
	private String _name;

	private static HashMap<Integer, DocumentWriterFlags> mappings;

	/**
	 * Enum constants are built before the class's other static initializers run, so the
	 * constructor reaches the maps through these lazy getters; the fields have no initializer, so
	 * nothing resets them afterwards.
	 */
	private static HashMap<Integer, DocumentWriterFlags> getMappings() {
		if (mappings == null) {
			synchronized (DocumentWriterFlags.class) {
				if (mappings == null) {
					mappings = new HashMap<Integer, DocumentWriterFlags>();
				}
			}
		}
		return mappings;
	}

	private static HashMap<String, DocumentWriterFlags> nameMappings;

	private static HashMap<String, DocumentWriterFlags> getNameMappings() {
		if (nameMappings == null) {
			synchronized (DocumentWriterFlags.class) {
				if (nameMappings == null) {
					nameMappings = new HashMap<String, DocumentWriterFlags>();
				}
			}
		}
		return nameMappings;
	}

	private DocumentWriterFlags(int intValue, String name) {
		this.intValue = intValue;
		this._name = name;
		getMappings().put(intValue, this);
		getNameMappings().put(name, this);
	}

	public int getValue() {
		return intValue;
	}

	public static DocumentWriterFlags forValue(int value) {
		return getMappings().get(value);
	}
	
	public String getName() {
		return _name;
	}
	
	/**
	 * A known name such as "OptimizeFonts" is looked up directly; any other string is parsed as an
	 * integer, and text that is neither makes parseInt throw NumberFormatException.
	 */
	static DocumentWriterFlags forValue(String nameOrValue) {
		if (getNameMappings().containsKey(nameOrValue)) {
			return getNameMappings().get(nameOrValue);
		} else {
			return forValue(Integer.parseInt(nameOrValue));
		}
	}
}
