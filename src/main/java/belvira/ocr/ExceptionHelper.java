/*
 * Converts a native status code into an exception: OCR error codes raise OcrException with
 * ErrorHelper's message, and other failures go to RasterException.
 */
package belvira.ocr;

import belvira.L_ERROR;
import belvira.RasterException;

class ExceptionHelper {
	public static void check(int code) {
		// Codes of 0 or below are failures and positive codes success; ERROR_USER_ABORT is the one
		// failure let through without an exception.
		if (code <= 0 && code != L_ERROR.ERROR_USER_ABORT.getValue()) {
			switch (code) {
			case DefineConstants.ERROR_OCR_NOT_ENABLED:
			case DefineConstants.ERROR_OCR_PDF_NOT_ENABLED:
			case DefineConstants.ERROR_OCR_OMR_NOT_ENABLED:
			case DefineConstants.ERROR_OCR_ENGINE_NOT_STARTED:
			case DefineConstants.ERROR_OCR_LANGUAGE_NOT_SUPPORTED:
			case DefineConstants.ERROR_OCR_COMPONENT_MISSING:
			case DefineConstants.ERROR_OCR_INVALID_SETTING_NAME:
			case DefineConstants.ERROR_OCR_INVALID_SETTING_TYPE:
			case DefineConstants.ERROR_OCR_INVALID_SETTING_VALUE:
			case DefineConstants.ERROR_OCR_INVALID_ZONE_TYPE:
			case DefineConstants.ERROR_OCR_INIT:
			case DefineConstants.ERROR_OCR_ERROR:
			case DefineConstants.ERROR_OCR_MULTIPLE_ASIAN_LANGUAGES_NOT_ALLOWED:
				throw new OcrException(ErrorHelper.getString(code), code);
			}

			// Every other failing code, including -1772, is passed on here.
			RasterException.checkErrorCode(code);
		}
	}

}
