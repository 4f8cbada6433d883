package belvira.document.writer;

import java.util.AbstractMap;
import java.util.List;

import zenvitec.DOCWRTOPTIONS;
import zenvitec.DOCWRTTXTOPTIONS;
import zenvitec.zenvitec_2;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Represents the options for conversion to Text format.
 */
public class TextDocumentOptions extends DocumentOptions
{
	/**
	 * These defaults also stay in place for any key that readXml does not find.
	 */
	private TextDocumentType _documentType;
	private boolean _addPageNumber;
	private boolean _addPageBreak;
	private boolean _formatted;

	/**
	 * Creates a new TextDocumentOptions object
	 */
	public TextDocumentOptions()
	{
		_documentType = TextDocumentType.ANSI;
		_addPageNumber = false;
		_addPageBreak = false;
		_formatted = false;
	}

	/**
	 * Gets the format that this class represents.
	 * <p>
	 * Always DocumentFormat.TEXT
	 */
	public DocumentFormat getFormat()
	{
		return DocumentFormat.TEXT;
	}

	/**
	 * Clones this options object
	 */
	public DocumentOptions clone()
	{
		TextDocumentOptions cloned = new TextDocumentOptions();
		super.copyGeneralTo(cloned);
		// Every field must be copied here. A new field left out of this list would be reset to its
		// default in the clone.
		cloned._documentType = _documentType;
		cloned._addPageNumber = _addPageNumber;
		cloned._addPageBreak = _addPageBreak;
		cloned._formatted = _formatted;

		return cloned;
	}

	/**
	 * Converts this object to an unmanaged object
	 */
	public Object internalToUnmanagedObj(int flags) 
	{                          
		DOCWRTTXTOPTIONS docOpts = new DOCWRTTXTOPTIONS();
		super.fillUnmanaged(docOpts.getOptions(), zenvitec_2.SIZEOF_DOCWRTTXTOPTIONS);

		// A null document type, which setDocumentType accepts, throws NullPointerException here
		// and in writeXml.
		docOpts.setType(_documentType.value());
		docOpts.setBAddPageBreak(InternalTools.LM_M2UM_BOOL(_addPageBreak));
		docOpts.setBAddPageNumber(InternalTools.LM_M2UM_BOOL(_addPageNumber));
		docOpts.setBFormatted(InternalTools.LM_M2UM_BOOL(_formatted));

		// Each matching flag replaces the previous mode; the combined flag sets both modes
		if ((DocumentWriterFlags.LEAD.getValue() & flags) == DocumentWriterFlags.LEAD.getValue())
		{
			// When none of the three checks match, this method leaves uFlags as it was.
			docOpts.setUFlags(zenvitec_2.DOCWRT_MODE_LEADOCR);
		}
		if ((DocumentWriterFlags.OPTIMIZE_FONTS.getValue() & flags) == DocumentWriterFlags.OPTIMIZE_FONTS.getValue())
		{
			docOpts.setUFlags(zenvitec_2.DOCWRT_FORCE_OPTIMIZEDFONTS);
		}
		// This check runs last, so when it matches it overrides whatever the two checks above set.
		if ((flags & DocumentWriterFlags.LEAD_OPTIMIZE_FONTS.getValue()) == DocumentWriterFlags.LEAD_OPTIMIZE_FONTS.getValue())
		{
			docOpts.setUFlags(zenvitec_2.DOCWRT_MODE_LEADOCR | zenvitec_2.DOCWRT_FORCE_OPTIMIZEDFONTS);
		}          

		return docOpts;
	}        

	/**
	 * Gets an unmanaged version of the options object
	 */
	public DOCWRTOPTIONS internalGetUnmanagedOptions(Object unmanaged) 
	{                                               
		if (unmanaged != null && unmanaged instanceof DOCWRTTXTOPTIONS)
		{
			return ((DOCWRTTXTOPTIONS)unmanaged).getOptions();
		}

		return null;
	}
	
	/**
	 * Disposes of the unmanaged data
	 */
	public void internalFreeUnmanaged(Object unmanaged) 
	{                               
		if (unmanaged != null && unmanaged instanceof DOCWRTTXTOPTIONS)
		{
			((DOCWRTTXTOPTIONS)unmanaged).delete();
		}
	}

	/**
	 * Reads the object data from the XML
	 */
	@Override
	void readXml(Node nodeRoot, List<AbstractMap.SimpleEntry<String, String>> keyValuePairs) {        
		// Unknown keys are ignored. A repeated key overwrites the earlier one, and a missing key
		// leaves the current value.
		for(AbstractMap.SimpleEntry<String, String> kvp : keyValuePairs)
		{
			if ("document_type".equals(kvp.getKey()))
			{
				// The value can be a friendly name such as "Unicode" or an integer. Any other text
				// throws NumberFormatException.
				_documentType = TextDocumentType.forValue(kvp.getValue());
			}
			else if ("add_page_number".equals(kvp.getKey()))
			{   
				_addPageNumber = DocumentWriterHelper.stringToBoolean(kvp.getValue());
			}
			else if ("add_page_break".equals(kvp.getKey()))
			{   
				_addPageBreak = DocumentWriterHelper.stringToBoolean(kvp.getValue());
			}
			else if ("formatted".equals(kvp.getKey()))
			{   
				_formatted = DocumentWriterHelper.stringToBoolean(kvp.getValue());
			}
		}
	}

	/**
	 * Writes the object data into an XML
	 */
	@Override
	void writeXml(Document docParent, Element nodRoot) {            
		// The friendly name is written so that readXml can map it back through
		// TextDocumentType.forValue(String).
		nodRoot.appendChild(DocumentWriterHelper.createValueElement(docParent, "value", "document_type", _documentType.getName()));
		nodRoot.appendChild(DocumentWriterHelper.createValueElement(docParent, "value", "add_page_number", DocumentWriterHelper.stringFromBoolean(_addPageNumber)));
		nodRoot.appendChild(DocumentWriterHelper.createValueElement(docParent, "value", "add_page_break", DocumentWriterHelper.stringFromBoolean(_addPageBreak)));
		nodRoot.appendChild(DocumentWriterHelper.createValueElement(docParent, "value", "formatted", DocumentWriterHelper.stringFromBoolean(_formatted)));
	}

	/**
	 * Gets or sets the type of text to produce.
	 * <p>
	 * The default value of this property is TextDocumentType.ANSI.
	 */
	public TextDocumentType getDocumentType() {
		return _documentType;
	}

	public void setDocumentType(TextDocumentType value)
	{
		_documentType = value;
	}
	/**
	 * Gets or sets a value that indicates whether the file should include page numbers on every page.
	 * <p>
	 * The default value of this property is false.
	 */
	public boolean getAddPageNumber() {
		return _addPageNumber;
	}

	public void setAddPageNumber(boolean value)
	{
		_addPageNumber = value;
	}

	/**
	 * Gets or sets a value that indicates whether the file should include page breaks after every page.
	 * <p>
	 * The default value of this property is false.
	 */
	public boolean getAddPageBreak()
	{
		return _addPageBreak;
	}

	public void setAddPageBreak(boolean value)
	{
		_addPageBreak = value;
	}

	/**
	 * Gets or sets a value that indicates whether the text lines should be formatted.
	 * <p>
	 * The default value of this property is false.
	 */
	public boolean getFormatted()
	{
		return _formatted;
	}     
	
	public void setFormatted(boolean value)
	{
		_formatted = value;
	}
}
