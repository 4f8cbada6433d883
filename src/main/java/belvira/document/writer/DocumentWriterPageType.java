/*
 * Maps the native page-type enum to Java constants with display names. The constructor registers
 * each constant by native value and by name. The forValue overloads resolve a native value, an int
 * or a string back to a constant, and the map lookups return null when nothing matches.
 */
package belvira.document.writer;

import java.util.HashMap;

import zenvitec.DOCWRTPAGETYPE;

public enum DocumentWriterPageType {
	EMF(DOCWRTPAGETYPE.DOCWRTPAGETYPE_EMF, "Emf"),
	SVG(DOCWRTPAGETYPE.DOCWRTPAGETYPE_SVG, "Svg"),
	RASTER(DOCWRTPAGETYPE.DOCWRTPAGETYPE_RASTER, "Raster"),
	EMPTY(DOCWRTPAGETYPE.DOCWRTPAGETYPE_EMPTY, "Empty");

	private String _name;
	private DOCWRTPAGETYPE _value;

	private static HashMap<DOCWRTPAGETYPE, DocumentWriterPageType> mappings;

	/**
	 * This is lazy because the constants are constructed before the other static initializers; the
	 * field has no initializer, so the entries the constructor adds survive.
	 */
	private static HashMap<DOCWRTPAGETYPE, DocumentWriterPageType> getMappings() {
		if (mappings == null) {
			synchronized (DocumentWriterPageType.class) {
				if (mappings == null) {
					mappings = new HashMap<DOCWRTPAGETYPE, DocumentWriterPageType>();
				}
			}
		}
		return mappings;
	}

	private static HashMap<String, DocumentWriterPageType> nameMappings;

	private static HashMap<String, DocumentWriterPageType> getNameMappings() {
		if (nameMappings == null) {
			synchronized (DocumentWriterPageType.class) {
				if (nameMappings == null) {
					nameMappings = new HashMap<String, DocumentWriterPageType>();
				}
			}
		}
		return nameMappings;
	}

	private DocumentWriterPageType(DOCWRTPAGETYPE value, String name) {
		this._value = value;
		this._name = name;
		getMappings().put(value, this);
		getNameMappings().put(name, this);
	}

	DOCWRTPAGETYPE value() {
		return _value;
	}

	static DocumentWriterPageType forValue(DOCWRTPAGETYPE value) {
		return getMappings().get(value);
	}
	
	/**
	 * A registered name such as "Raster" is returned directly. Other text is parsed as an int and
	 * routed through swigToEnum, and non-numeric text throws NumberFormatException.
	 */
	static DocumentWriterPageType forValue(String nameOrValue) {
		if (getNameMappings().containsKey(nameOrValue)) {
			return getNameMappings().get(nameOrValue);
		} else {
			return forValue(Integer.parseInt(nameOrValue));
		}
	}

	/**
	 * Returns the native integer behind the constant, the same form that forValue(int) accepts.
	 */
	public int getValue() {
		return _value.swigValue();
	}
	
	public static DocumentWriterPageType forValue(int value) {
		return forValue(DOCWRTPAGETYPE.swigToEnum(value));
	}
	
	public String getName() {
		return _name;
	}
}
