package belvira.ocr;

import java.util.HashMap;
import java.util.Map;

/**
 * Controls the method for detecting the OMR zones using the form frame, if there is one.
 * @see belvira.ocr.OcrOmrOptions#getFrameDetectionMethod()
 * @see belvira.ocr.OcrOmrOptions#setFrameDetectionMethod(OcrOmrFrameDetectionMethod)
 */
public enum OcrOmrFrameDetectionMethod {

	/**
	 * Indicates that the forms engine should decide whether or not a frame exists.
	 */
	AUTO(0, "Auto"),
	
	/**
	 * Indicates that the forms should never search for a frame.
	 */
	WITHOUT_FRAME(1, "WithoutFrame"),
	
	/**
	 * Indicates that OCR should always search for a frame.
	 */
	WITH_FRAME(2, "WithFrame");

	private static HashMap<Integer, OcrOmrFrameDetectionMethod> mappings;
	private static HashMap<String, OcrOmrFrameDetectionMethod> namingMappings;
	private final int _value;
	private final String _name;

	/**
	 * The map is created lazily because the constructor, which runs during enum initialization,
	 * fills it. Giving the field an initializer would reset it after the constants were
	 * registered.
	 */
	private static HashMap<Integer, OcrOmrFrameDetectionMethod> getMappings() {
		if (mappings == null) {
			synchronized (OcrSettingValueType.class) {
				if (mappings == null)
					mappings = new HashMap<Integer, OcrOmrFrameDetectionMethod>();
			}
		}
		return mappings;
	}

	private static HashMap<String, OcrOmrFrameDetectionMethod> getNameMappings() {
		if (namingMappings == null) {
			synchronized (OcrOmrFrameDetectionMethod.class) {
				if (namingMappings == null)
					namingMappings = new HashMap<String, OcrOmrFrameDetectionMethod>();
			}
		}
		return namingMappings;
	}

	OcrOmrFrameDetectionMethod(int value, String name) {
		this._value = value;
		this._name = name;
		getMappings().put(value, this);
	}

	public int getValue() {
		return _value;
	}

	/**
	 * Returns null for a number with no constant, for example 3.
	 */
	public static OcrOmrFrameDetectionMethod forValue(int value) {
		return getMappings().get(value);
	}

	@Override
	public String toString() {
		return this._name;
	}

	/**
	 * Names are compared exactly and case-sensitively. An unmatched name yields AUTO rather than
	 * an exception. A null value makes compareTo throw, which surfaces as
	 * IllegalArgumentException.
	 */
	public static OcrOmrFrameDetectionMethod internalForValue(String value) {
		if (getNameMappings().containsKey(value))
			return getNameMappings().get(value);
		else
			try {
				for (Map.Entry<Integer, OcrOmrFrameDetectionMethod> entry : getMappings().entrySet()) {
					if (entry.getValue()._name.compareTo(value) == 0)
						return entry.getValue();
				}
				return OcrOmrFrameDetectionMethod.AUTO;
			} catch (Throwable t) {
				throw new IllegalArgumentException("value");
			}
	}
}
