/*
 * Carries the options for MOB output, which adds no settings to the general ones in
 * DocumentOptions. They are packed into a native DOCWRTMOBIOPTIONS struct, which the other two
 * native methods accept to expose its general options or release it.
 */
package belvira.document.writer;

import java.util.AbstractMap;
import java.util.List;

import zenvitec.DOCWRTMOBIOPTIONS;
import zenvitec.DOCWRTOPTIONS;
import zenvitec.zenvitec_2;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class MobDocumentOptions extends DocumentOptions {

   @Override
   public DocumentFormat getFormat() {
      return DocumentFormat.MOB;
   }

   @Override
   public DocumentOptions clone() {
      MobDocumentOptions copy = new MobDocumentOptions();

      super.copyGeneralTo(copy);

      return copy;
   }

   @Override
   public Object internalToUnmanagedObj(int flags) {
      DOCWRTMOBIOPTIONS docwrtoptions = new DOCWRTMOBIOPTIONS();
      // The general fields are copied into the embedded options together with the size of the
      // whole MOB struct.
      super.fillUnmanaged(docwrtoptions.getOptions(), zenvitec_2.SIZEOF_DOCWRTMOBIOPTIONS);

      // The reserved pointer is set to zero explicitly.
      docwrtoptions.setPReserved(0L);

      return docwrtoptions;
   }

   @Override
   public DOCWRTOPTIONS internalGetUnmanagedOptions(Object unmanagedObj) {
      // Null and structs of any other type give null.
      if (unmanagedObj != null && unmanagedObj instanceof DOCWRTMOBIOPTIONS) {
         return ((DOCWRTMOBIOPTIONS) unmanagedObj).getOptions();
      }
      return null;
   }

   @Override
   public void internalFreeUnmanaged(Object unmanagedObj) {
      if (unmanagedObj != null && unmanagedObj instanceof DOCWRTMOBIOPTIONS) {
         ((DOCWRTMOBIOPTIONS) unmanagedObj).delete();
      }
   }

   @Override
   void writeXml(Document document, Element root) {
   }

   @Override
   void readXml(Node root, List<AbstractMap.SimpleEntry<String, String>> data) {
   }
}
