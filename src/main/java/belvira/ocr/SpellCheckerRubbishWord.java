package belvira.ocr;

/**
 * Contains the result of the <b>SpellChecker.getRubbishWord</b> method.
 */
public class SpellCheckerRubbishWord {
	/**
	 * The fields are public and shared with the accessors, so writes through either are seen by
	 * both. getRubbishWord fills an instance passed in rather than returning a new one.
	 */
	public double _Likelihood;
	public boolean _IsAllAlpha;
	public boolean _IsAllUpperDigit;
	/**
	 * Nothing in this class derives this flag from the gram values or the likelihood; each field
	 * is set on its own.
	 */
	public boolean _IsRubbish;
	public double _TriGramAverage;
	public double _TriGramMaximum;
	public double _TriGramMinimum;
	/**
	 * The BiGram fields are the digram statistics named in the accessor comments.
	 */
	public double _BiGramAverage;
	public double _BiGramMaximum;
	public double _BiGramMinimum;

	/**
	 * Gets the likelihood value.
	 */
	public double getLikelihood() {
		return this._Likelihood;
	}

	/**
	 * Sets the likelihood value.
	 */
	public void setLikelihood(double value) {
		this._Likelihood = value;
	}

	/**
	 * Gets a value indicating whether all of the characters are alphabetic.
	 */
	public boolean isAllAlpha() {
		return this._IsAllAlpha;
	}

	/**
	 * Sets a value indicating whether all of the characters are alphabetic.
	 */
	public void setAllAlpha(boolean value) {
		this._IsAllAlpha = value;
	}

	/**
	 * Gets a value indicating whether all of the characters are upper case or
	 * numeric.
	 */
	public boolean isAllUpperDigit() {
		return this._IsAllUpperDigit;
	}

	/**
	 * Sets a value indicating whether all of the characters are upper case or
	 * numeric.
	 */
	public void setAllUpperDigit(boolean value) {
		this._IsAllUpperDigit = value;
	}

	/**
	 * Gets a value indicating whether the word is most likely to be rubbish.
	 */
	public boolean isRubbish() {
		return this._IsRubbish;
	}

	/**
	 * Sets a value indicating whether the word is most likely to be rubbish.
	 */
	public void setRubbish(boolean value) {
		this._IsRubbish = value;
	}

	/**
	 * Gets the trigram average probability.
	 */
	public double getTriGramAverage() {
		return this._TriGramAverage;
	}

	/**
	 * Sets the trigram average probability.
	 */
	public void setTriGramAverage(double value) {
		this._TriGramAverage = value;
	}

	/**
	 * Gets the trigram maximum probability.
	 */
	public double getTriGramMaximum() {
		return this._TriGramMaximum;
	}

	/**
	 * Sets the trigram maximum probability.
	 */
	public void setTriGramMaximum(double value) {
		this._TriGramMaximum = value;
	}

	/**
	 * Gets the trigram minimum probability.
	 */
	public double getTriGramMinimum() {
		return this._TriGramMinimum;
	}

	/**
	 * Sets the trigram minimum probability.
	 */
	public void setTriGramMinimum(double value) {
		this._TriGramMinimum = value;
	}

	/**
	 * Gets the digram average probability.
	 */
	public double getBiGramAverage() {
		return this._BiGramAverage;
	}

	/**
	 * Sets the digram average probability.
	 */
	public void setBiGramAverage(double value) {
		this._BiGramAverage = value;
	}

	/**
	 * Gets the digram maximum probability.
	 */
	public double getBiGramMaximum() {
		return this._BiGramMaximum;
	}

	/**
	 * Sets the digram maximum probability.
	 */
	public void setBiGramMaximum(double value) {
		this._BiGramMaximum = value;
	}

	/**
	 * Gets the digram minimum probability.
	 */
	public double getBiGramMinimum() {
		return this._BiGramMinimum;
	}

	/**
	 * Sets the digram minimum probability.
	 */
	public void setBiGramMinimum(double value) {
		this._BiGramMinimum = value;
	}
}
