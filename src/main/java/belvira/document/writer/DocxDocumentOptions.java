/*
 * Word output options, adding a text mode and a drop-objects bit mask to the general options.
 * internalToUnmanagedObj builds a native struct from them, internalGetUnmanagedOptions exposes its
 * general-options part, and internalFreeUnmanaged deletes it. writeXml and readXml save and
 * restore the two settings as name/value attributes.
 */
package belvira.document.writer;

import java.util.AbstractMap;
import java.util.List;

import zenvitec.DOCWRTDOCXOPTIONS;
import zenvitec.DOCWRTOPTIONS;
import zenvitec.zenvitec_2;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class DocxDocumentOptions extends DocumentOptions {
	
	@Override
	public DocumentFormat getFormat() {
		return DocumentFormat.DOCX;
	}

	@Override
	public DocumentOptions clone() {
		DocxDocumentOptions copy = new DocxDocumentOptions();
		copyGeneralTo(copy);
		
		copy._textMode = this._textMode;
		copy._dropObjects = this._dropObjects;

		return copy;
	}

	/**
	 * The caller's flags are stored first and the drop-objects bits are ORed in afterwards, so the
	 * result is flags | _dropObjects and neither side clears a bit set by the other.
	 */
	@Override
	public Object internalToUnmanagedObj(int flags) {
		DOCWRTDOCXOPTIONS unmanaged = new DOCWRTDOCXOPTIONS();
		fillUnmanaged(unmanaged.getOptions(), zenvitec_2.SIZEOF_DOCWRTDOCXOPTIONS);
		unmanaged.setTextMode(_textMode.value());
		unmanaged.setUFlags(flags);
		unmanaged.setUFlags(unmanaged.getUFlags() | _dropObjects);
		return unmanaged;
	}

	@Override
	public DOCWRTOPTIONS internalGetUnmanagedOptions(Object opts) {
		if (opts != null && opts instanceof DOCWRTDOCXOPTIONS) {
			return ((DOCWRTDOCXOPTIONS)opts).getOptions();
		} else {
			return null;
		}
	}

	@Override
	public void internalFreeUnmanaged(Object opts) {
		if (opts != null && opts instanceof DOCWRTDOCXOPTIONS) {
			((DOCWRTDOCXOPTIONS)opts).delete();
		}
	}
	
	private DocumentTextMode _textMode = DocumentTextMode.AUTO;
	/**
	 * An int mask rather than an enum constant; internalToUnmanagedObj ORs it straight into the
	 * native flags.
	 */
	private int _dropObjects = DocumentDropObjects.NONE.getValue();

	/**
	 * Writes <value text_mode="..."/> and <value drop_objects="..."/> using the enums' names,
	 * which readXml reads back by attribute key.
	 */
	@Override
	void writeXml(Document doc, Element elem) {
		elem.appendChild(DocumentWriterHelper.createValueElement(doc, "value", "text_mode", _textMode.getName()));
		elem.appendChild(DocumentWriterHelper.createValueElement(doc, "value", "drop_objects", DocumentDropObjects.getName(_dropObjects)));
	}

	/**
	 * Pairs with other keys, such as the ("value", null) entry for each element, are ignored. If a
	 * key repeats, the last one wins, and a setting that is absent keeps its current value.
	 */
	@Override
	void readXml(Node elem, List<AbstractMap.SimpleEntry<String, String>> attributes) {
		for (AbstractMap.SimpleEntry<String, String> entry : attributes) {
			if ("text_mode".equals(entry.getKey())) {
				_textMode = DocumentTextMode.forValue(entry.getValue());
			} else if ("drop_objects".equals(entry.getKey())) {
				_dropObjects = DocumentDropObjects.forValue(entry.getValue());
			}
		}
	}

	public DocumentTextMode getTextMode() {
		return _textMode;
	}
	public void setTextMode(DocumentTextMode value) {
		_textMode = value;
	}

	public int getDropObjects() {
		return _dropObjects;
	}

	public void setDropObjects(int value) {
		_dropObjects = value;
	}
}
