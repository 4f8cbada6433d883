/*
 * Maps OMR sensitivity levels to the integer codes kept in the native OMR options and to their
 * display names; each constant registers itself in both lookup tables while it is being
 * constructed.
 */
package belvira.ocr;

import java.util.HashMap;

/**
 * Controls sensitivity to marked and unmarked form fields.
 * 
 * @see belvira.ocr.OcrOmrOptions#getSensitivity()
 * @see belvira.ocr.OcrOmrOptions#setSensitivity(OcrOmrSensitivity)
 */
public enum OcrOmrSensitivity {
	HIGHEST(0, "Highest"), HIGH(1, "High"), LOW(2, "Low"), LOWEST(3, "Lowest");

	private static HashMap<Integer, OcrOmrSensitivity> mappings;
	private static HashMap<String, OcrOmrSensitivity> namingMappings;
	private final int _value;
	private final String _name;

	/**
	 * Created on first use because enum constants are constructed before any static field
	 * initializer would run, and the constructor already needs this table.
	 */
	private static HashMap<Integer, OcrOmrSensitivity> getMappings() {
		if (mappings == null) {
			synchronized (OcrSettingValueType.class) {
				if (mappings == null)
					mappings = new HashMap<>();
			}
		}
		return mappings;
	}

	private static HashMap<String, OcrOmrSensitivity> getNameMappings() {
		if (namingMappings == null) {
			synchronized (OcrOmrSensitivity.class) {
				if (namingMappings == null)
					namingMappings = new HashMap<String, OcrOmrSensitivity>();
			}
		}
		return namingMappings;
	}

	OcrOmrSensitivity(int value, String name) {
		this._value = value;
		this._name = name;
		getMappings().put(value, this);
		getNameMappings().put(name, this);

	}

	public int getValue() {
		return _value;
	}

	public static OcrOmrSensitivity forValue(int value) {
		return getMappings().get(value);
	}

	@Override
	public String toString() {
		return this._name;
	}

	/**
	 * Tries the display name first, then a numeric code: "Low" and "2" both give LOW, "7" gives
	 * null, and "abc" or null raises IllegalArgumentException.
	 */
	public static OcrOmrSensitivity internalForValue(String value) {
		if (getNameMappings().containsKey(value))
			return getNameMappings().get(value);
		else
			try {
				return OcrOmrSensitivity.forValue(Integer.parseInt(value));
			} catch (Throwable t) {
				throw new IllegalArgumentException("value");
			}
	}
};
