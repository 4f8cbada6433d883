/*
 * Page-level array of per-zone character containers. The array stays null until InitPageChars
 * sizes it, so getZoneChars before that throws NullPointerException.
 */
package belvira.ocr;

class LTOcrPageCharacters
{

	public LTOcrZoneCharacters[] _ZoneCharacters;
	public int _ZoneCharacterCount;
	
	public LTOcrPageCharacters(){}

	public void InitPageChars(int count)
		{
		_ZoneCharacterCount = count;
		_ZoneCharacters = new LTOcrZoneCharacters[_ZoneCharacterCount];
		for (int y = 0; y < count; y++)
		{
		// Each slot gets an empty container whose own array is still null until its InitZoneChars
		// runs.
		_ZoneCharacters[y] = new LTOcrZoneCharacters();
		}
		}
	
	
	public LTOcrZoneCharacters getZoneChars(int index){
		return _ZoneCharacters[index];
	}
}
