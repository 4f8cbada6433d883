package belvira.document.writer;

import java.util.AbstractMap;
import java.util.List;

import zenvitec.DOCWRTOPTIONS;
import zenvitec.DOCWRTXLSOPTIONS;
import zenvitec.zenvitec_2;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Represents the options for conversion to XLS format.
 */
public class XlsDocumentOptions extends DocumentOptions
{ 
	/**
	 * This holds the raw int value of DocumentDropObjects and is passed unchanged to the native
	 * uFlags.
	 */
	private int _dropObjects;

	/**
	 * Creates a new XlsDocumentOptions object
	 */
	public XlsDocumentOptions()
	{
		_dropObjects = DocumentDropObjects.NONE.getValue();
	}

	/**
	 * Gets the format that this class represents.
	 * <p>
	 * Always DocumentFormat.XLS
	 */
	public DocumentFormat getFormat()
	{
		return DocumentFormat.XLS;
	}

	/**
	 * Clones this options object
	 */
	public DocumentOptions clone()
	{
		XlsDocumentOptions cloned = new XlsDocumentOptions();
		// The base settings are copied first, then the only field of this class.
		super.copyGeneralTo(cloned);
		cloned._dropObjects = _dropObjects;                
		return cloned;
	}

	/**
	 * Converts this object to an unmanaged object
	 */
	public Object internalToUnmanagedObj(int flags) 
	{                          
		DOCWRTXLSOPTIONS docOpts = new DOCWRTXLSOPTIONS();
		super.fillUnmanaged(docOpts.getOptions(), zenvitec_2.SIZEOF_DOCWRTXLSOPTIONS);

		// uFlags carries the drop-objects value here, not the writer mode bits. The flags argument
		// is not used for XLS.
		docOpts.setUFlags(_dropObjects);
		docOpts.setPReserved(0L);

		return docOpts;
	}

	/**
	 * Gets an unmanaged version of the options object
	 */
	public DOCWRTOPTIONS internalGetUnmanagedOptions(Object unmanaged) 
	{                                               
		// Anything that is not a DOCWRTXLSOPTIONS, including null, gives null.
		if (unmanaged != null && unmanaged instanceof DOCWRTXLSOPTIONS)
		{
			return ((DOCWRTXLSOPTIONS)unmanaged).getOptions();
		}

		return null;
	}

	/**
	 * Disposes of the unmanaged data
	 */
	public void internalFreeUnmanaged(Object unmanaged) 
	{                               
		// Objects of any other type are ignored, so only the struct built by
		// internalToUnmanagedObj is deleted here.
		if (unmanaged != null && unmanaged instanceof DOCWRTXLSOPTIONS)
		{
			((DOCWRTXLSOPTIONS)unmanaged).delete();
		}
	}

	/**
	 * Writes the object data into an XML
	 */
	@Override
	void writeXml(Document docParent, Element nodRoot) {
		// The value is written by name, and readXml turns it back into an int through
		// DocumentDropObjects.forValue.
		nodRoot.appendChild(DocumentWriterHelper.createValueElement(docParent, "value", "drop_objects", DocumentDropObjects.getName(_dropObjects)));
	}    

	/**
	 * Reads the object data from the XML
	 */
	@Override
	void readXml(Node nodeRoot, List<AbstractMap.SimpleEntry<String, String>> keyValuePairs) 
	{
		for(AbstractMap.SimpleEntry<String, String> kvp : keyValuePairs)
		{
			// A missing key keeps the current value, and the last of any repeated keys wins.
			if ("drop_objects".equals(kvp.getKey()))
			{                
				_dropObjects = DocumentDropObjects.forValue(kvp.getValue());
			}
		}
	}

	/**
	 * Gets or sets which drop objects to use.
	 * <p>
	 * The default value of this property is DocumentDropObjects.NONE.
	 */
	public int getDropObjects() {
		return _dropObjects;
	}

	public void setDropObjects(int value)
	{
		// Any int is stored without a check and reaches the native uFlags as it is.
		_dropObjects = value;
	}
}
