// Stand-in for the native OCR engine's language manager: the languages it reads
// (English), the languages enabled for recognition, and the names of all language values.
package belvira.ocr;

import belvira.internal.HandleTable;

final class LtocrLanguages {
	/** The languages the engine reads: English, with Tesseract's eng data. */
	static final int[] SUPPORTED = { L_OcrLanguage.L_OcrLanguage_EN.getValue() };

	int[] enabled = SUPPORTED.clone();

	static LtocrLanguages of(long handle) {
		return HandleTable.get(handle, LtocrLanguages.class);
	}

	static boolean isSupported(int language) {
		for (int supported : SUPPORTED)
			if (supported == language)
				return true;
		return false;
	}

	/** The name of a language value ("en", "zh-Hans" ...), or null for None and unknown values. */
	static String name(int language) {
		if (language <= 0 || language > L_OcrLanguage.L_OcrLanguage_TE.getValue())
			return null;
		String code = L_OcrLanguage.forValue(language).name().substring("L_OcrLanguage_".length());
		if (code.equals("Last"))
			code = "TE";
		return code.startsWith("ZH_") ? "zh-" + code.charAt(3) + code.substring(4).toLowerCase() : code.toLowerCase();
	}

	/** The value of a language name (case does not matter), or 0 (None) for null and unknown names. */
	static int value(String name) {
		for (int language = 1; name != null && language <= L_OcrLanguage.L_OcrLanguage_TE.getValue(); language++)
			if (name.equalsIgnoreCase(name(language)))
				return language;
		return L_OcrLanguage.L_OcrLanguage_None.getValue();
	}
}
