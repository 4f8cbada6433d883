// Stand-in for the native OCR engine's setting manager: the table of the settings the OCR code
// names, each with its type, default, limits and descriptor; typed reads and writes answer the
// engine's error codes for an unknown name, a wrong type or a value out of range.
package belvira.ocr;

import java.util.LinkedHashMap;

import belvira.L_ERROR;
import belvira.internal.HandleTable;

final class LtocrSettings {
	static final int INTEGER = L_OcrSettingValueType.L_OcrSettingValueType_Integer.getValue();
	static final int ENUM = L_OcrSettingValueType.L_OcrSettingValueType_Enum.getValue();
	static final int DOUBLE = L_OcrSettingValueType.L_OcrSettingValueType_Double.getValue();
	static final int BOOLEAN = L_OcrSettingValueType.L_OcrSettingValueType_Boolean.getValue();
	static final int STRING = L_OcrSettingValueType.L_OcrSettingValueType_String.getValue();

	/** One setting: its descriptor and its current value (Integer, Double, Boolean or String; enums as Integer). */
	static final class Setting {
		final String name;
		final int type;
		final String friendlyName;
		String units;
		int integerMinimum;
		int integerMaximum;
		/** Enum member names, for the values 0..n-1 (or 0, 1, 2, 4 ... when flags). */
		String[] enumNames;
		boolean enumIsFlags;
		double doubleMinimum;
		double doubleMaximum;
		boolean stringNullAllowed;
		int stringMaximumLength;
		Object value;

		Setting(String name, int type, String friendlyName, Object value) {
			this.name = name;
			this.type = type;
			this.friendlyName = friendlyName;
			this.value = value;
		}
	}

	final LtocrEngine engine;
	final LinkedHashMap<String, Setting> table = new LinkedHashMap<>();

	LtocrSettings(LtocrEngine engine) {
		this.engine = engine;
		add(new Setting("Recognition.ShareOriginalImage", BOOLEAN,
				"Use a single-page original image as is instead of a copy", Boolean.FALSE));
		Setting memory = add(new Setting("Recognition.MaximumPageConventionalMemorySize", INTEGER,
				"Largest page kept in conventional memory (0 or less: no limit)", 0));
		memory.units = "KB";
		memory.integerMinimum = Integer.MIN_VALUE;
		memory.integerMaximum = Integer.MAX_VALUE;
		add(new Setting("Recognition.Preprocess.MobileImagePreprocess", BOOLEAN,
				"Clean up pictures taken with a mobile camera before recognition", Boolean.FALSE));
		add(new Setting("Recognition.ModifyProcessingImage", BOOLEAN,
				"Keep the preprocessed image as the page's processing image", Boolean.FALSE));
		add(new Setting("Recognition.DetectColors", BOOLEAN,
				"Detect the colors of text and background", Boolean.TRUE));
		add(new Setting("Recognition.CharacterFilter.PostprocessMICR", BOOLEAN,
				"Check MICR lines against the E-13B field layout after recognition", Boolean.FALSE));
		add(new Setting("Recognition.Fonts.RecognizeFontAttributes", BOOLEAN,
				"Recognize font attributes (bold, italic, size)", Boolean.TRUE));
	}

	private Setting add(Setting setting) {
		table.put(setting.name, setting);
		return setting;
	}

	static LtocrSettings of(long handle) {
		return HandleTable.get(handle, LtocrSettings.class);
	}

	Setting find(String name) {
		return name == null ? null : table.get(name);
	}

	/** SUCCESS when the setting exists and has the type asked, else the engine's error code. */
	int check(String name, int type) {
		Setting setting = find(name);
		if (setting == null)
			return DefineConstants.ERROR_OCR_INVALID_SETTING_NAME;
		if (setting.type != type)
			return DefineConstants.ERROR_OCR_INVALID_SETTING_TYPE;
		return L_ERROR.SUCCESS.getValue();
	}

	/** The setting's value when it has the type asked, else null. */
	Object get(String name, int type) {
		return check(name, type) == L_ERROR.SUCCESS.getValue() ? find(name).value : null;
	}

	/** Stores a value of the setting's type after checking it against the setting's limits. */
	int set(String name, int type, Object value) {
		int code = check(name, type);
		if (code != L_ERROR.SUCCESS.getValue())
			return code;
		Setting setting = find(name);
		if (!isValid(setting, value))
			return DefineConstants.ERROR_OCR_INVALID_SETTING_VALUE;
		setting.value = value;
		return code;
	}

	private static boolean isValid(Setting setting, Object value) {
		if (setting.type == INTEGER) {
			int v = (Integer)value;
			return v >= setting.integerMinimum && v <= setting.integerMaximum;
		}
		if (setting.type == DOUBLE) {
			double v = (Double)value;
			return v >= setting.doubleMinimum && v <= setting.doubleMaximum;
		}
		if (setting.type == ENUM)
			return enumName(setting, (Integer)value) != null;
		if (setting.type == STRING) {
			String v = (String)value;
			return v == null ? setting.stringNullAllowed : v.length() <= setting.stringMaximumLength;
		}
		return true;
	}

	/** The value of an enum member: its index, or for flags 0 for the first member and 1, 2, 4 ... for the others. */
	static int enumValue(Setting setting, int index) {
		return !setting.enumIsFlags ? index : index == 0 ? 0 : 1 << (index - 1);
	}

	/** The name of an enum value ("A, B" for combined flags), or null when the value has no name. */
	static String enumName(Setting setting, int value) {
		if (!setting.enumIsFlags || value == 0)
			return value >= 0 && value < setting.enumNames.length ? setting.enumNames[value] : null;
		StringBuilder names = new StringBuilder();
		int rest = value;
		for (int i = 1; i < setting.enumNames.length; i++) {
			if ((value & enumValue(setting, i)) != 0) {
				names.append(names.length() == 0 ? "" : ", ").append(setting.enumNames[i]);
				rest &= ~enumValue(setting, i);
			}
		}
		return rest != 0 ? null : names.toString();
	}

	/** The value of an enum name (names of flags joined by commas), or null when a name is unknown. */
	static Integer enumParse(Setting setting, String text) {
		if (text == null)
			return null;
		int value = 0;
		for (String part : setting.enumIsFlags ? text.split(",") : new String[] { text }) {
			int index = java.util.Arrays.asList(setting.enumNames).indexOf(part.trim());
			if (index < 0)
				return null;
			value |= enumValue(setting, index);
		}
		return value;
	}

	/** Any setting's value as text (the obsolete any-type accessor). */
	static String asString(Setting setting) {
		if (setting.type == ENUM)
			return enumName(setting, (Integer)setting.value);
		if (setting.type == BOOLEAN)
			return ((Boolean)setting.value) ? "true" : "false";
		return setting.value == null ? null : setting.value.toString();
	}

	/** Parses text into a value of the setting's type, or null when it does not parse. */
	static Object parse(Setting setting, String text) {
		try {
			if (setting.type == INTEGER)
				return Integer.valueOf(text.trim());
			if (setting.type == DOUBLE)
				return Double.valueOf(text.trim());
			if (setting.type == BOOLEAN) {
				String t = text.trim();
				if (t.equalsIgnoreCase("true") || t.equals("1"))
					return Boolean.TRUE;
				if (t.equalsIgnoreCase("false") || t.equals("0"))
					return Boolean.FALSE;
				return null;
			}
			if (setting.type == ENUM)
				return enumParse(setting, text);
			return text;
		} catch (RuntimeException e) {
			return null;
		}
	}
}
