package belvira.document.writer;

import java.util.AbstractMap;
import java.util.List;

import zenvitec.DOCWRTOPTIONS;
import zenvitec.DOCWRTSVGOPTIONS;
import zenvitec.zenvitec_2;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
* Represents the options for conversion to SVG format.
*/
public class SvgDocumentOptions extends DocumentOptions
{

	/**
	 * Gets the format that this class represents.
	 * <p>
	 * Always DocumentFormat.SVG
	 */
	public DocumentFormat getFormat()
	{
		return DocumentFormat.SVG;
	}

	/**
	 * Clones this options object
	 */
	public DocumentOptions clone()
	{
		SvgDocumentOptions cloned = new SvgDocumentOptions();
		// Only the base-class settings are copied, because this class has no fields of its own.
		super.copyGeneralTo(cloned);
		return cloned;
	}

	/**
	 * Converts this object to an unmanaged object
	 */
	public Object internalToUnmanagedObj(int flags) 
	{                          
		DOCWRTSVGOPTIONS docOpts = new DOCWRTSVGOPTIONS();
		// The SVG struct size is passed so that the shared options part is filled for the SVG
		// layout. The flags argument is not used for SVG.
		super.fillUnmanaged(docOpts.getOptions(), zenvitec_2.SIZEOF_DOCWRTSVGOPTIONS);
		docOpts.setPReserved(0L);
		return docOpts;
	}

	/**
	 * Gets an unmanaged version of the options object
	 */
	public DOCWRTOPTIONS internalGetUnmanagedOptions(Object unmanaged) 
	{                                               
		// Anything that is not a DOCWRTSVGOPTIONS, including null, gives null.
		if (unmanaged != null && unmanaged instanceof DOCWRTSVGOPTIONS)
		{
			return ((DOCWRTSVGOPTIONS)unmanaged).getOptions();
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
		if (unmanaged != null && unmanaged instanceof DOCWRTSVGOPTIONS)
		{
			((DOCWRTSVGOPTIONS)unmanaged).delete();
		}
	}

	/**
	 * Reads the object data from the XML
	 */
	@Override
	void readXml(Node nodeRoot, List<AbstractMap.SimpleEntry<String, String>> keyValuePairs) {        
	}

	/**
	 * Writes the object data into an XML
	 */
	@Override
	void writeXml(Document docParent, Element nodRoot) {   
	}
}
