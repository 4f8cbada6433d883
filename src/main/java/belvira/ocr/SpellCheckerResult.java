package belvira.ocr;

/**
 * Represents the result of a spell check.
 */
public class SpellCheckerResult {
	private String _word;
	private boolean _isWordCorrect;
	private String[] _suggestions;

	/**
	 * Defaults match the fallback result: no word, not correct, no suggestions.
	 */
	public SpellCheckerResult() {
		_word = null;
		_isWordCorrect = false;
		_suggestions = null;
	}

	/**
	 * Gets the word that was checked.
	 */
	public String getWord() {
		return _word;
	}

	/**
	 * Sets the word that was checked.
	 */
	public void setWord(String word) {
		_word = word;
	}

	/**
	 * A value indicating whether the word is correct.
	 */
	public boolean isWordCorrect() {
		return _isWordCorrect;
	}

	/**
	 * Sets a value indicating whether the word is correct.
	 */
	public void setWordCorrect(boolean value) {
		_isWordCorrect = value;
	}

	/**
	 * Gets an array of suggestions for corrections.
	 */
	public String[] getSuggestions() {
		// Returns the stored array itself. Null means no suggestions, which is always the case for
		// isWordCorrect results.
		return _suggestions;
	}

	/**
	 * Sets an array of suggestions for corrections.
	 * <p>
	 * Set Suggestions to null for IsWordCorrect results.
	 * </p>
	 */
	public void setSuggestions(String[] suggestions) {
		_suggestions = suggestions;
	}
}
