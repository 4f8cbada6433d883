/*
 * Abstract base for one page handed to the native document writer: each subclass converts itself
 * to a native page struct, reads one back, and frees it.
 */
package belvira.document.writer;

import zenvitec.DOCWRTPAGE;

public abstract class DocumentWriterPage {
	/**
	 * the page type
	 * @return DocumentWriterPageType
	 */
	public abstract DocumentWriterPageType getType();

	protected DocumentWriterPage() {
	}
	
	abstract Object toUnmanagedObj();
	abstract DOCWRTPAGE getUnmanagedPage(Object obj);
	abstract void fromUnmanagedObj(Object obj);
	abstract void freeUnmanagedObj(Object obj);
	void copyGeneralTo(DocumentWriterPage source) {		
	}
	/**
	 * Clears the native flags and stamps the struct size; each subclass passes the size of its own
	 * struct.
	 */
	void fillUnmanaged(DOCWRTPAGE page, long structSize) {
		page.setUFlags(0);
		page.setUStructSize(structSize);
	}
	
	@Override
	public abstract DocumentWriterPage clone();
}
