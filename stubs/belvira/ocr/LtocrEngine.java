// Stand-in for the native OCR engine's engine object (what an engine handle from Ltocr maps to in
// HandleTable): its directories, started state and the handles of its managers.
package belvira.ocr;

import belvira.internal.HandleTable;

final class LtocrEngine {
	boolean started;
	/** The directory the engine reads its runtime files from; the work directory when none was given. */
	String engineDirectory;
	String workDirectory;
	final long settingManager;
	final long languageManager;
	final long spellCheckManager;
	final long zoneManager;
	final long documentManager;
	final long autoRecognizeManager;
	/** The managed-callback registry (an LtocrManagedCallbacks). */
	final long managedCallbacks;
	/** The runtime-file callback target while one is registered, and its thunk. */
	RuntimeFileRedirects runtimeFileTarget;
	long runtimeFileThunk;

	LtocrEngine() {
		settingManager = HandleTable.add(new LtocrSettings(this));
		languageManager = HandleTable.add(new LtocrLanguages(this));
		spellCheckManager = HandleTable.add(new LtocrSpelling(this));
		zoneManager = HandleTable.add(new LtocrZoneManager(this));
		documentManager = HandleTable.add(new LtocrDocumentManager(this));
		autoRecognizeManager = HandleTable.add(new LtocrAutoRecognizeManager(this));
		managedCallbacks = HandleTable.add(new LtocrManagedCallbacks());
	}

	static LtocrEngine of(long handle) {
		return HandleTable.get(handle, LtocrEngine.class);
	}

	/** Frees the managers with the engine. */
	void destroy() {
		HandleTable.remove(settingManager);
		HandleTable.remove(languageManager);
		HandleTable.remove(spellCheckManager);
		HandleTable.remove(zoneManager);
		HandleTable.remove(documentManager);
		HandleTable.remove(autoRecognizeManager);
		HandleTable.remove(managedCallbacks);
	}
}
