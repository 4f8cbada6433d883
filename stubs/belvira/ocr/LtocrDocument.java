// Stand-in for a native OCR document: where it is kept (memory or a file), its pages in order
// (page handles it owns) and its link back to Java.
package belvira.ocr;

import java.util.ArrayList;

import belvira.internal.HandleTable;

final class LtocrDocument {
	final LtocrDocumentManager manager;
	final boolean inMemory;
	/** The document's file; "" for an in-memory document. */
	final String fileName;
	final boolean autoDeleteFile;
	/** Page handles, in document order. */
	final ArrayList<Long> pages = new ArrayList<>();
	Object managedObject;

	LtocrDocument(LtocrDocumentManager manager, boolean inMemory, String fileName, boolean autoDeleteFile) {
		this.manager = manager;
		this.inMemory = inMemory;
		this.fileName = fileName;
		this.autoDeleteFile = autoDeleteFile;
	}

	static LtocrDocument of(long handle) {
		return HandleTable.get(handle, LtocrDocument.class);
	}
}
