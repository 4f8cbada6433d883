package belvira.ocr;

import java.util.ArrayList;

import belvira.ArgumentNullException;

/**
 * Holds the native language manager handle. It is 0 until initialize fetches it from a started
 * engine.
 */
public class OcrLanguageManager  
{
	private long _ocrLanguageManagerHandle;
	private OcrEngine _engine;

	OcrLanguageManager() {}	

	/**
	 * This creates a new OcrLanguageManager using an OcrEngine
	 * @param engine the OcrEngine that owns this language manager.
	 */
	public OcrLanguageManager(OcrEngine engine) 
	{
		_engine = engine;
		_ocrLanguageManagerHandle = 0;
	}		

	/**
	 * This method is used to return a value that indicates the supported languages or namespace.
	 * @return an ArrayList object that indicates the supported languages or namespace.
	 */
	public ArrayList<String> getSupportedLanguages()
	{
		checkIfOk();
		// A null native result gives null, not an empty list.
		int[] ppLanguages = Ltocr.OcrLanguageManagerGetSupportedLanguages(_ocrLanguageManagerHandle);
		ArrayList<String> list = null;

		if (ppLanguages != null)
		{
			list = new ArrayList<String>(ppLanguages.length);
			for (int i = 0; i < ppLanguages.length; i++)
			{
				list.add(Helper.getLanguageName(ppLanguages[i]));
			}
		}

		return list;
	}

	/**
	 * This method is used to determine if a value that indicates if the specified language given by its name is supported.
	 * @param language an String that indicates a language.
	 * @return a value indicating whether the given language is supported.
	 */
	public boolean isLanguageSupported(String language)
	{
		if (language == null)
		{
			throw new ArgumentNullException("name");
		}

		checkIfOk();

		int[] pLanguage = new int[1];
		// The name is mapped to its native language value before the support query.
		Ltocr.OcrLanguageManagerGetLanguageValue(language, pLanguage);

		return Ltocr.OcrLanguageManagerIsLanguageSupported(_ocrLanguageManagerHandle, pLanguage[0]) == 1;
	}

	/**
	 * This method is used to return an array of string that indicates the additional installed languages other than the common languages.
	 * @return an array of string that indicates the additional installed languages other than the common languages.
	 */
	public String[] getAdditionalLanguages()
	{
		checkIfOk();
		int[] result = Ltocr.OcrLanguageManagerGetAdditionalLanguages(_ocrLanguageManagerHandle);

		// An empty native result is returned as null rather than an empty array.
		if (result.length <= 0)
		{
			return null;
		}

		String[] additionalLanguages = new String[result.length];
		for (int i = 0; i < result.length; i++)
		{
			additionalLanguages[i] = Ltocr.OcrLanguageManagerGetLanguageName(result[i]);
		}

		return additionalLanguages;
	}

	/**
	 * This method is used to set the engine to recognize a set of languages.
	 * @param names an array of languages names.
	 */
	public void enableLanguages(String[] names)
	{
		// The started check runs first, so an engine that is not started is reported even when
		// names is null.
		checkIfOk();

		if (names == null)
		{
			throw new ArgumentNullException("names");
		}

		// An empty array is rejected. Every name is mapped through Helper.getLanguageValue before
		// being passed to native code.
		if (names.length < 1)
		{
			throw new IllegalArgumentException(
					"Must have a length of at least 1. LEAD OCR supports enabling one language at a time",
					new Throwable("names"));
		}

		int[] langVal = new int[names.length];
		for (int i = 0; i < names.length; i++)
		{
			langVal[i] = Helper.getLanguageValue(names[i]);
		}

		Ltocr.OcrLanguageManagerEnableLanguages(_ocrLanguageManagerHandle, langVal);
	}

	/**
	 * This method is used to return the names of the enabled languages in the OCR manager.
	 * @return an array of language namespaces currently enabled in the OCR manager.
	 */
	public String[] getEnabledLanguages()
	{
		checkIfOk();
		int[] result = Ltocr.OcrLanguageManagerGetEnabledLanguages(_ocrLanguageManagerHandle);

		// Both a null and an empty native result give null.
		if (result == null)
		{
			return null;
		}

		if (result.length == 0)
		{
			return null;
		}

		String[] enabledLanguages = new String[result.length];
		for (int i = 0; i < result.length; i++)
		{
			enabledLanguages[i] = Ltocr.OcrLanguageManagerGetLanguageName(result[i]);
		}

		return enabledLanguages;
	}

	/**
	 * This method is used to detect the language of the given page among the given candidate languages.
	 * @return the value of the detected language
	 */
	public int detectLanguage(belvira.ocr.OcrPage page, String[] languages, int[] languageProbabilities, int pagePart)
	{
		if (page == null)
		{
			throw new ArgumentNullException("page");
		}

		if (languages == null)
		{
			throw new ArgumentNullException("languages");
		}

		checkIfOk();

		// languageProbabilities may be null. Otherwise it must have the same length as languages,
		// and it is passed to native code as given.
		if (languageProbabilities != null)
		{
			if (languages.length != languageProbabilities.length)
			{
				throw new IllegalArgumentException("'confidences' must be null or have the same length as 'languages'");
			}
		}

		int[] langVal = new int[languages.length];
		for (int i = 0; i < languages.length; i++)
		{
			langVal[i] = Helper.getLanguageValue(languages[i]);
		}

		int[] pResultLanguage = new int[1];
		int res = Ltocr.OcrLanguageManagerDetectLanguage(_ocrLanguageManagerHandle, page.getOcrPageHandle(), langVal,
				languageProbabilities, pagePart, pResultLanguage);
		ExceptionHelper.check(res);
		// Returns the native language value, not a name.
		return pResultLanguage[0];
	}

	/**
	 * Must run after native startup. OcrEngine.startup calls it only after OcrEngineStartup.
	 */
	void initialize()
	{
		long[] val = new long[1];
		ExceptionHelper.check(Ltocr.OcrEngineGetLanguageManager(_engine.getOcrEngineHandle(), val));
		_ocrLanguageManagerHandle = val[0];
	}

	private void checkIfOk()
	{
		_engine.checkStarted(true);
	}

	/**
	 * Does nothing, so the handle is kept until the next initialize.
	 */
	void deInitialize()
	{

	}

	/**
	 * This method is used to determine if the OcrEngine supports enabling multiple languages simultaneously.
	 * @return value  indicating whether the engine support enabling multiple languages simultaneously.
	 */
	public boolean isSupportsEnablingMultipleLanguages()
	{
		// Always true for this engine.
		return true;
	}

}
