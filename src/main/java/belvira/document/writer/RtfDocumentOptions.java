/*
 * Holds the RTF-specific text mode and drop-object flags on top of the general DocumentOptions.
 * clone copies both. internalToUnmanagedObj packs them with the general settings into a native
 * DOCWRTRTFOPTIONS structure, which internalFreeUnmanaged later deletes, and writeXml and readXml
 * save and restore them as named values.
 */
package belvira.document.writer;

import java.util.AbstractMap;
import java.util.List;

import zenvitec.DOCWRTOPTIONS;
import zenvitec.DOCWRTRTFOPTIONS;
import zenvitec.zenvitec_2;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Groups the set of properties that define the Rich-Text Format (RTF) file creation and editing settings.
 */
public class RtfDocumentOptions extends DocumentOptions
{
   private DocumentTextMode _textMode = DocumentTextMode.AUTO;
   /**
    * Bit flags from DocumentDropObjects kept as a plain int, so several can be ORed together;
    * NONE's code is the default.
    */
   private int _dropObjects = DocumentDropObjects.NONE.getValue();
   
   @Override
   public DocumentFormat getFormat()
   {
      return DocumentFormat.RTF;
   }
   
   @Override
   public DocumentOptions clone()
   {
      RtfDocumentOptions options = new RtfDocumentOptions();
      super.copyGeneralTo(options);
      options._textMode = _textMode;
      options._dropObjects = _dropObjects;
      return options;
   }
   
   @Override
   public Object internalToUnmanagedObj(int internalFlags)
   {
      DOCWRTRTFOPTIONS pOptions = new DOCWRTRTFOPTIONS();
      super.fillUnmanaged(pOptions.getOptions(), zenvitec_2.SIZEOF_DOCWRTRTFOPTIONS);
      pOptions.setTextMode(_textMode.value());
      // Assigns the caller's flags first and then ORs in the drop-object bits, so both survive:
      // internal flags 0x1 with drop flags 0x4 give 0x5.
      pOptions.setUFlags(internalFlags);
      pOptions.setUFlags(pOptions.getUFlags() | _dropObjects);
      return pOptions;
   }

   @Override
   public DOCWRTOPTIONS internalGetUnmanagedOptions(Object internalObj)
   {
      if ((internalObj == null) || !(internalObj instanceof DOCWRTRTFOPTIONS)) return null;
      return ((DOCWRTRTFOPTIONS)internalObj).getOptions();
   }
   
   @Override
   public void internalFreeUnmanaged(Object internalObj)
   {
      if ((internalObj == null) || !(internalObj instanceof DOCWRTRTFOPTIONS)) return;
      ((DOCWRTRTFOPTIONS)internalObj).delete();
   }

   @Override
   void writeXml(Document doc, Element parent)
   {
      parent.appendChild(DocumentWriterHelper.createValueElement(doc, "value", "text_mode", _textMode.getName()));
      // The flags are saved as the text DocumentDropObjects.getName builds for the whole int, and
      // read back with DocumentDropObjects.forValue.
      parent.appendChild(DocumentWriterHelper.createValueElement(doc, "value", "drop_objects", DocumentDropObjects.getName(_dropObjects)));
   }
   
   @Override
   void readXml(Node parent, List<AbstractMap.SimpleEntry<String, String>> prefs)
   {
      // Keys other than the two below are ignored, a missing key keeps the current value, and a
      // repeated key lets the last entry win.
      for(AbstractMap.SimpleEntry<String, String> entry : prefs)
      {
         if ("text_mode".equals(entry.getKey()))
         {
            _textMode = DocumentTextMode.forValue(entry.getValue());
         }
         else if ("drop_objects".equals(entry.getKey()))
         {
            _dropObjects = DocumentDropObjects.forValue(entry.getValue());
         }
      }
   }
   
   /**
    * Gets the text mode option.
    */
   public DocumentTextMode getTextMode()
   {
      return _textMode;
   }
   
   /**
    * Sets the text mode option.
    */
   public void setTextMode(DocumentTextMode textMode)
   {
      // A null here is stored as is and then makes internalToUnmanagedObj and writeXml throw
      // NullPointerException.
      _textMode = textMode;
   }
   
   /**
    * Gets the drop objects flags. 
    */
   public int getDropObjects()
   {
      return _dropObjects;
   }

   /**
    * Sets the drop objects flags.
    */
   public void setDropObjects(int dropObjects)
   {
      _dropObjects = dropObjects;
   }
}
