/*
 * Selects the PDF profile the writer targets, plain PDF, PDF/A or a fixed PDF version, and binds
 * each to a native profile constant and a name. Constructors fill a native-keyed and a name-keyed
 * table. forValue reads them to rebuild a constant from stored or native data, and value, getValue
 * and getName give back its native form, integer code and name.
 */
package belvira.document.writer;

import java.util.HashMap;

import zenvitec.DOCWRTPDFPROFILE;

/**
* Specifies the PDF file profile the document will comply with.
*/
public enum PdfDocumentType
{
   PDF(DOCWRTPDFPROFILE.DOCWRTPDFPROFILE_PDF, "Pdf"),
   PDFA(DOCWRTPDFPROFILE.DOCWRTPDFPROFILE_PDFA, "PdfA"),
   PDF12(DOCWRTPDFPROFILE.DOCWRTPDFPROFILE_PDF12, "Pdf12"),
   PDF13(DOCWRTPDFPROFILE.DOCWRTPDFPROFILE_PDF13, "Pdf13"),
   PDF15(DOCWRTPDFPROFILE.DOCWRTPDFPROFILE_PDF15, "Pdf15"),
   PDF16(DOCWRTPDFPROFILE.DOCWRTPDFPROFILE_PDF16, "Pdf16");
   
   private static HashMap<DOCWRTPDFPROFILE, PdfDocumentType> mappings;
   private static HashMap<String, PdfDocumentType> nameMappings;
   private DOCWRTPDFPROFILE _value;
   private String _name;
   
   private static HashMap<DOCWRTPDFPROFILE, PdfDocumentType> getMappings()
   {
      if (mappings == null) 
      {
         synchronized (PdfDocumentType.class) 
         {
            if (mappings == null) 
            {
               mappings = new HashMap<DOCWRTPDFPROFILE, PdfDocumentType>();
            }
         }
      }
      return mappings;
   }
   
   private static HashMap<String, PdfDocumentType> getNameMappings()
   {
      if (nameMappings == null) 
      {
         synchronized (PdfDocumentType.class) 
         {
            if (nameMappings == null) 
            {
               nameMappings = new HashMap<String, PdfDocumentType>();
            }
         }
      }
      return nameMappings;
   }
   
   /**
    * Reaches the tables through the getters, since static fields are still unset while enum
    * constants are being constructed.
    */
   PdfDocumentType(DOCWRTPDFPROFILE value, String name)
   {
      _value = value;
      _name = name;
      getMappings().put(value, this);
      getNameMappings().put(name, this);
   }
   
   DOCWRTPDFPROFILE value() 
   {
      return _value;
   }
   
   static PdfDocumentType forValue(DOCWRTPDFPROFILE value)
   {
      return getMappings().get(value);
   }

   /**
    * Used when reading saved names: "PdfA" resolves directly, a digit string goes through
    * forValue(int), and other text throws NumberFormatException.
    */
   static PdfDocumentType forValue(String name)
   {
      if (getNameMappings().containsKey(name))
         return getNameMappings().get(name);
      return forValue(Integer.parseInt(name));
   }
   
   public int getValue()
   {
      return _value.swigValue();
   }
   
   public static PdfDocumentType forValue(int value)
   {
      return forValue(DOCWRTPDFPROFILE.swigToEnum(value));
   }
   
   public String getName()
   {
      return _name;
   }
}
