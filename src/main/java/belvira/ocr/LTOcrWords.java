/*
 * Word array that stays null until InitOcrWords sizes it and fills every slot with a fresh
 * LTOcrWord. Calling getWord earlier throws NullPointerException.
 */
package belvira.ocr;

class LTOcrWords
{
	public LTOcrWord[] _Words;
	public int _WordCount;
	
	public LTOcrWords()
	{
		_Words = null;
		_WordCount = 0;
	}
	
	public void InitOcrWords(int count){
		_WordCount = count;
		_Words = new LTOcrWord[_WordCount]; 
		for (int x = 0; x < count; x++)
		{
		_Words[x] = new LTOcrWord();
		}
	}
	
	public LTOcrWord getWord(int index){
		return _Words[index];
	}
}
