/*
 * Spell-check outcome for one word: a correctness flag, a user-word flag, and a fixed-size
 * suggestion array whose slots start as empty strings, with _SuggestionCount at zero.
 */
package belvira.ocr;

class LTSpellCheckerResult {
	public String _Word;
	public boolean	_IsWordCorrect;
	public String[]  _Suggestions; 
	public int		_SuggestionCount;
	public boolean	_IsUserWord;
	
	
	public LTSpellCheckerResult(){
		_Word = new String();
		_IsWordCorrect = false;
		_Suggestions = new String[DefineConstants.L_SpellCheckerResult_SuggestionsCount];
		_SuggestionCount = 0;	
		_IsUserWord = false;
		for(int i=0; i<_Suggestions.length; i++){
			_Suggestions[i] = new String();
		}
	}
	
	public void setSuggestionWord(String word, int idx){
		// Out-of-range indices are ignored without an exception, and this method leaves
		// _SuggestionCount unchanged.
		if(idx >=0 && idx < DefineConstants.L_SpellCheckerResult_SuggestionsCount){
			_Suggestions[idx] = word;    
		}
	}
}
