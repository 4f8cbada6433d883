/*
 * Mutable result for one recognized character. It holds the code and two alternate guesses with
 * their confidences, a bounding box as four ints, position and font flags, colors, language,
 * rotation and base values, and two fixed-size buffers. The constructor zeroes the numbers and
 * stores each enum-backed default through getValue(), so these fields hold plain ints, not enum
 * references.
 */
package belvira.ocr;

class LTOcrCharacter
{
	public int _Code; // char
	public int _GuessCode1; // char
	public int _GuessCode2; //char
	public int _Confidence;
	public boolean _WordIsCertain; //LBool
	public int _Bounds_left;
	public int _Bounds_top;
	public int _Bounds_right;
	public int _Bounds_bottom;
	/**
	 * Set from L_OcrCharacterPositions, whose values are distinct bits; it starts at None, which
	 * is 0.
	 */
	public int _Positions; //LTOcrCharacterPositions 
	public int _Base;
	public int _CellIndex;
	public int _LeadingSpaces;
	public int _LeadingSpacesConfidence;
	public float _FontSize;
	/**
	 * Set from L_OcrCharacterFontStyles bits; the Regular default is 0, meaning no style bit is
	 * set.
	 */
	public int _FontStyles; //FontStyles
	public int _Color;
	public int _Language; //OcrLanguage
	public int _RotationAngle;
	public byte[] _EngineData; //Byte[]
	public int _ActualBase;
	public int _BackgroundColor;
	public int _GuessConfidence1;
	public int _GuessConfidence2;
	public int[] _ReservedArray;
	
	public LTOcrCharacter()
	{
	_Code= 0; // char
	_GuessCode1= 0; // char
	_GuessCode2= 0; //char
	_Confidence = 0;
	_WordIsCertain=false; //LBool
	_Bounds_left= 0;
	_Bounds_top= 0;
	_Bounds_right= 0;
	_Bounds_bottom= 0;
	_Positions = L_OcrCharacterPositions.L_OcrCharacterPositions_None.getValue(); //LTOcrCharacterPositions 
	_Base= 0;
	_CellIndex= 0;
	_LeadingSpaces = 0;
	_LeadingSpacesConfidence = 0;
	_FontSize = 0;
	_FontStyles = L_OcrCharacterFontStyles.L_OcrCharacterFontStyles_Regular.getValue(); //FontStyles
	_Color = 0;
	_Language = L_OcrLanguage.L_OcrLanguage_None.getValue(); //LTOcrLanguage
	_RotationAngle = 0;
	// Both buffers get a fixed 16 elements filled with zero, so writers must stay within that
	// length.
	_EngineData = new byte[16]; //Byte[]
	_ActualBase = 0;
	_BackgroundColor= 0;
	_GuessConfidence1= 0;
	_GuessConfidence2= 0;
	_ReservedArray = new int[16];
	}
}
