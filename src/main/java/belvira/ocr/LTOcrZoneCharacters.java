/*
 * Character array for one zone that stays null until InitZoneChars sizes it and fills each slot
 * with a default LTOcrCharacter. getChar indexes it directly, so an out-of-range index throws
 * ArrayIndexOutOfBoundsException.
 */
package belvira.ocr;

class LTOcrZoneCharacters
{
	public LTOcrCharacter[] _Characters;
	public int _CharacterCount;
	
	public LTOcrZoneCharacters()
	{
		_Characters = null;
		_CharacterCount = 0;
	}
	
	public void InitZoneChars(int count){
		
		_CharacterCount = count;
		_Characters = new LTOcrCharacter[_CharacterCount];
		for (int x = 0; x < count; x++)
		{
		_Characters[x] = new LTOcrCharacter();
		}
	}
	
	public LTOcrCharacter getChar(int index){
		return _Characters[index];
	}
}
