package belvira.ocr;

import java.util.ArrayList;

import belvira.ArgumentNullException;
import belvira.L_ERROR;
import belvira.LeadRect;

/**
 * Provides the ability to "talk" to the BELVIRA OCR engine configuration settings.
 */
public class OcrSettingManager {
	// Default OCR Language template
	static String getDefaultLanguageTemplate() {
		// The single %s is a format placeholder. For example, formatting with "xx" gives
		// "LEAD.xx.bin".
		return "LEAD.%s.bin";
	}

	/**
	 * This is the native setting manager handle. It stays zero until initialize() stores the one
	 * the engine returns, and every native call here passes it through.
	 */
	private long _ocrSettingManagerHandle;
	private OcrEngine _engine;
	/**
	 * Default Constructor
	 */
	OcrSettingManager() {
		
	}

	/**
	 * Creates an instance of this class.
	 * 
	 * @param engine engine handle
	 */
	public OcrSettingManager(OcrEngine engine) {
		_engine = engine;
		
	}

	/**
	 * Gets the list of setting available as a string array.
	 * 
	 * @return An string array of the settings available.
	 */
	public ArrayList<String> getSettingNames() {
		int ret;
		checkIfOk();

		int[] pValue = new int[1];

		// The count is read first. If that read fails, names stays null and the loop never runs.
		ret = Ltocr.OcrSettingManagerGetSettingCount(_ocrSettingManagerHandle, pValue);
		ArrayList<String> names = null;
		if (ret == L_ERROR.SUCCESS.getValue()) {
			names = new ArrayList<String>();
			// Entries that come back as null are skipped, so the list can be shorter than the
			// reported count.
			for (int i = 0; i < pValue[0] && ret == L_ERROR.SUCCESS.getValue(); i++) {

				String curName = Ltocr.OcrSettingManagerGetSettingName(_ocrSettingManagerHandle, i);
				if (curName != null) {
					names.add(curName);
				}
			}
		}

		// The count status is reported only after the loop. On a failed count, names is still null
		// here.
		ExceptionHelper.check(ret);

		return names;
	}

	/**
	 * Determines if the OCR engine configuration setting path is supported by this <see cref="OcrEngineType"/>.
	 * 
	 * @param name The setting path.
	 * @return true if the OCR engine configuration setting path is supported by the engine; otherwise, false.
	 */
	public boolean isSettingNameSupported(String name) {
		checkIfOk();
		// Only a SUCCESS status means the name is supported. Any other status maps to false and
		// does not raise an error here.
		return Ltocr.OcrSettingManagerIsSettingNameSupported(_ocrSettingManagerHandle, name) == L_ERROR.SUCCESS
				.getValue();

	}

	/**
	 * Gets the type of the setting value of the specified setting name.
	 * 
	 * @param name The setting path.
	 * @return Value type of the setting specified.
	 */
	public OcrSettingValueType getSettingValueType(String name) {
		checkIfOk();

		int[] pValue = new int[1];

		int ret;

		ret = Ltocr.OcrSettingManagerGetSettingValueType(_ocrSettingManagerHandle, name, pValue);
		ExceptionHelper.check(ret);
		// forValue returns null for a native code outside 0..6.
		return OcrSettingValueType.forValue(pValue[0]);

	}

	/**
	 * Returns the setting descriptor.
	 * 
	 * @param name The setting path.
	 * @return Descriptor of the setting specified.
	 */
	public OcrSettingDescriptor getSettingDescriptor(String name) {
		checkIfOk();

		// The native call fills this descriptor in place. It is converted to the public type only
		// after the status has been checked.
		LTOcrSettingDescriptor info = new LTOcrSettingDescriptor();

		int ret;
		ret = Ltocr.OcrSettingManagerGetSettingDescriptor(_ocrSettingManagerHandle, name, info);
		ExceptionHelper.check(ret);
		return Helper.convertSettingDescriptor(info);

	}

	/**
	 * Gets the specified setting as an integer value.
	 * 
	 * @param name The setting path.
	 * @return Specified setting value as an integer.
	 */
	public int getIntegerValue(String name) {
		checkIfOk();

		int ret;
		// The one-element array is the native out parameter. Its value is read only after the
		// status check.
		int[] pValue = new int[1];

		ret = Ltocr.OcrSettingManagerGetIntegerValue(_ocrSettingManagerHandle, name, pValue);
		ExceptionHelper.check(ret);

		return pValue[0];

	}

	/**
	 * Sets the specified setting from an integer value.
	 * 
	 * @param name The setting path.
	 * @param value Value of the setting to be set.
	 */
	public void setIntegerValue(String name, int value) {
		int ret;
		ret = Ltocr.OcrSettingManagerSetIntegerValue(_ocrSettingManagerHandle, name, value);
		ExceptionHelper.check(ret);
	}

	/**
	 * Gets the specified setting as an enum value.
	 * 
	 * @param name The setting path.
	 * @return Specified setting value as an integer.
	 */
	public int getEnumValue(String name) {
		checkIfOk();

		int ret;
		int[] pValue = new int[1];

		ret = Ltocr.OcrSettingManagerGetEnumValue(_ocrSettingManagerHandle, name, pValue);
		ExceptionHelper.check(ret);

		return pValue[0];

	}

	/**
	 * Sets the specified setting from an enum value.
	 * 
	 * @param name The setting path.
	 * @param value Value of the setting to be set.
	 */
	public void setEnumValue(String name, int value) {
		checkIfOk();
		int ret;

		ret = Ltocr.OcrSettingManagerSetEnumValue(_ocrSettingManagerHandle, name, value);
		ExceptionHelper.check(ret);
	}

	/**
	 * Gets the specified setting as a string.
	 * 
	 * @param name The setting path.
	 * @return Specified setting value as a string.
	 */
	public String getEnumValueAsString(String name) {
		checkIfOk();

		// A null result from the native layer is returned as null.
		return Ltocr.OcrSettingManagerGetEnumValueAsString(_ocrSettingManagerHandle, name);

	}

	/**
	 * Sets the specified setting from a string.
	 * 
	 * @param name The setting path.
	 * @param value Value of the setting to be set.
	 */
	public void setEnumValue(String name, String value) {
		checkIfOk();
		int ret;

		ret = Ltocr.OcrSettingManagerSetEnumValueAsString(_ocrSettingManagerHandle, name, value);
		ExceptionHelper.check(ret);
	}

	/**
	 * Gets the specified setting as a double value.
	 * 
	 * @param name The setting path.
	 * @return Specified setting value as a double value.
	 */
	public double getDoubleValue(String name) {
		checkIfOk();

		double[] pValue = new double[1];
		int ret;

		ret = Ltocr.OcrSettingManagerGetDoubleValue(_ocrSettingManagerHandle, name, pValue);
		ExceptionHelper.check(ret);

		return pValue[0];
		
	
	}

	/**
	 * Sets the specified setting from a double value.
	 * 
	 * @param name The setting path.
	 * @param value Value of the setting to be set.
	 */
	public void setDoubleValue(String name, double value) {
		checkIfOk();
		int ret;

		ret = Ltocr.OcrSettingManagerSetDoubleValue(_ocrSettingManagerHandle, name, value);
		ExceptionHelper.check(ret);
	}

	/**
	 * Gets the specified setting as a boolean value.
	 * 
	 * @param name The setting path.
	 * @return Specified setting value as a boolean.
	 */
	public boolean getBooleanValue(String name) {
		checkIfOk();

		boolean[] pValue = new boolean[1];
		int ret;

		ret = Ltocr.OcrSettingManagerGetBooleanValue(_ocrSettingManagerHandle, name, pValue);
		ExceptionHelper.check(ret);

		return pValue[0];

	}

	/**
	 * Sets the specified setting from a boolean value.
	 * 
	 * @param name The setting path.
	 * @param value Value of the setting to be set.
	 */
	public void setBooleanValue(String name, boolean value) {
		checkIfOk();
		int ret;

		ret = Ltocr.OcrSettingManagerSetBooleanValue(_ocrSettingManagerHandle, name, value);
		ExceptionHelper.check(ret);
	}

	/**
	 * Gets the specified setting as a character value.
	 * 
	 * <span style="color:red">Note:</span> This method  no longer supported as there is no Character setting type.
	 * @param name The setting path.
	 * @return Specified setting value as a character.
	 */
	public char getCharacterValue(String name) {
		// This always throws, whatever the arguments, and makes no native call.
		throw new ArgumentNullException("Invalid setting type");

	}

	/**
	 * Sets the specified setting from a character value.
	 *  <span style="color:red">Note:</span> This method  no longer supported as there is no Character setting type.
	 * @param name The setting path.
	 * @param value Value of the setting to be set.
	 */
	public void setCharacterValue(String name, char value) {
		throw new ArgumentNullException("Invalid setting type");
	}

	/**
	 * Gets the specified setting as a string.
	 * 
	 * @param name The setting path.
	 * @return Specified setting value as a string.
	 */
	public String getStringValue(String name) {
		checkIfOk();
		// No status is checked. Whatever the native call returns, including null, goes straight
		// back to the caller.
		return Ltocr.OcrSettingManagerGetStringValue(_ocrSettingManagerHandle, name);

	}

	/**
	 * Sets the specified setting from a string value.
	 * 
	 * @param name The setting path.
	 * @param value Value of the setting to be set.
	 */
	public void setStringValue(String name, String value) {
		checkIfOk();

		int ret;

		ret = Ltocr.OcrSettingManagerSetStringValue(_ocrSettingManagerHandle, name, value);
		ExceptionHelper.check(ret);
	}

	/**
	 * Gets the specified setting as a rectangle value.
	 * 
	 * <span style="color:red">Note:</span> This method no longer supported as there is no Rectangle setting type.
	 * 
	 * @param name The setting path.
	 * @return Specified setting value as a rectangle value.
	 */
	public LeadRect getRectangleValue(String name) {
		throw new ArgumentNullException("Invalid setting type");

	}

	/**
	 * Sets the specified setting from a rectangle value.
	 * 
	 * <span style="color:red">Note:</span> This method is no longer supported as there is no Rectangle setting type
	 * @param name The setting path.
	 * @param value Value of the setting to be set.
	 */
	public void setRectangleValue(String name, LeadRect value) {
		throw new ArgumentNullException("Invalid setting type");
	}

	/**
	 * Sets the specified setting from a string value.
	 * <span style="color:red">Note:</span> This method obselete use <see cref="SetStringValue"/>
	 * @param name The setting path.
	 * @param value Value of the setting to be set.
	 */
	public void setValue(String name, String value) {
		checkIfOk();
		int ret;
		// This uses its own native entry point, not the one behind setStringValue.
		ret = Ltocr.OcrSettingManagerSetValue(_ocrSettingManagerHandle, name, value);
		ExceptionHelper.check(ret);
	}

	/**
	 * Gets the specified setting as a string value.
	 * <span style="color:red">Note:</span> This method obselete use <see cref="GetStringValue"/>
	 * @param name The setting path.
	 * @return Specified setting value as a string.
	 */
	public String getValue(String name) {
		checkIfOk();
		return Ltocr.OcrSettingManagerGetValue(_ocrSettingManagerHandle, name);

	}

	/**
	 * Initializes the OcrSettingManager object.
	 */
	void initialize() {
		long[] pSettingManagerHandle = new long[1];
		// The engine handle must already exist, because the setting manager handle is obtained
		// from it. The new handle is stored only after its status passes the check.
		int ret = Ltocr.OcrEngineGetSettingManager(_engine.getOcrEngineHandle(), pSettingManagerHandle);
		ExceptionHelper.check(ret);

		_ocrSettingManagerHandle = pSettingManagerHandle[0];

	}

	/**
	 * Clean up method.
	 */
	void deInitialize() {
	}

	/**
	 * This delegates the state check to the engine with false; the spell check manager passes
	 * true.
	 */
	private void checkIfOk() {
		_engine.checkStarted(false);
	}
}
