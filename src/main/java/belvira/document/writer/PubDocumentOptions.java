/*
 * Supplies the Publisher output settings, which add nothing to the general DocumentOptions. It
 * reports the PUB format and clones only the general part. It also builds, reads and frees the
 * native DOCWRTEPUBOPTIONS structure that carries those general settings to the native writer.
 */
package belvira.document.writer;

import java.util.AbstractMap;
import java.util.List;

import zenvitec.DOCWRTEPUBOPTIONS;
import zenvitec.DOCWRTOPTIONS;
import zenvitec.zenvitec_2;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 *   Groups the set of properties for configuring the Microsoft Publisher file creation and editing settings.
 */
public class PubDocumentOptions extends DocumentOptions
{
   @Override
   public DocumentFormat getFormat()
   {
      return DocumentFormat.PUB;
   }
   
   @Override
   public DocumentOptions clone()
   {
      PubDocumentOptions options = new PubDocumentOptions();
      super.copyGeneralTo(options);
      return options;
   }
   
   @Override
   public Object internalToUnmanagedObj(int internalFlags)
   {
      DOCWRTEPUBOPTIONS pOptions = new DOCWRTEPUBOPTIONS();
      // Copies the shared settings into the embedded general block, passing this structure's size
      // from zenvitec_2.
      super.fillUnmanaged(pOptions.getOptions(), zenvitec_2.SIZEOF_DOCWRTEPUBOPTIONS);
      pOptions.setPReserved(0L);
      return pOptions;
   }

   @Override
   public DOCWRTOPTIONS internalGetUnmanagedOptions(Object internalObj)
   {
      if ((internalObj == null) || !(internalObj instanceof DOCWRTEPUBOPTIONS)) return null;
      return ((DOCWRTEPUBOPTIONS) internalObj).getOptions();
   }
   
   @Override
   public void internalFreeUnmanaged(Object internalObj)
   {
      // Ignores null and objects of other types; otherwise delete releases the native memory, and
      // the object must not be used afterwards.
      if ((internalObj == null) || !(internalObj instanceof DOCWRTEPUBOPTIONS)) return;
      ((DOCWRTEPUBOPTIONS) internalObj).delete();
   }

   @Override
   void writeXml(Document doc, Element parent)
   {
   }

   @Override
   void readXml(Node parent, List<AbstractMap.SimpleEntry<String, String>> prefs)
   {
   }
}
