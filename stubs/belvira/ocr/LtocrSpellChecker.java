// Stand-in for the native OCR engine's stand-alone spell checker: its language, the words of its
// dictionary file and its options. A word is spelled right when it is a number, a dictionary word
// or a user word of its language.
package belvira.ocr;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import belvira.internal.HandleTable;

final class LtocrSpellChecker {
	final int language;
	final Set<String> dictionary = new HashSet<>();
	boolean ignoreHtml;
	boolean ignoreWordsWithDigits;
	boolean ignoreAllCapsWords;
	int maximumWordLength = 64;
	boolean ocrMode;
	int maximumEditDistance = 2;
	boolean enableTraining;
	boolean businessCardMode;
	int minimumWordLength = 1;

	LtocrSpellChecker(int language) {
		this.language = language;
	}

	static LtocrSpellChecker of(long handle) {
		return HandleTable.get(handle, LtocrSpellChecker.class);
	}

	private boolean isKnown(String word) {
		Set<String> user = LtocrSpelling.userWords(language);
		String lower = word.toLowerCase(Locale.ROOT);
		return dictionary.contains(word) || dictionary.contains(lower) || user.contains(word) || user.contains(lower);
	}

	boolean isCorrect(String word) {
		if (word.matches("[+-]?\\d+([.,]\\d+)*"))
			return true;
		if (ignoreHtml && word.matches("<[^>]*>"))
			return true;
		if (ignoreWordsWithDigits && word.matches(".*\\d.*"))
			return true;
		if (ignoreAllCapsWords && word.matches("\\p{Lu}+"))
			return true;
		if (word.length() < minimumWordLength || (maximumWordLength > 0 && word.length() > maximumWordLength))
			return true;
		return isKnown(word);
	}

	/** Known words within the maximum edit distance of the word, nearest first, at most max. */
	List<String> suggestions(String word, int max) {
		ArrayList<String> all = new ArrayList<>(dictionary);
		all.addAll(LtocrSpelling.userWords(language));
		String lower = word.toLowerCase(Locale.ROOT);
		ArrayList<String> result = new ArrayList<>();
		for (int distance = 1; distance <= maximumEditDistance; distance++)
			for (String candidate : all)
				if (result.size() < max && !result.contains(candidate) && editDistance(lower, candidate.toLowerCase(Locale.ROOT)) == distance)
					result.add(candidate);
		return result;
	}

	static int editDistance(String a, String b) {
		int[] previous = new int[b.length() + 1];
		int[] current = new int[b.length() + 1];
		for (int j = 0; j <= b.length(); j++)
			previous[j] = j;
		for (int i = 1; i <= a.length(); i++) {
			current[0] = i;
			for (int j = 1; j <= b.length(); j++)
				current[j] = Math.min(Math.min(current[j - 1], previous[j]) + 1, previous[j - 1] + (a.charAt(i - 1) == b.charAt(j - 1) ? 0 : 1));
			int[] swap = previous;
			previous = current;
			current = swap;
		}
		return previous[b.length()];
	}
}
