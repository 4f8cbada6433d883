package belvira.ocr;

/**
 * Spell checker options.
 */
public class SpellCheckerOptions {
	/**
	 * A plain holder that is read and written whole: getOptions fills a fresh instance and
	 * setOptions sends every field. A new instance holds false and 0 throughout. Change options
	 * obtained from getOptions rather than a new object, or every other setting is sent as false
	 * or 0.
	 */
	private boolean _IgnoreHtml;
	private boolean _IgnoreWordsWithDigits;
	private boolean _IgnoreAllCapsWords;
	/**
	 * No range check here. Lengths and distances go to the engine as given, including zero or
	 * negative values.
	 */
	private int _MaximumWordLength;
	private boolean _OcrMode;
	private int _MaximumEditDistance;
	private boolean _EnableTraining;
	private boolean _BusinessCardMode;
	/**
	 * Nothing in this class keeps the minimum at or below the maximum word length.
	 */
	private int _MinimumWordLength;

	/**
	 * Gets whether to ignore words starting with characters commonly used in
	 * HTML or XML documents.
	 */
	public boolean getIgnoreHtml() {
		return this._IgnoreHtml;
	}

	/**
	 * Sets whether to ignore words starting with characters commonly used in
	 * HTML or XML documents.
	 */
	public void setIgnoreHtml(boolean value) {
		this._IgnoreHtml = value;
	}

	/**
	 * Gets whether to ignore words that have digits in them.
	 */
	public boolean getIgnoreWordsWithDigits() {
		return this._IgnoreWordsWithDigits;
	}

	/**
	 * Sets whether to ignore words that have digits in them.
	 */
	public void setIgnoreWordsWithDigits(boolean value) {
		this._IgnoreWordsWithDigits = value;
	}

	/**
	 * Gets whether to ignore words consisting of all upper case letters.
	 */
	public boolean getIgnoreAllCapsWords() {
		return this._IgnoreAllCapsWords;
	}

	/**
	 * Sets whether to ignore words consisting of all upper case letters.
	 */
	public void setIgnoreAllCapsWords(boolean value) {
		this._IgnoreAllCapsWords = value;
	}

	/**
	 * Gets the maximum word length to accept.
	 */
	public int getMaximumWordLength() {
		return this._MaximumWordLength;
	}

	/**
	 * Sets the maximum word length to accept.
	 */
	public void setMaximumWordLength(int value) {
		this._MaximumWordLength = value;
	}

	/**
	 * Gets whether an OCR correction mode is being used.
	 */
	public boolean getOcrMode() {
		return this._OcrMode;
	}

	/**
	 * Sets whether to use an OCR correction mode.
	 */
	public void setOcrMode(boolean value) {
		this._OcrMode = value;
	}

	/**
	 * Gets the maximum number of edits that will be tested when
	 * auto-correction is enabled.
	 */
	public int getMaximumEditDistance() {
		return this._MaximumEditDistance;
	}

	/**
	 * Sets the maximum number of edits that will be tested when auto-correction
	 * is enabled.
	 */
	public void setMaximumEditDistance(int value) {
		this._MaximumEditDistance = value;
	}

	/**
	 * Gets a value indicating whether training is enabled
	 */
	public boolean getEnableTraining() {
		return this._EnableTraining;
	}

	/**
	 * Sets a value indicating whether training is enabled.
	 */
	public void setEnableTraining(boolean value) {
		this._EnableTraining = value;
	}

	/**
	 * Gets a value indicating whether business card mode is enabled.
	 */
	public boolean getBusinessCardMode() {
		return this._BusinessCardMode;
	}

	/**
	 * Sets a value indicating whether business card mode is enabled.
	 */
	public void setBusinessCardMode(boolean value) {
		this._BusinessCardMode = value;
	}

	/**
	 * Gets the minimum word length to accept.
	 */
	public int getMinimumWordLength() {
		return this._MinimumWordLength;
	}

	/**
	 * Sets the minimum word length to accept.
	 */
	public void setMinimumWordLength(int value) {
		this._MinimumWordLength = value;
	}

}
