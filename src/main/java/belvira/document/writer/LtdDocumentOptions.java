/*
 * Carries the options for LTD output, which has no settings beyond the general ones in
 * DocumentOptions. It turns them into a native DOCWRTLTDOPTIONS struct, which the other two native
 * methods accept to expose its general options or release it.
 */
package belvira.document.writer;

import java.util.AbstractMap;
import java.util.List;

import zenvitec.DOCWRTLTDOPTIONS;
import zenvitec.DOCWRTOPTIONS;
import zenvitec.zenvitec_2;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class LtdDocumentOptions extends DocumentOptions {

   @Override
   public DocumentFormat getFormat() {
      return DocumentFormat.LTD;
   }

   @Override
   public DocumentOptions clone() {
      LtdDocumentOptions copy = new LtdDocumentOptions();

      super.copyGeneralTo(copy);

      return copy;
   }

   @Override
   public Object internalToUnmanagedObj(int flags) {
      DOCWRTLTDOPTIONS docwrtltdoptions = new DOCWRTLTDOPTIONS();
      // The general fields go into the struct's embedded options, along with the size of the whole
      // LTD struct.
      super.fillUnmanaged(docwrtltdoptions.getOptions(), zenvitec_2.SIZEOF_DOCWRTLTDOPTIONS);

      // The reserved pointer is set to zero explicitly.
      docwrtltdoptions.setPReserved(0L);

      return docwrtltdoptions;
   }

   @Override
   public DOCWRTOPTIONS internalGetUnmanagedOptions(Object unmanagedObj) {
      // Null and objects of any other struct type give null.
      if (unmanagedObj != null && unmanagedObj instanceof DOCWRTLTDOPTIONS) {
         return ((DOCWRTLTDOPTIONS) unmanagedObj).getOptions();
      }
      return null;
   }

   @Override
   public void internalFreeUnmanaged(Object unmanagedObj) {
      if (unmanagedObj != null && unmanagedObj instanceof DOCWRTLTDOPTIONS) {
         ((DOCWRTLTDOPTIONS) unmanagedObj).delete();
      }
   }

   @Override
   void writeXml(Document document, Element root) {
   }

   @Override
   void readXml(Node root, List<AbstractMap.SimpleEntry<String, String>> data) {
   }
}
