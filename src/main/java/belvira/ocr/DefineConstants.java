/*
 * Holds the integer codes this OCR package passes around: enumerations numbered from zero, bit
 * flags meant to be combined with OR, two size limits, and the negative error codes that
 * ErrorHelper and ExceptionHelper match. Every field is a compile-time constant, so it can serve
 * as a switch case label, and Java copies its value into each class that uses it, so a changed
 * value needs those classes rebuilt.
 */
package belvira.ocr;

/**
 * Visible only inside belvira.ocr, so code outside the package cannot name these codes.
 */
class DefineConstants {
	/**
	 * A plain enumeration, not flags: a mode is one of these values, never a combination.
	 */
	public static final int L_OcrBitmapSharingMode_None = 0;
	public static final int L_OcrBitmapSharingMode_AutoFree = 1;

	/**
	 * Operations run 0 through 9 with no gaps; _Last repeats the highest value, 9, marking the
	 * upper bound of the range.
	 */
	public static final int L_OcrProgressOperation_LoadImage = 0;
	public static final int L_OcrProgressOperation_SaveImage = 1;
	public static final int L_OcrProgressOperation_PreprocessImage = 2;
	public static final int L_OcrProgressOperation_AutoZone = 3;
	public static final int L_OcrProgressOperation_Recognize = 4;
	public static final int L_OcrProgressOperation_SaveDocumentPrepare = 5;
	public static final int L_OcrProgressOperation_SaveDocument = 6;
	public static final int L_OcrProgressOperation_SaveDocumentConvertImage = 7;
	public static final int L_OcrProgressOperation_Formatting = 8;
	public static final int L_OcrProgressOperation_RecognizeOMR = 9;
	public static final int L_OcrProgressOperation_Last = 9;

	/**
	 * Four directions, 0 to 3; unlike several other groups this one has no _Last marker.
	 */
	public static final int L_OcrTextDirection_LeftToRight = 0;
	public static final int L_OcrTextDirection_RightToLeft = 1;
	public static final int L_OcrTextDirection_TopToBottom = 2;
	public static final int L_OcrTextDirection_BottomToTop = 3;

	public static final int L_OcrTextStyle_Normal = 0;
	public static final int L_OcrTextStyle_Header = 1;
	public static final int L_OcrTextStyle_Footer = 2;
	public static final int L_OcrTextStyle_Heading = 3;

	/**
	 * Bit flags, each its own power of two from 0x01 to 0x20, so several can hold at once:
	 * EndOfWord | EndOfLine = 0x05. None (0) means no flag is set.
	 */
	public static final int L_OcrCharacterPositions_None = 0x00;
	public static final int L_OcrCharacterPositions_EndOfLine = 0x01;
	public static final int L_OcrCharacterPositions_EndOfParagraph = 0x02;
	public static final int L_OcrCharacterPositions_EndOfWord = 0x04;
	public static final int L_OcrCharacterPositions_EndOfZone = 0x08;
	public static final int L_OcrCharacterPositions_EndOfPage = 0x10;
	public static final int L_OcrCharacterPositions_EndOfCell = 0x20;

	/**
	 * Nine style bits, 0x0001 through 0x0100; Regular is 0, the absence of every bit, so Bold |
	 * Italic = 0x0003 and testing for Regular means comparing the whole value with 0.
	 */
	public static final int L_OcrCharacterFontStyles_Regular = 0x0000;
	public static final int L_OcrCharacterFontStyles_Bold = 0x0001;
	public static final int L_OcrCharacterFontStyles_Italic = 0x0002;
	public static final int L_OcrCharacterFontStyles_Underline = 0x0004;
	public static final int L_OcrCharacterFontStyles_SansSerif = 0x0008;
	public static final int L_OcrCharacterFontStyles_Serif = 0x0010;
	public static final int L_OcrCharacterFontStyles_Proportional = 0x0020;
	public static final int L_OcrCharacterFontStyles_Superscript = 0x0040;
	public static final int L_OcrCharacterFontStyles_Subscript = 0x0080;
	public static final int L_OcrCharacterFontStyles_Strikeout = 0x0100;

	/**
	 * Font types run 0 to 5 and _Last equals MICR, the final entry.
	 */
	public static final int L_OcrDocumentFontType_ProportionalSerif = 0;
	public static final int L_OcrDocumentFontType_ProportionalSansSerif = 1;
	public static final int L_OcrDocumentFontType_FixedSerif = 2;
	public static final int L_OcrDocumentFontType_FixedSansSerif = 3;
	public static final int L_OcrDocumentFontType_ICR = 4;
	public static final int L_OcrDocumentFontType_MICR = 5;
	public static final int L_OcrDocumentFontType_Last = 5;

	/**
	 * None is 0 and the languages follow from 1; the block after ZH_HANT continues at 33 rather
	 * than restarting, so _Last (47) equals TE and each value from 0 to 47 is used once.
	 */
	public static final int L_OcrLanguage_None = 0;
	public static final int L_OcrLanguage_EN = 1;
	public static final int L_OcrLanguage_ES = 2;
	public static final int L_OcrLanguage_FR = 3;
	public static final int L_OcrLanguage_DE = 4;
	public static final int L_OcrLanguage_IT = 5;
	public static final int L_OcrLanguage_BG = 6;
	public static final int L_OcrLanguage_CA = 7;
	public static final int L_OcrLanguage_CS = 8;
	public static final int L_OcrLanguage_DA = 9;
	public static final int L_OcrLanguage_EL = 10;
	public static final int L_OcrLanguage_FI = 11;
	public static final int L_OcrLanguage_HU = 12;
	public static final int L_OcrLanguage_ID = 13;
	public static final int L_OcrLanguage_LT = 14;
	public static final int L_OcrLanguage_LV = 15;
	public static final int L_OcrLanguage_NL = 16;
	public static final int L_OcrLanguage_NO = 17;
	public static final int L_OcrLanguage_PL = 18;
	public static final int L_OcrLanguage_PT = 19;
	public static final int L_OcrLanguage_RO = 20;
	public static final int L_OcrLanguage_RU = 21;
	public static final int L_OcrLanguage_SK = 22;
	public static final int L_OcrLanguage_SL = 23;
	public static final int L_OcrLanguage_SR = 24;
	public static final int L_OcrLanguage_SV = 25;
	public static final int L_OcrLanguage_TR = 26;
	public static final int L_OcrLanguage_UK = 27;
	public static final int L_OcrLanguage_VI = 28;
	public static final int L_OcrLanguage_JA = 29;
	public static final int L_OcrLanguage_KO = 30;
	public static final int L_OcrLanguage_ZH_HANS = 31;
	public static final int L_OcrLanguage_ZH_HANT = 32;

	public static final int L_OcrLanguage_AF = 33;
	public static final int L_OcrLanguage_AZ = 34;
	public static final int L_OcrLanguage_BE = 35;
	public static final int L_OcrLanguage_ET = 36;
	public static final int L_OcrLanguage_EU = 37;
	public static final int L_OcrLanguage_GL = 38;
	public static final int L_OcrLanguage_HR = 39;
	public static final int L_OcrLanguage_IS = 40;
	public static final int L_OcrLanguage_MK = 41;
	public static final int L_OcrLanguage_MT = 42;
	public static final int L_OcrLanguage_MS = 43;
	public static final int L_OcrLanguage_SQ = 44;
	public static final int L_OcrLanguage_SW = 45;
	public static final int L_OcrLanguage_TH = 46;
	public static final int L_OcrLanguage_TE = 47;
	public static final int L_OcrLanguage_Last = 47;

	public static final int L_OcrPageBitmapType_Original = 0;
	public static final int L_OcrPageBitmapType_Processing = 1;

	/**
	 * Flags: Deskew | Rotate = 0x0003. All is 0x00FF, the whole low byte, which sets the four
	 * named bits and also the unnamed bits 0x10 to 0x80.
	 */
	public static final int L_OcrAutoPreprocessPageCommands_None = 0x0000;
	public static final int L_OcrAutoPreprocessPageCommands_Deskew = 0x0001;
	public static final int L_OcrAutoPreprocessPageCommands_Rotate = 0x0002;
	public static final int L_OcrAutoPreprocessPageCommands_Invert = 0x0004;
	public static final int L_OcrAutoPreprocessPageCommands_Internal = 0x0008;
	public static final int L_OcrAutoPreprocessPageCommands_All = 0x00FF;

	public static final int L_OcrRuntimeFileMode_Exists = 0;
	public static final int L_OcrRuntimeFileMode_Open = 1;
	public static final int L_OcrRuntimeFileMode_Close = 2;

	/**
	 * Nine job operations numbered 0 to 8; there is no _Last marker, so ConvertDocument holds the
	 * highest value.
	 */
	public static final int L_OcrAutoRecognizeManagerJobOperation_Other = 0;
	public static final int L_OcrAutoRecognizeManagerJobOperation_CreateDocument = 1;
	public static final int L_OcrAutoRecognizeManagerJobOperation_LoadPage = 2;
	public static final int L_OcrAutoRecognizeManagerJobOperation_PreprocessPage = 3;
	public static final int L_OcrAutoRecognizeManagerJobOperation_ZonePage = 4;
	public static final int L_OcrAutoRecognizeManagerJobOperation_RecognizePage = 5;
	public static final int L_OcrAutoRecognizeManagerJobOperation_SavePage = 6;
	public static final int L_OcrAutoRecognizeManagerJobOperation_Append = 7;
	public static final int L_OcrAutoRecognizeManagerJobOperation_ConvertDocument = 8;

	public static final int L_OcrAutoRecognizeManagerJobErrorMode_Abort = 0;
	public static final int L_OcrAutoRecognizeManagerJobErrorMode_Continue = 1;

	/**
	 * A single engine type, value 0.
	 */
	public static final int L_OcrEngineType_LEAD = 0;

	/**
	 * Flags with None at 0: InMemory | AutoDeleteFile = 0x0003, and LoadExisting adds 0x0004.
	 */
	public static final int L_OcrCreateDocumentOptions_None = 0x0000;
	public static final int L_OcrCreateDocumentOptions_InMemory = 0x0001;
	public static final int L_OcrCreateDocumentOptions_AutoDeleteFile = 0x0002;
	public static final int L_OcrCreateDocumentOptions_LoadExisting = 0x0004;

	// Document formats
	public static final int DOCUMENTFORMAT_USER = -1;
	/**
	 * Formats count up from 0 to 13 with no gaps; USER, declared just above as -1, sits outside
	 * that range.
	 */
	public static final int DOCUMENTFORMAT_LD = 0;
	public static final int DOCUMENTFORMAT_PDF = 1;
	public static final int DOCUMENTFORMAT_DOC = 2;
	public static final int DOCUMENTFORMAT_RTF = 3;
	public static final int DOCUMENTFORMAT_HTM = 4;
	public static final int DOCUMENTFORMAT_TXT = 5;
	public static final int DOCUMENTFORMAT_EMF = 6;
	public static final int DOCUMENTFORMAT_XPS = 7;
	public static final int DOCUMENTFORMAT_DOCX = 8;
	public static final int DOCUMENTFORMAT_XLS = 9;
	public static final int DOCUMENTFORMAT_EPUB = 10;
	public static final int DOCUMENTFORMAT_MOBI = 11;
	public static final int DOCUMENTFORMAT_SVG = 12;
	public static final int DOCUMENTFORMAT_ALTOXML = 13;

	public static final int L_OcrTraceCategory_Info = 0;
	public static final int L_OcrTraceCategory_Warning = 1;
	public static final int L_OcrTraceCategory_Error = 2;

	/**
	 * Setting value types 0 to 6; BeginCategory and EndCategory take 0 and 1 ahead of the five
	 * data types.
	 */
	public static final int L_OcrSettingValueType_BeginCategory = 0;
	public static final int L_OcrSettingValueType_EndCategory = 1;
	public static final int L_OcrSettingValueType_Integer = 2;
	public static final int L_OcrSettingValueType_Enum = 3;
	public static final int L_OcrSettingValueType_Double = 4;
	public static final int L_OcrSettingValueType_Boolean = 5;
	public static final int L_OcrSettingValueType_String = 6;

	/**
	 * The output options are flags that combine, Characters | CharacterAttributes = 0x0003, while
	 * the two encodings below are plain choices, 0 or 1, despite sitting in the same block.
	 */
	public static final int L_OcrXmlOutputOptions_None = 0x0000;
	public static final int L_OcrXmlOutputOptions_Characters = 0x0001;
	public static final int L_OcrXmlOutputOptions_CharacterAttributes = 0x0002;
	public static final int L_OcrXmlEncoding_UTF8 = 0;
	public static final int L_OcrXmlEncoding_UTF16 = 1;

	/**
	 * Runs 0 to 3 from Highest to Lowest, so a larger number names a lower sensitivity; _Last is
	 * 3.
	 */
	public static final int L_OcrOMRSensitivity_Highest = 0;
	public static final int L_OcrOMRSensitivity_High = 1;
	public static final int L_OcrOMRSensitivity_Low = 2;
	public static final int L_OcrOMRSensitivity_Lowest = 3;
	public static final int L_OcrOMRSensitivity_Last = 3;

	public static final int L_OcrSpellCheckEngine_None = 0;
	public static final int L_OcrSpellCheckEngine_Native = 1;
	public static final int L_OcrSpellCheckEngine_OS = 2;
	public static final int L_OcrSpellCheckEngine_Hunspell = 3;

	/**
	 * Zone types 0 to 6; None is the final value 6 rather than 0, and _Last also equals 6, so a
	 * check against _Last accepts None.
	 */
	public static final int L_OcrZoneType_Text = 0;
	public static final int L_OcrZoneType_Table = 1;
	public static final int L_OcrZoneType_Graphic = 2;
	public static final int L_OcrZoneType_OMR = 3;
	public static final int L_OcrZoneType_Micr = 4;
	public static final int L_OcrZoneType_Icr = 5;
	public static final int L_OcrZoneType_None = 6;
	public static final int L_OcrZoneType_Last = 6;

	/**
	 * Detection methods 0 to 2; _Last equals WithFrame.
	 */
	public static final int L_OcrOMRFrameDetectionMethod_Auto = 0;
	public static final int L_OcrOMRFrameDetectionMethod_WithoutFrame = 1;
	public static final int L_OcrOMRFrameDetectionMethod_WithFrame = 2;
	public static final int L_OcrOMRFrameDetectionMethod_Last = 2;

	/**
	 * Single filter bits run from 0x0001 to 0x0020; the three composites below are ORs of them.
	 */
	public static final int L_OcrZoneCharacterFilters_None = 0x0000;
	public static final int L_OcrZoneCharacterFilters_Digit = 0x0001;
	public static final int L_OcrZoneCharacterFilters_Uppercase = 0x0002;
	public static final int L_OcrZoneCharacterFilters_Lowercase = 0x0004;
	/**
	 * 0x0002 | 0x0004 = 0x0006.
	 */
	public static final int L_OcrZoneCharacterFilters_Alpha = L_OcrZoneCharacterFilters_Uppercase | L_OcrZoneCharacterFilters_Lowercase;
	public static final int L_OcrZoneCharacterFilters_Punctuation = 0x0008;
	public static final int L_OcrZoneCharacterFilters_Miscellaneous = 0x0010;
	public static final int L_OcrZoneCharacterFilters_Plus = 0x0020;
	/**
	 * 0x0001 | 0x0020 = 0x0021.
	 */
	public static final int L_OcrZoneCharacterFilters_Numbers = L_OcrZoneCharacterFilters_Digit | L_OcrZoneCharacterFilters_Plus;
	/**
	 * 0x01 | 0x02 | 0x04 | 0x08 | 0x10 = 0x001F; Plus (0x0020) is not part of All.
	 */
	public static final int L_OcrZoneCharacterFilters_All = L_OcrZoneCharacterFilters_Digit | L_OcrZoneCharacterFilters_Uppercase | L_OcrZoneCharacterFilters_Lowercase | L_OcrZoneCharacterFilters_Punctuation | L_OcrZoneCharacterFilters_Miscellaneous;

	/**
	 * Border styles 0 to 4 with None at 0; _Last is 4.
	 */
	public static final int L_OcrBorderLineStyle_None = 0;
	public static final int L_OcrBorderLineStyle_Solid = 1;
	public static final int L_OcrBorderLineStyle_Double = 2;
	public static final int L_OcrBorderLineStyle_Dashed = 3;
	public static final int L_OcrBorderLineStyle_Dotted = 4;
	public static final int L_OcrBorderLineStyle_Last = 4;

	/**
	 * Fixed sizes rather than enumerations or flags.
	 */
	public static final int L_SpellChecker_MaximumWordLength = 256;
	public static final int L_SpellCheckerResult_SuggestionsCount = 20;

	/*
	 * Errors codes
	 */
	public static final int ERROR_OCR_NOT_ENABLED = -1760;
	/**
	 * Error codes are negative, running consecutively from -1760 (NOT_ENABLED, declared just
	 * above) to -1772, with -1774 last; ExceptionHelper treats any code at or below 0 as a
	 * failure.
	 */
	public static final int ERROR_OCR_PDF_NOT_ENABLED = -1761;
	public static final int ERROR_OCR_OMR_NOT_ENABLED = -1762;
	public static final int ERROR_OCR_ENGINE_NOT_STARTED = -1763;
	public static final int ERROR_OCR_LANGUAGE_NOT_SUPPORTED = -1764;
	public static final int ERROR_OCR_COMPONENT_MISSING = -1765;
	public static final int ERROR_OCR_INVALID_SETTING_NAME = -1766;
	public static final int ERROR_OCR_INVALID_SETTING_TYPE = -1767;
	public static final int ERROR_OCR_INVALID_SETTING_VALUE = -1768;
	public static final int ERROR_OCR_INVALID_ZONE_TYPE = -1769;
	public static final int ERROR_OCR_INIT = -1770;
	public static final int ERROR_OCR_ERROR = -1771;
	public static final int ERROR_OCR_SPELLCHECKER_NOT_FOUND = -1772;
	public static final int ERROR_OCR_MULTIPLE_ASIAN_LANGUAGES_NOT_ALLOWED = -1774;
}
