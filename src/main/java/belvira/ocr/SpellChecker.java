package belvira.ocr;

import belvira.ArgumentNullException;
import belvira.L_ERROR;

/**
 * Provides spell check support.
 */
public class SpellChecker {

	/**
	 * Native handle, where zero means not started. Every native call below receives it as it is.
	 */
	private long _spellChecker;
	private transient boolean _isDisposed = false;

	/**
	 * Creates a new instance of SpellChecker.
	 */
	public SpellChecker() {
		_spellChecker = 0;
	}

	/**
	 * Creates a new instance of SpellChecker and starts it with the
	 * specified dictionary.
	 * 
	 * @param dictionaryFileName
	 *            The language dictionary to use.
	 */
	public SpellChecker(String dictionaryFileName) {
		_spellChecker = 0;
		start(dictionaryFileName);
	}

	/**
	 * Creates a new instance of SpellChecker.
	 * 
	 * @param language
	 *            The language of the spell-checker to create.
	 * @param dictionaryFileName
	 *            The language dictionary to use.
	 */
	public SpellChecker(String language, String dictionaryFileName) {
		_spellChecker = 0;
		start(language, dictionaryFileName);
	}

	/**
	 * Errors from dispose are swallowed because a finalizer has no caller to report them to.
	 */
	@Override
	protected void finalize() {
		try {
			dispose();
		} catch (Throwable e) {
		}
	}

	/**
	 * Runs stop only once; later calls return at once.
	 */
	public synchronized void dispose() {
		if (_isDisposed)
			return;

		_isDisposed = true;
		stop();
	}

	/**
	 * A value indicating whether the spell-checker is currently started.
	 */
	public boolean isStarted() {
		return _spellChecker != 0;
	}

	/**
	 * Start the spell-checker with the specified dictionary.
	 * 
	 * @param dictionaryFileName
	 *            The language dictionary to use.
	 */
	public void start(String dictionaryFileName) {
		// This overload always uses "en" as the language.
		internalStart("en", dictionaryFileName);
	}

	/**
	 * Gets the spell-checker options.
	 * 
	 * @return Options that were retrieved.
	 */
	public SpellCheckerOptions getOptions() {
		SpellCheckerOptions options = new SpellCheckerOptions();
		ExceptionHelper.check(Ltocr.SpellCheckGetOptions(_spellChecker, options));
		return options;
	}

	/**
	 * Sets the spell-checker options.
	 * 
	 * @param options
	 *            A structure that holds the options to set.
	 */
	public void setOptions(SpellCheckerOptions options) {
		ExceptionHelper.check(Ltocr.SpellCheckSetOptions(_spellChecker, options));
	}

	/**
	 * Start the spell-checker with the specified language and dictionary.
	 * 
	 * @param language
	 *            The language of the spell-checker to create.
	 * @param dictionaryFileName
	 *            The language dictionary to use.
	 */
	public void start(String language, String dictionaryFileName) {
		internalStart(language, dictionaryFileName);
	}

	/**
	 * A null dictionary is rejected before stop, so a bad call leaves a running checker untouched.
	 * Any existing handle is destroyed before a new one is created.
	 */
	public void internalStart(String language, String dictionaryFileName) {
		if (dictionaryFileName == null)
			throw new ArgumentNullException("dictionaryFileName");

		stop();

		long[] hSpellChecker = new long[1];
		int ret = Ltocr.SpellCheckCreate(hSpellChecker, Helper.getLanguageValue(language), dictionaryFileName);
		if (ret != L_ERROR.SUCCESS.getValue())
			ExceptionHelper.check(ret);

		_spellChecker = hSpellChecker[0];
	}

	/**
	 * Stops the spell-checker and destroys the spell-check handle.
	 */
	public void stop() {
		// Nothing to destroy when the checker was never started or is already stopped.
		if (_spellChecker == 0)
			return;

		int ret = Ltocr.SpellCheckDestroy(_spellChecker);
		// The handle is cleared before the result is checked. A failed destroy therefore still
		// leaves the checker stopped and is never retried.
		_spellChecker = 0;

		ExceptionHelper.check(ret);
	}

	/**
	 * Spell checks the given word.
	 * 
	 * @param word
	 *            Word to check; cannot be null.
	 * @return The check result, including any suggested words.
	 */
	public SpellCheckerResult spell(String word) {
		if (word == null)
			throw new ArgumentNullException("word");

		SpellCheckerResult result = new SpellCheckerResult();

		// A stopped checker or an empty word skips the native call. The result is then the word
		// marked incorrect with null suggestions, not an error.
		if (_spellChecker != 0 && word.length() != 0) {
			LTSpellCheckerResult ltSpellcheckerResult = new LTSpellCheckerResult();
			ExceptionHelper.check(Ltocr.SpellCheckSpell(_spellChecker, word, ltSpellcheckerResult, null));

			result.setWord(word);
			result.setWordCorrect(ltSpellcheckerResult._IsWordCorrect);

			// Suggestions stay null when the count is zero; otherwise exactly _SuggestionCount
			// entries are copied.
			if (ltSpellcheckerResult._SuggestionCount > 0) {
				String[] suggestions = new String[ltSpellcheckerResult._SuggestionCount];

				for (int i = 0; i < ltSpellcheckerResult._SuggestionCount; i++) {
					suggestions[i] = ltSpellcheckerResult._Suggestions[i];
				}

				result.setSuggestions(suggestions);
			}
		} else {
			result.setWord(word);
			result.setSuggestions(null);
			result.setWordCorrect(false);
		}

		return result;
	}

	/**
	 * Checks if a word is correct.
	 * 
	 * @param word
	 *            Word to check; cannot be null.
	 * @return The check result, without suggestions.
	 */
	public SpellCheckerResult isWordCorrect(String word) {
		if (word == null)
			throw new ArgumentNullException("word");

		SpellCheckerResult result = new SpellCheckerResult();

		// Same fallback as spell for a stopped checker or an empty word. This call never fills
		// suggestions.
		if (_spellChecker != 0 && word.length() != 0) {
			LTSpellCheckerResult ltSpellcheckerResult = new LTSpellCheckerResult();
			ExceptionHelper.check(Ltocr.SpellCheckerIsWordCorrect(_spellChecker, word, ltSpellcheckerResult, null));

			result.setWord(word);
			result.setWordCorrect(ltSpellcheckerResult._IsWordCorrect);
			result.setSuggestions(null);
		} else {
			result.setWord(word);
			result.setSuggestions(null);
			result.setWordCorrect(false);
		}

		return result;
	}

	/**
	 * Fills <i>rubbishWord</i> with the rubbish-word statistics for the given
	 * word.
	 * 
	 * @param word
	 *            The word to test.
	 * @param rubbishWord
	 *            Receives the result.
	 */
	public static void getRubbishWord(String word, SpellCheckerRubbishWord rubbishWord) {
		// Static, so it works without a started checker; rubbishWord is filled in place.
		ExceptionHelper.check(Ltocr.SpellCheckerGetRubbishWord(word, rubbishWord));
	}
}
