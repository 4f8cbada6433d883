/*
 * Turns an OCR error code from DefineConstants into a fixed English message; ExceptionHelper uses
 * it as the text of each OcrException it throws.
 */
package belvira.ocr;

class ErrorHelper {
	public static String getString(int code) {
		// Each case returns directly, so no break is needed and nothing falls through.
		switch (code) {
		case DefineConstants.ERROR_OCR_NOT_ENABLED:
			return "OCR not enabled";
		case DefineConstants.ERROR_OCR_PDF_NOT_ENABLED:
			return "OCR PDF not enabled";
		case DefineConstants.ERROR_OCR_OMR_NOT_ENABLED:
			return "OCR OMR not enabled";
		case DefineConstants.ERROR_OCR_ENGINE_NOT_STARTED:
			return "OCR engine not started";
		case DefineConstants.ERROR_OCR_LANGUAGE_NOT_SUPPORTED:
			return "OCR language not supported";
		case DefineConstants.ERROR_OCR_COMPONENT_MISSING:
			return "OCR component missing";
		case DefineConstants.ERROR_OCR_INVALID_SETTING_NAME:
			return "Invalid OCR setting name";
		case DefineConstants.ERROR_OCR_INVALID_SETTING_TYPE:
			return "Invalid OCR setting type";
		case DefineConstants.ERROR_OCR_INVALID_SETTING_VALUE:
			return "Invalid OCR setting value";
		case DefineConstants.ERROR_OCR_INVALID_ZONE_TYPE:
			return "Invalid OCR zone type";
		case DefineConstants.ERROR_OCR_INIT:
			return "OCR engine initialization error, could not find the engine runtime";
		case DefineConstants.ERROR_OCR_ERROR:
			return "OCR generic error";
		case DefineConstants.ERROR_OCR_MULTIPLE_ASIAN_LANGUAGES_NOT_ALLOWED:
			return "Only one Asian language can be enabled at any time";
		}

		// Reached for any code without a case above, including ERROR_OCR_SPELLCHECKER_NOT_FOUND
		// (-1772), positive values and codes outside the OCR range.
		return "Unknown error.";
	}

}
