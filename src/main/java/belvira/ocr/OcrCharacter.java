package belvira.ocr;

import java.util.Objects;

import belvira.LeadRect;
import belvira.RasterColor;

/**
 * Represents a single character from the OCR result.
 */
public class OcrCharacter {
	// Constructor	
	/**
	 * Creates a new <b>OcrCharacter</b> object.
	 */
	public OcrCharacter() {
		// Repeats the field initializer. The first declared constant is NONE (0), so reordering
		// OcrCharacterPosition would change this default.
		_position = OcrCharacterPosition.values()[0].getValue();
		_base = 0;
		_actualBase = 0;
		_cellIndex = 0;
		_leadingSpaces = 0;
		_leadingSpacesConfidence = 0;
		_fontSize = 0.0f;
		// The first declared constant is REGULAR (0), so a new character starts with no style bits
		// set.
		_fontStyle = OcrCharacterFontStyle.values()[0].getValue();
		// Colors and languages start non-null. equals, hashCode and internalClone call methods on
		// the colors, and hashCode calls methods on the languages.
		_color = new RasterColor(0, 0, 0);
		_backgroundColor = new RasterColor(0, 0, 0);
		_language1 = "";
		_language2 = "";
	}
	
	// Fields
	private char _code = ' ';
	private int _confidence = 0;
	private boolean _wordIsCertain = false;
	private int _guessConfidence1 = 0;
	private int _guessConfidence2 = 0;
	private char _guessCode2 = ' ';
	private char _guessCode3 = ' ';
	/**
	 * Read and written only through copies, so a rectangle held by a caller never aliases these
	 * bounds.
	 */
	private LeadRect _bounds = new LeadRect(0, 0, 0, 0);
	private int _position = OcrCharacterPosition.values()[0].getValue();
	private int _base;
	private int _actualBase;
	private int _cellIndex;
	private int _leadingSpaces;
	private int _leadingSpacesConfidence;
	private float _fontSize;
	private int _fontStyle  = OcrCharacterFontStyle.values()[0].getValue();
	private RasterColor _color;
	private RasterColor _backgroundColor;
	private String _language1;
	private String _language2;
	/**
	 * Neither initialized here nor set in the constructor, so it starts at 0.
	 */
	private int _rotationAngle;
	
	// Properties
	
	/**
	 * Gets the character.
	 * @return The character.
	 */
	public char getCode() {
		return _code;
	}
	
	/**
	 * Sets the character.
	 * @param code The character.
	 */
	public void setCode(char code) {
		_code = code;
	}
	
	/**
	 * Gets the confidence of this character (0 - 100).
	 * @return The confidence of this character.
	 */
	public int getConfidence() {
		return _confidence;
	}
	
	/**
	 * Sets the confidence of this character (0 - 100).
	 * @param confidence The confidence of this character.
	 */
	public void setConfidence(int confidence) {
		// Inclusive range: 0 and 100 are accepted. 101 or -1 throws and keeps the previous value.
		if ((confidence < 0) || (confidence > 100))
			throw new IllegalArgumentException("'confidence' must be a value between 0 and 100");
		_confidence = confidence;
	}
	
	/**
	 * Gets a number specifying the confidence level of the first best guess made by the engine.
	 * @return A number specifying the confidence level of the first best guess made by the engine.
	 */
	public int getGuessConfidence1() {
		return _guessConfidence1;
	}
	
	/**
	 * Sets a number specifying the confidence level of the first best guess made by the engine.
	 * @param confidence A number specifying the confidence level of the first best guess made by the engine.
	 */
	public void setGuessConfidence1(int confidence) {
		if ((confidence < 0) || (confidence > 100))
			throw new IllegalArgumentException("'guessConfidence1' must be a value between 0 and 100");
		_guessConfidence1 = confidence;
	}
	
	/**
	 * Gets a number specifying the confidence level of the second best guess made by the engine.
	 * @return A number specifying the confidence level of the second best guess made by the engine.
	 */
	public int getGuessConfidence2() {
		return _guessConfidence2;
	}
	
	/**
	 * Sets a number specifying the confidence level of the second best guess made by the engine.
	 * @param confidence A number specifying the confidence level of the second best guess made by the engine.
	 */
	public void setGuessConfidence2(int confidence) {
		if ((confidence < 0) || (confidence > 100))
			throw new IllegalArgumentException("'guessConfidence2' must be a value between 0 and 100");
		_guessConfidence2 = confidence;
	}
	
	/**
	 * Specifies whether the word containing this character is in the recognition engine's dictionary.
	 * @return The word containing this character is in the recognition engine's dictionary if True.
	 */
	public boolean getWordIsCertain() {
		return _wordIsCertain;
	}
	
	/**
	 * Specifies whether the word containing this character is in the recognition engine's dictionary.
	 * @param certain The word containing this character is in the recognition engine's dictionary if True.
	 */
	public void setWordIsCertain(boolean certain) {
		_wordIsCertain = certain;
	}
	
	/**
	 * Gets the second best guess of the recognition engine as to the actual character.
	 * @return The second best guess of the recognition engine as to the actual character.
	 */
	public char getGuessCode2() {
		return _guessCode2;
	}
	
	/**
	 * Sets The second best guess of the recognition engine as to the actual character.
	 * @param code The second best guess of the recognition engine as to the actual character.
	 */
	public void setGuessCode2(char code) {
		_guessCode2 = code;
	}
	
	/**
	 * Gets the third best guess of the recognition engine as to the actual character.
	 * @return The third best guess of the recognition engine as to the actual character.
	 */
	public char getGuessCode3() {
		return _guessCode3;
	}
	
	/**
	 * Sets the third best guess of the recognition engine as to the actual character.
	 * @param code The third best guess of the recognition engine as to the actual character.
	 */
	public void setGuessCode3(char code) {
		_guessCode3 = code;
	}
	
	/**
	 * Gets a rectangle enclosing this character.
	 * @return A rectangle enclosing this character.
	 */
	public LeadRect getBounds() {
		// Returns a copy, so changing it leaves this character's bounds unchanged.
		return _bounds.clone();
	}
	
	/**
	 * Sets a rectangle enclosing this character.
	 * @param rect A rectangle enclosing this character.
	 */
	public void setBounds(LeadRect rect) {
		// Stores a copy, so later changes to rect do not reach this object. A null rect throws
		// NullPointerException here.
		_bounds = rect.clone();
	}
	
	/**
	 * Gets the position of the character on the page, representing whether the character is the last one in a word, a line, a zone, a page, or none of the above.
	 * @return The position of the character on the page, representing whether the character is the last one in a word, a line, a zone, a page, or none of the above.
	 */
	public int getPosition() {
		return _position;
	}
	
	/**
	 * Sets the position of the character on the page, representing whether the character is the last one in a word, a line, a zone, a page, or none of the above.
	 * @param position The position of the character on the page, representing whether the character is the last one in a word, a line, a zone, a page, or none of the above.
	 */
	public void setPosition(int position) {
		// Any int is stored; nothing checks it against OcrCharacterPosition.
		_position = position;
	}
	
	/**
	 * Gets the number of pixels from the top of the rectangle that the base line or the line through which most of the characters in the line sit, if the character is suspected of dropping below the base line.
	 * @return The number of pixels from the top of the rectangle that the base line or the line through which most of the characters in the line sit, if the character is suspected of dropping below the base line
	 */
	public int getBase() {
		return _base;
	}
	
	/**
	 * Sets the number of pixels from the top of the rectangle that the base line or the line through which most of the characters in the line sit, if the character is suspected of dropping below the base line.
	 * @param base The number of pixels from the top of the rectangle that the base line or the line through which most of the characters in the line sit, if the character is suspected of dropping below the base line
	 */
	public void setBase(int base) {
		_base = base;
	}
	
	/**
	 * Gets the base line of this drop-cap character; the number of pixels from the top of the rectangle the base line of the next line of text.
	 * @return The base line of this drop-cap character; the number of pixels from the top of the rectangle the base line of the next line of text.
	 */
	public int getActualBase() {
		return _actualBase;
	}
	
	/**
	 * Sets the base line of this drop-cap character; the number of pixels from the top of the rectangle the base line of the next line of text.
	 * @param actualBase The base line of this drop-cap character; the number of pixels from the top of the rectangle the base line of the next line of text.
	 */
	public void setActualBase(int actualBase) {
		_actualBase = actualBase;
	}
	
	/**
	 * Gets the ID of the cell to which this character belongs.
	 * @return The ID of the cell to which this character belongs.
	 */
	public int getCellIndex() {
		return _cellIndex;
	}
	
	/**
	 * Sets the ID of the cell to which this character belongs.
	 * @param cellIndex The ID of the cell to which this character belongs.
	 */
	public void setCellIndex(int cellIndex) {
		// 65535 is the largest unsigned 16-bit value, so -1 and 65536 both throw.
		if ((cellIndex < 0) || (cellIndex > 65535))
			throw new IllegalArgumentException("'cellIndex' must be a value between 0 and 65535");
		_cellIndex = cellIndex;
	}
	
	/**
	 * Gets the number of leading spaces before this character.
	 * @return The number of leading spaces before this character.
	 */
	public int getLeadingSpaces() {
		return _leadingSpaces;
	}
	
	/**
	 * Sets the number of leading spaces before this character.
	 * @param leadingSpaces The number of leading spaces before this character.
	 */
	public void setLeadingSpaces(int leadingSpaces) {
		// Inclusive 0 to 255, the unsigned 8-bit range.
		if ((leadingSpaces < 0) || (leadingSpaces > 255))
			throw new IllegalArgumentException("'leadingSpaces' must be a value between 0 and 255");
		_leadingSpaces = leadingSpaces;
	}
	
	/**
	 * Gets the confidence level of the engine that the number of leading spaces is correct.
	 * @return The confidence level of the engine that the number of leading spaces is correct.
	 */
	public int getLeadingSpacesConfidence() {
		return _leadingSpacesConfidence;
	}
	
	/**
	 * Sets the confidence level of the engine that the number of leading spaces is correct.
	 * @param confidence The confidence level of the engine that the number of leading spaces is correct.
	 */
	public void setLeadingSpacesConfidence(int confidence) {
		if ((confidence < 0) || (confidence > 100))
			throw new IllegalArgumentException("'leadingSpacesConfidence' must be a value between 0 and 100");
		_leadingSpacesConfidence = confidence;
	}
	
	/**
	 * Gets the font size of the character, in points (one measured inch equals 72 points).
	 * @return The font size of the character, in points (one measured inch equals 72 points).
	 */
	public float getFontSize() {
		return _fontSize;
	}
	
	/**
	 * Sets the font size of the character, in points (one measured inch equals 72 points).
	 * @param fontSize The font size of the character, in points (one measured inch equals 72 points).
	 */
	public void setFontSize(float fontSize) {
		_fontSize = fontSize;
	}
	
	/**
	 * Gets the font style of the character, from the OcrCharacterFontStyle enumeration. If more than one font style is applied to the character (e.g. italic and bold), the font styles are added, with each of the values in the enumeration representing a single bit in a 32-bit word.
	 * @return The font style of the character, from the OcrCharacterFontStyle enumeration.
	 */
	public int getFontStyle() {
		return _fontStyle;
	}
	
	/**
	 * Sets the font style of the character, from the OcrCharacterFontStyle enumeration. If more than one font style is applied to the character (e.g. italic and bold), the font styles are added, with each of the values in the enumeration representing a single bit in a 32-bit word.
	 * @param fontStyle The font style of the character, from the OcrCharacterFontStyle enumeration.
	 */
	public void setFontStyle(int fontStyle) {
		// Not validated. Bold and italic together are 1 | 2 = 3, a value that
		// OcrCharacterFontStyle.forValue does not map to a constant.
		_fontStyle = fontStyle;
	}
	
	/**
	 * Gets the color of the character, in RGB values.
	 * @return The color of the character.
	 */
	public RasterColor getColor() {
		// Returns the stored instance, not a copy as getBounds does.
		return _color;
	}
	
	/**
	 * Sets the color of the character, in RGB values.
	 * @param color The color of the character.
	 */
	public void setColor(RasterColor color) {
		// Must stay non-null: equals, hashCode and internalClone call methods on it.
		_color = color;
	}
	
	/**
	 * Gets the character's background color, in RGB values.
	 * @return The character's background color, in RGB values.
	 */
	public RasterColor getBackgroundColor() {
		return _backgroundColor;
	}
	
	/**
	 * Sets the character's background color, in RGB values.
	 * @param color The character's background color, in RGB values.
	 */
	public void setBackgroundColor(RasterColor color) {
		// Same rule as setColor: equals, hashCode and internalClone need a non-null value.
		_backgroundColor = color;
	}
	
	/**
	 * Gets the first possible language in which the character might be written.
	 * @return The first possible language in which the character might be written.
	 */
	public String getLanguage1() {
		return _language1;
	}
	
	/**
	 * Sets the first possible language in which the character might be written.
	 * @param language The first possible language in which the character might be written.
	 */
	public void setLanguage1(String language) {
		// Must stay non-null, because hashCode calls hashCode on both languages.
		_language1 = language;
	}
	
	/**
	 * Gets the second possible language in which this character might be written.
	 * @return The second possible language in which this character might be written.
	 */
	public String getLanguage2() {
		return _language2;
	}
	
	/**
	 * Sets the second possible language in which this character might be written.
	 * @param language The second possible language in which this character might be written.
	 */
	public void setLanguage2(String language) {
		// Same rule as setLanguage1: hashCode needs a non-null value.
		_language2 = language;
	}
	
	/**
	 * Gets the angle to which the character is rotated.
	 * @return The angle to which the character is rotated.
	 */
	public int getRotationAngle() {
		return _rotationAngle;
	}
	
	/**
	 * Sets the angle to which the character is rotated.
	 * @param rotationAngle The angle to which the character is rotated.
	 */
	public void setRotationAngle(int rotationAngle) {
		// No range check; any int is stored.
		_rotationAngle = rotationAngle;
	}
	
	/**
	 * The copy shares no mutable state: bounds and colors are cloned, and the immutable strings
	 * are shared.
	 */
	OcrCharacter internalClone() {
		// The default colors made by this constructor are replaced below by clones of this
		// object's colors.
		OcrCharacter clone = new OcrCharacter();

		clone._code = _code;
		clone._confidence = _confidence;
		clone._wordIsCertain = _wordIsCertain;
		clone._guessConfidence1 = _guessConfidence1;
		clone._guessConfidence2 = _guessConfidence2;
		clone._guessCode2 = _guessCode2;
		clone._guessCode3 = _guessCode3;
		clone._bounds = _bounds.clone();
		clone._position = _position;
		clone._base = _base;
		clone._actualBase = _actualBase;
		clone._cellIndex = _cellIndex;
		clone._leadingSpaces = _leadingSpaces;
		clone._leadingSpacesConfidence = _leadingSpacesConfidence;
		clone._fontSize = _fontSize;
		clone._fontStyle = _fontStyle;
		clone._color = _color.clone();
		clone._backgroundColor = _backgroundColor.clone();
		clone._language1 = _language1;
		clone._language2 = _language2;
		clone._rotationAngle = _rotationAngle;
		
		return clone;
	}
	
	/**
	 * Creates a copy of this object.
	 * @return A copy of this object.
	 */
	@Override
	public OcrCharacter clone() {
		// Builds the copy itself instead of calling Object.clone, so the class needs no Cloneable.
		return internalClone();
	}
	
	/**
	 * Determines whether this instance is equal to a specified object.
	 * @param o An object to compare, or null.
	 * @return True if o is an instance of OcrCharacter and its value is equal to this instance; otherwise, False.
	 */
	@Override
	public boolean equals(Object o) {
		boolean bRet = false;
		
		// Exact class match, so an instance of a subclass never equals an OcrCharacter, and the
		// reverse also holds.
		if (o != null && o.getClass() == OcrCharacter.class) {
			OcrCharacter obj = (OcrCharacter) o;
			
			// Compares the same fields that hashCode combines, which keeps equal objects at equal
			// hash codes. Objects.equals lets the languages be null here.
			if (obj._code == _code &&
				obj._confidence == _confidence &&
                obj._wordIsCertain == _wordIsCertain &&
                obj._guessConfidence1 == _guessConfidence1 &&
                obj._guessConfidence2 == _guessConfidence2 &&
                obj._guessCode2 == _guessCode2 &&
                obj._guessCode3 == _guessCode3 &&
                obj._bounds.equals(_bounds) &&
                obj._position == _position &&
                obj._base == _base &&
                obj._actualBase == _actualBase &&
                obj._cellIndex == _cellIndex &&
                obj._leadingSpaces == _leadingSpaces &&
                obj._leadingSpacesConfidence == _leadingSpacesConfidence &&
                obj._fontSize == _fontSize &&
                obj._fontStyle == _fontStyle &&
                obj._color.equals(_color) &&
                obj._backgroundColor.equals(_backgroundColor) &&
                Objects.equals(obj._language1, _language1) &&
                Objects.equals(obj._language2, _language2) &&
                obj._rotationAngle == _rotationAngle)
            {
                bRet = true;
            }
        }
        return bRet;
    }
	
	/**
	 * Converts the value of this instance to its equivalent string representation.
	 * @return A string that represents the value of this instance.
	 */
	@Override
	public String toString() {
		// Fields appear in declaration order, each followed by a space, so the result ends with a
		// space. A char plus " " concatenates to a String; it is not added as a number.
		String str = ""; 
		
		str += getCode() + " ";
		str += getConfidence() + " ";
		str += getWordIsCertain() + " ";
		str += getGuessConfidence1() + " ";
		str += getGuessConfidence2() + " ";
		str += getGuessCode2() + " ";
		str += getGuessCode3() + " ";
		str += getBounds().toString() + " ";
		str += getPosition() + " ";
		str += getBase() + " ";
		str += getActualBase() + " ";
		str += getCellIndex() + " ";
		str += getLeadingSpaces() + " ";
		str += getLeadingSpacesConfidence() + " ";
		str += getFontSize() + " ";
		str += getFontStyle() + " ";
		str += getColor() + " ";
		str += getBackgroundColor() + " ";
		str += getLanguage1() + " ";
		str += getLanguage2() + " ";
		str += getRotationAngle() + " ";

		return str;
	}
	
	/**
	 * Returns the hash code for this object.
	 * @return A 32-bit signed integer that is the key for storage of this instance in a container.
	 */
	@Override 
	public int hashCode() {
		// A plain sum of the field hashes, which wraps on overflow and ignores field order.
		// Integer hashes equal their values, so confidence 90 with guessConfidence1 10 hashes the
		// same as confidence 10 with guessConfidence1 90.
		return 
		Character.valueOf(_code).hashCode() + 
		Integer.valueOf(_confidence).hashCode() +  
		Boolean.valueOf(_wordIsCertain).hashCode() +  
		Integer.valueOf(_guessConfidence1).hashCode() +  
		Integer.valueOf(_guessConfidence2).hashCode() + 
		Character.valueOf(_guessCode2).hashCode() +  
		Character.valueOf(_guessCode3).hashCode() +   
		_bounds.hashCode() +
		Integer.valueOf(_position).hashCode() + 
		Integer.valueOf(_base).hashCode() + 
		Integer.valueOf(_actualBase).hashCode() + 
		Integer.valueOf(_cellIndex).hashCode() + 
		Integer.valueOf(_leadingSpaces).hashCode() +  
		Integer.valueOf(_leadingSpacesConfidence).hashCode() + 
		Float.valueOf(_fontSize).hashCode() + 
		Integer.valueOf(_fontStyle).hashCode() + 
		_color.hashCode() + 
		_backgroundColor.hashCode() + 
		_language1.hashCode() + 
		_language2.hashCode() + 
		Integer.valueOf(_rotationAngle).hashCode();
	}
}
