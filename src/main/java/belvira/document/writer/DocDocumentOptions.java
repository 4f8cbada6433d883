package belvira.document.writer;

import java.util.AbstractMap;
import java.util.List;

import zenvitec.DOCWRTDOCOPTIONS;
import zenvitec.DOCWRTOPTIONS;
import zenvitec.zenvitec_2;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The DocDocumentOptions class provides options for saving documents into the Microsoft Word (*.DOC) format.
 */
public class DocDocumentOptions extends DocumentOptions
{
   private DocumentTextMode _textMode;
   private int _dropObjects;
   
   /**
    * Instantiates a new DocDocumentOptions instance with the default options.
    */
   public DocDocumentOptions()
   {
      // The defaults are AUTO text mode and no dropped objects.
      super();
      
      _textMode = DocumentTextMode.AUTO;
      _dropObjects = DocumentDropObjects.NONE.getValue();
   }
   
   /** {@inheritDoc} */
   @Override
   public DocumentFormat getFormat() { return DocumentFormat.DOC; }
   
   /**
    * Creates a shallow copy of the options.
    * 
    * @return A shallow copy of the options.
    */
   @Override
   public DocumentOptions clone() {
	  DocDocumentOptions result = new DocDocumentOptions();
      // The base class copies the general options; only the two DOC-specific fields are copied
      // here.
      super.copyGeneralTo(result);
      result._textMode = this._textMode;
      result._dropObjects = this._dropObjects;
      return result;
   }
   
   /**
    * Retrieves the unmanaged version of this managed object.
    * 
    * @param flags The flags to store in the unmanaged options.
    * @return The unmanaged object.
    */
   @Override
   public Object internalToUnmanagedObj(int flags) {
      DOCWRTDOCOPTIONS options = new DOCWRTDOCOPTIONS();
      
      // The base class fills the embedded general options and is given the size of the whole
      // DOC-specific structure.
      super.fillUnmanaged(options.getOptions(), zenvitec_2.SIZEOF_DOCWRTDOCOPTIONS);
      
      // Write the DocDocumentOptions data type.
      options.setTextMode(this._textMode.value());
      // This replaces any flags already present, so the drop-object bits must be ORed in after it.
      // Reversing the two steps would lose the drop flags.
      options.setUFlags(flags);
      
      // Write drop objects flags.
      options.setUFlags(options.getUFlags() | _dropObjects);

      // The returned native structure is released by passing it to internalFreeUnmanaged.
      return options;
   }
   
   /**
    * Retrieves the pointer to the unmanaged options.
    * 
    * @param options A pointer to an unmanaged options instance.
    * @return The pointer to the unmanaged options.
    */
   @Override
   public DOCWRTOPTIONS internalGetUnmanagedOptions(Object options) {
      // Returns null for anything that is not a DOCWRTDOCOPTIONS, including options built by
      // another format's class.
      if (options != null && options instanceof DOCWRTDOCOPTIONS)
      {
         return ((DOCWRTDOCOPTIONS)options).getOptions();
      }
      else
      {
         return null;
      }
   }
   
   /**
    * Frees the memory allocated for the unmanaged options.
    * 
    * @param options A pointer to an unmanaged options instance.
    */
   @Override
   public void internalFreeUnmanaged(Object options) {
      if (options != null && options instanceof DOCWRTDOCOPTIONS)
      {
         ((DOCWRTDOCOPTIONS)options).delete();
      }
   }
   
   /**
    * Write the options to the provided XML document node for the current options object.
    * 
    * @param document The document that will be used to generate the written nodes.
    * @param node The node where the written elements will be appended.
    */
   @Override
   void writeXml(Document document, Element node) {
      // Write the options.
      node.appendChild(DocumentWriterHelper.createValueElement(document, "value", "text_mode", _textMode.getName()));
      // A combination of drop flags that matches no single constant is written as its decimal
      // number, which readXml parses back.
      node.appendChild(DocumentWriterHelper.createValueElement(document, "value", "drop_objects", DocumentDropObjects.getName(_dropObjects)));
   }
   
   /**
    * Reads the current options object from the provided XML document information.
    * 
    * @param node The document node where the options to read exist. 
    * @param elementsList A list containing all of the found elements.
    */
   @Override
   void readXml(Node node, List<AbstractMap.SimpleEntry<String, String>> elementsList) {
      // Search for all the elements.
      for (AbstractMap.SimpleEntry<String, String> data : elementsList)
      {
         // Keys other than these two are ignored. If a key appears more than once, the last entry
         // wins.
         if ("text_mode".equals(data.getKey())) // $NON-NLS-1$
         {
            _textMode = DocumentTextMode.forValue(data.getValue());
         }
         else if ("drop_objects".equals(data.getKey())) // $NON-NLS-1$
         {
            _dropObjects = DocumentDropObjects.forValue(data.getValue());
         }
      }
  }
   
   /**
    * Determines what text the document format engine should try to use.
    * 
    * @return The text mode to use. 
    */
   public DocumentTextMode getTextMode() { return _textMode; }
   
   /**
    * Determines what text the document format engine should try to use.
    * 
    * @param textMode The text mode to use. 
    */
   public void setTextMode(DocumentTextMode textMode) { _textMode = textMode; }

   /**
    * Defines what kinds of objects should be dropped by the format engine.
    * 
    * @return The object types to drop. These objects will not be included in the converted file.
    * This is a combination of one or more values of the DocumentDropObjects enum.
    */
   public int getDropObjects() { return _dropObjects; }
   
   /**
    * Defines what kinds of objects should be dropped by the format engine.
    * 
    * @param dropObjects The object types to drop. These objects will not be included in the converted file.
    * This is a combination of one or more values of the DocumentDropObjects enum.
    */
   public void setDropObjects(int dropObjects) { _dropObjects = dropObjects; }
}
