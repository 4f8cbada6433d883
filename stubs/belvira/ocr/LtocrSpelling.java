// Stand-in for the native OCR engine's spell-check manager and its user dictionary: the chosen
// spell-check engine, the languages it spells (English with the native engine) and the user words
// added per language, which the stand-alone spell checkers share.
package belvira.ocr;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import belvira.internal.HandleTable;

final class LtocrSpelling {
	/** User words per language value, shared by every engine and spell checker of the process. */
	static final ConcurrentHashMap<Integer, Set<String>> USER_WORDS = new ConcurrentHashMap<>();

	int spellCheckEngine = DefineConstants.L_OcrSpellCheckEngine_Native;

	static LtocrSpelling of(long handle) {
		return HandleTable.get(handle, LtocrSpelling.class);
	}

	/** The languages the chosen spell-check engine spells. */
	int[] supportedLanguages() {
		return spellCheckEngine == DefineConstants.L_OcrSpellCheckEngine_Native ? LtocrLanguages.SUPPORTED.clone() : new int[0];
	}

	static Set<String> userWords(int language) {
		return USER_WORDS.computeIfAbsent(language, l -> ConcurrentHashMap.newKeySet());
	}
}
