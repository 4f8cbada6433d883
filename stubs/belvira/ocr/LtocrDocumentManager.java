// Stand-in for the native OCR engine's document manager: the font names documents are written
// with, per language and font type, and the document-writer options last set per format.
package belvira.ocr;

import java.util.HashMap;

import belvira.internal.HandleTable;

final class LtocrDocumentManager {
	/** Font names by L_OcrDocumentFontType (proportional serif, sans serif, fixed serif, fixed sans serif, ICR, MICR). */
	static final String[] DEFAULT_FONTS = { "Times New Roman", "Arial", "Courier New", "Lucida Console", "Arial", "MICR" };

	final LtocrEngine engine;
	/** Font names changed from the defaults, by language value and font type. */
	final HashMap<Integer, String[]> fonts = new HashMap<>();
	/** DOCWRTOPTIONS pointers (handles) last set, by DocumentFormat value. */
	final HashMap<Integer, Long> writerOptions = new HashMap<>();

	LtocrDocumentManager(LtocrEngine engine) {
		this.engine = engine;
	}

	static LtocrDocumentManager of(long handle) {
		return HandleTable.get(handle, LtocrDocumentManager.class);
	}

	String[] fonts(int language) {
		return fonts.computeIfAbsent(language, l -> DEFAULT_FONTS.clone());
	}
}
