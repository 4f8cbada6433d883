package belvira.ocr;

import belvira.LeadPoint;
import belvira.LeadRect;
import belvira.internal.StringHelper;

/**
 * Represents a word where characters are aligned consecutively without spaces between them.
 */
public class OcrWord {
	private String _value;
	private LeadRect _bounds;
	private int _firstCharacterIndex;
	private int _lastCharacterIndex;
	private LeadPoint _actualBaseStartPoint;
	private LeadPoint _actualBaseEndPoint;

	public OcrWord() {

		// Every field starts non-null: an empty value, plus a zero rectangle and zero points.
		_value = new String("");
		_bounds = new LeadRect(0, 0, 0, 0);
		_firstCharacterIndex = 0;
		_lastCharacterIndex = 0;
		_actualBaseStartPoint = new LeadPoint(0, 0);
		_actualBaseEndPoint = new LeadPoint(0, 0);
	}

	/**
	 * Gets the Unicode characters of a word.
	 */
	public String getValue() {
		return _value;
	}

	public void setValue(String value) {
		_value = value;
	}

	/**
	 * Gets the bound rectangle of a word.
	 */
	public LeadRect getBounds() {
		// The bounds are copied on both get and set, so callers never share the stored rectangle.
		// A null argument to the setter throws.
		return _bounds.clone();
	}

	public void setBounds(LeadRect value) {
		_bounds = value.clone();
	}

	/**
	 * Gets the index of a word in the OcrParagraph.Text string that begins after the location of the paragraph insertion point.
	 */
	public int getFirstCharacterIndex() {
		return _firstCharacterIndex;
	}

	public void setFirstCharacterIndex(int value) {
		_firstCharacterIndex = value;
	}

	/**
	 * Gets the end index of where a word in the OcrParagraph.Text string ends before the location of the paragraph insertion point.
	 */
	public int getLastCharacterIndex() {
		return _lastCharacterIndex;
	}

	public void setLastCharacterIndex(int value) {
		_lastCharacterIndex = value;
	}

	/**
	 * Gets the start point of a base-line where the word is aligned as it is found on the page.
	 */
	public LeadPoint getActualBaseStartPoint() {
		// Points are copied both ways, for the same reason as the bounds.
		return _actualBaseStartPoint.clone();
	}

	public void setActualBaseStartPoint(LeadPoint value) {
		_actualBaseStartPoint = value.clone();
	}

	/**
	 * Gets the end point of a base-line where the word is aligned as it is found on the page.
	 */
	public LeadPoint getActualBaseEndPoint() {
		return _actualBaseEndPoint.clone();
	}

	public void setActualBaseEndPoint(LeadPoint value) {
		_actualBaseEndPoint = value.clone();
	}

	@Override
	public OcrWord clone() {
		OcrWord word;
		word = new OcrWord();

		// String is immutable, so sharing it is enough; the rectangle and points get fresh copies.
		word._value = _value;
		word._bounds = _bounds.clone();
		word._firstCharacterIndex = _firstCharacterIndex;
		word._lastCharacterIndex = _lastCharacterIndex;
		word._actualBaseStartPoint = _actualBaseStartPoint.clone();
		word._actualBaseEndPoint = _actualBaseEndPoint.clone();
		return word;
	}

	@Override
	public boolean equals(Object obj) {
		boolean result = false;
		if (obj != null) {
			// An exact class match is required, so subclass instances never compare equal.
			if (obj.getClass() == OcrWord.class) {
				OcrWord word = (OcrWord) obj;
				if (StringHelper.compareStrings(word._value, _value) == true && word._bounds.equals(_bounds)
						&& word._firstCharacterIndex == _firstCharacterIndex && word._lastCharacterIndex == _lastCharacterIndex
						&& word._actualBaseStartPoint.equals(_actualBaseStartPoint)
						&& word._actualBaseEndPoint.equals(_actualBaseEndPoint))
					result = true;
			}
		}
		return result;
	}

	@Override
	public String toString() {
		String strValue, strBounds, strFirstCharacterIndex, strLastCharacterIndex, strActualBaseStartPoint,
				strActualBaseEndPoint;
		// Every part, including the last, ends with a space.
		strValue = _value + " ";
		strBounds = _bounds.toString() + " ";
		strFirstCharacterIndex = _firstCharacterIndex + " ";
		strLastCharacterIndex = _lastCharacterIndex + " ";
		strActualBaseStartPoint = _actualBaseStartPoint.toString() + " ";
		strActualBaseEndPoint = _actualBaseEndPoint.toString() + " ";

		return strValue + strBounds + strFirstCharacterIndex + strLastCharacterIndex + strActualBaseStartPoint
				+ strActualBaseEndPoint;
	}

	@Override
	public int hashCode() {
		return _value.hashCode() + _bounds.hashCode() + Integer.valueOf(_firstCharacterIndex).hashCode()
				+ Integer.valueOf(_lastCharacterIndex).hashCode() + _actualBaseStartPoint.hashCode()
				+ _actualBaseEndPoint.hashCode();
	}
}
