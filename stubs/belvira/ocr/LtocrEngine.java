// Stand-in for the native OCR engine's engine object (what an engine handle from Ltocr maps to in
// HandleTable): its directories, started state and the handles of its managers.
package belvira.ocr;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.UUID;

import belvira.ILeadStream;
import belvira.L_ERROR;
import belvira.internal.HandleTable;
import belvira.internal.RasterStreamRedirects;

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
		languageManager = HandleTable.add(new LtocrLanguages());
		spellCheckManager = HandleTable.add(new LtocrSpelling());
		zoneManager = HandleTable.add(new LtocrZoneManager());
		documentManager = HandleTable.add(new LtocrDocumentManager(this));
		autoRecognizeManager = HandleTable.add(new LtocrAutoRecognizeManager(this));
		managedCallbacks = HandleTable.add(new LtocrManagedCallbacks());
	}

	static LtocrEngine of(long handle) {
		return HandleTable.get(handle, LtocrEngine.class);
	}

	/**
	 * Reads one of the engine's runtime files (a bare name such as "LEAD.Micr.bin"): through the
	 * runtime-file callback while one is registered (OPEN, then the full path or the stream the
	 * application gave, then CLOSE when it opened), else from the engine directory. Null when the
	 * file is missing.
	 */
	byte[] readRuntimeFile(String fileName) {
		RuntimeFileRedirects target = runtimeFileTarget;
		if (target == null)
			return readFile(new File(engineDirectory, fileName));
		LTOcrRuntimeFile file = new LTOcrRuntimeFile();
		file.FileName = fileName;
		file.Guid = UUID.randomUUID().toString();
		file.Mode = L_OcrRuntimeFileMode.Open.getValue();
		byte[] data = null;
		ILeadStream before = RasterStreamRedirects.getActiveStream();
		if (target.OcrRuntimeFileCallback(runtimeFileThunk, file) == L_ERROR.SUCCESS.getValue()) {
			if (file.FullPath != null)
				data = readFile(new File(file.FullPath));
			else if (RasterStreamRedirects.getActiveStream() != before)
				data = RasterStreamRedirects.readActiveStream();
			file.Mode = L_OcrRuntimeFileMode.Close.getValue();
			target.OcrRuntimeFileCallback(runtimeFileThunk, file);
		}
		return data;
	}

	private static byte[] readFile(File file) {
		try {
			return file.isFile() ? Files.readAllBytes(file.toPath()) : null;
		} catch (IOException e) {
			return null;
		}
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
