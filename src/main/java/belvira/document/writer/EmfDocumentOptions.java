/*
 * EMF output options with no format-specific settings: the native struct carries only the general
 * options plus a zeroed reserved field, and the XML methods write and read nothing extra.
 */
package belvira.document.writer;

import java.util.AbstractMap;
import java.util.List;

import zenvitec.DOCWRTEMFOPTIONS;
import zenvitec.DOCWRTOPTIONS;
import zenvitec.zenvitec_2;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class EmfDocumentOptions extends DocumentOptions {

	@Override
	public DocumentFormat getFormat() {
		return DocumentFormat.EMF;
	}

	/**
	 * Only the general options are copied, since the class has no fields of its own.
	 */
	@Override
	public DocumentOptions clone() {
		EmfDocumentOptions copy = new EmfDocumentOptions();
		copyGeneralTo(copy);
		return copy;
	}

	@Override
	public Object internalToUnmanagedObj(int flags) {		
		DOCWRTEMFOPTIONS unmanaged = new DOCWRTEMFOPTIONS();
		fillUnmanaged(unmanaged.getOptions(), zenvitec_2.SIZEOF_DOCWRTEMFOPTIONS);
		unmanaged.setPReserved(0);
		return unmanaged;
		
	}

	// type is DOCWRTOPTIONS
	@Override
	public DOCWRTOPTIONS internalGetUnmanagedOptions(Object opts) {
		// Any object that is not a native EMF options struct, including one built for another
		// format, yields null.
		if (opts != null && opts instanceof DOCWRTEMFOPTIONS) {
			return ((DOCWRTEMFOPTIONS)opts).getOptions();
		} else {
			return null;
		}
	}

	@Override
	public void internalFreeUnmanaged(Object opts) {
		if (opts != null && opts instanceof DOCWRTEMFOPTIONS) {
			((DOCWRTEMFOPTIONS)opts).delete();
		}
	}

	@Override
	void writeXml(Document doc, Element elem) {
	}

	@Override
	void readXml(Node elem, List<AbstractMap.SimpleEntry<String, String>> attributes) {
	}
}
