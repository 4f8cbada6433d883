package belvira.ocr;

import java.util.ArrayList;

/**
 * Provides the ability to "talk" to the BELVIRA OCR engine spell check features.
 */
public class OcrSpellCheckManager {

	private ArrayList<String> _additionalSpellLanguages;

	private long _ocrSpellCheckManagerHandle;
	private OcrSpellCheckEngine _spellCheckEngine;
	private String _spellLanguage;
	private ArrayList<String> _supportedSpellLanguages;
	private OcrEngine _engine;
	private void updateAll() {
		// The cached state is reset first. If a later native read throws, the fields are left as
		// NONE with empty lists.
		_spellCheckEngine = OcrSpellCheckEngine.NONE;
		_supportedSpellLanguages = new ArrayList<String>(0);
		_additionalSpellLanguages = new ArrayList<String>(0);

		int[] engine = new int[1];
		int ret = Ltocr.OcrSpellCheckManagerGetSpellCheckEngine(_ocrSpellCheckManagerHandle, engine);
		ExceptionHelper.check(ret);
		// forValue yields null for a native code outside 0..2.
		_spellCheckEngine = OcrSpellCheckEngine.forValue(engine[0]);

		int[] pSupportedLanguages;
		pSupportedLanguages = Ltocr.OcrSpellCheckManagerGetSupportedLanguages(_ocrSpellCheckManagerHandle);
		// An empty native array leaves the supported list empty.
		if (pSupportedLanguages.length > 0) {

			_supportedSpellLanguages = new ArrayList<String>(pSupportedLanguages.length);

			for (int i = 0; i < pSupportedLanguages.length; i++) {
				String curLanguage = Helper.getLanguageName(pSupportedLanguages[i]);
				_supportedSpellLanguages.add(curLanguage);
			}
		}

		// Languages 1..47 that are not already supported
		_additionalSpellLanguages = new ArrayList<String>();
		// Language codes 1..47 that are not already supported go to the additional list, so the
		// two lists never share a name.
		for (int i = 1; i <= L_OcrLanguage.L_OcrLanguage_Last.getValue(); i++) {
			String curLanguage = Helper.getLanguageName(i);
			if (_supportedSpellLanguages.indexOf(curLanguage) == -1) {
				_additionalSpellLanguages.add(curLanguage);
			}
		}

	}


	/**
	 * Gets the spell language used by the spell check engine.
	 * This value can be null.
	 */
	public String getSpellLanguage() {
		checkIfOk();
		return _spellLanguage;
	}

	public void setSpellLanguage(String value) {
		checkIfOk();
		_spellLanguage = value;
	}

	/**
	 * Gets an array of the spell check languages supported by the spell check engine.
	 */
	public String[] getSupportedSpellLanguages() {
		checkIfOk();
		// A new array is returned, so callers cannot change the cached list.
		return _supportedSpellLanguages.toArray(new String[0]);
	}

	/**
	 * Gets an array of the spell check languages that are not already in <see cref="SupportedSpellLanguages"/>.
	 */
	public String[] getAdditionalSpellLanguages() {
		checkIfOk();
		return _additionalSpellLanguages.toArray(new String[0]);
	}

	/**
	 * Indicates if the specified string represents an OCR engine spell language supported
	 * by this spell check engine
	 * 
	 * @param language the name of the spell language ("none" is supported all the time)
	 * @return true if the name of the spell language is supported; otherwise false.
	 */
	public boolean isSpellLanguageSupported(String language) {
		checkIfOk();
		// null and "none" always count as supported. compareTo is case-sensitive, so "None" falls
		// through to the list lookup.
		if (language == null)
			return true;

		if (language.compareTo("none") == 0)
			return true;

		return _supportedSpellLanguages.indexOf(language) != -1;
	}

	/**
	 * Gets or sets the spell check engine that will be used to post-process OCR results.
	 */
	public OcrSpellCheckEngine getSpellCheckEngine() {
		checkIfOk();
		return _spellCheckEngine;
	}

	public void setSpellCheckEngine(OcrSpellCheckEngine value) {
		checkIfOk();

		// Setting the current engine again returns early, with no native call and no refresh.
		if (value == _spellCheckEngine)
			return;

		// Only engines listed by getSupportedSpellCheckEngines pass, so HUNSPELL is rejected here.
		if (!isSpellCheckEngineSupported(value)) {
			throw new IllegalArgumentException("Unsupported spell check engine: " + value.toString());
		}

		int ret = Ltocr.OcrSpellCheckManagerSetSpellCheckEngine(_ocrSpellCheckManagerHandle, value.getValue());
		// The cache is refreshed before the status check, so the fields mirror the native state
		// even when the set failed. updateAll can itself throw first.
		updateAll();

		ExceptionHelper.check(ret);

	}

	/**
	 * Gets an array of the spell check engines supported by the OCR engine.
	 */
	public OcrSpellCheckEngine[] getSupportedSpellCheckEngines() {
		checkIfOk();

		// This fixed list is all that isSpellCheckEngineSupported consults.
		return new OcrSpellCheckEngine[] { OcrSpellCheckEngine.NONE, OcrSpellCheckEngine.NATIVE };
	}

	/**
	 * Indicates if the specified spell check engine is supported by the OCR Engine
	 */
	public boolean isSpellCheckEngineSupported(OcrSpellCheckEngine value) {
		checkIfOk();

		OcrSpellCheckEngine engines[] = getSupportedSpellCheckEngines();

		for (OcrSpellCheckEngine it : engines) {
			if (it == value) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Initializes the OcrSpellCheckManager instance.
	 */
	void initialize() {
		// Defaults are set before the handle is fetched, so the fields are non-null even if the
		// fetch throws.
		_spellCheckEngine = OcrSpellCheckEngine.NONE;
		_spellLanguage = null;
		_supportedSpellLanguages = new ArrayList<String>();
		_additionalSpellLanguages = new ArrayList<String>();
		long[] pSpellCheckManagerHandle = new long[1];
		

		int ret = Ltocr.OcrEngineGetSpellCheckManager(_engine.getOcrEngineHandle(), pSpellCheckManagerHandle);
		ExceptionHelper.check(ret);
		_ocrSpellCheckManagerHandle = pSpellCheckManagerHandle[0];
		updateAll();

	}


	/**
	 * Clean up method.
	 */
	void deInitialize() {
        // Intentionally left blank
	}

	void checkIfOk() {
		_engine.checkStarted(true);
	}

	OcrSpellCheckManager() {
	}

	public OcrSpellCheckManager(OcrEngine engine) {
		_engine = engine;
		
	}

	public void addUserWords(String language, String[] words) {
		checkIfOk();
		// Each word gets a trailing space. For example, {"foo","bar"} becomes "foo bar ", while a
		// null or empty array sends "".
		String userWordsString = "";
		int languageInt = belvira.ocr.Helper.getLanguageValue(language);
		int userWordsStringCount = 0;
		if (words != null)
			userWordsStringCount = words.length;
		if (userWordsStringCount > 0) {
			for (int i = 0; i < words.length; i++) {
				userWordsString += words[i] + " ";

			}
		}

		int ret;
		ret = Ltocr.OcrSpellCheckManagerAddUserWords(_ocrSpellCheckManagerHandle, languageInt, userWordsString);
		ExceptionHelper.check(ret);
	}
}
