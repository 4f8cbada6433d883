/*
 * Maps each PDF encryption choice to a native enum constant and to a display name, so settings can
 * move between the public API, the native layer and saved text. The constructor fills two lookup
 * tables as each constant is built. The forValue overloads then turn a native constant, an int
 * code or a string back into the Java constant, while value, getValue and getName go the other
 * way.
 */
package belvira.document.writer;

import java.util.HashMap;

import zenvitec.DOCWRTPDFENCRYPTIONMODE;

/**
 * Specifies which encryption algorithm will be used for encrypting a PDF document.
 */
public enum PdfDocumentEncryptionMode
{
   RC40BIT(DOCWRTPDFENCRYPTIONMODE.DOCWRTPDFENCRYPTIONMODE_RC40BIT, "RC40Bit"),
   RC128BIT(DOCWRTPDFENCRYPTIONMODE.DOCWRTPDFENCRYPTIONMODE_RC128BIT, "RC128Bit");

   /**
    * Has no initializer: an enum's static field initializers run only after its constants are
    * built, so one here would replace the map the constructors already filled; getMappings creates
    * it on first use instead.
    */
   private static HashMap<DOCWRTPDFENCRYPTIONMODE, PdfDocumentEncryptionMode> mappings;
   private static HashMap<String, PdfDocumentEncryptionMode> nameMappings;
   private DOCWRTPDFENCRYPTIONMODE _value;
   private String _name;
   
   private static HashMap<DOCWRTPDFENCRYPTIONMODE, PdfDocumentEncryptionMode> getMappings()
   {
      if (mappings == null) 
      {
         synchronized (PdfDocumentEncryptionMode.class) 
         {
            if (mappings == null) 
            {
               mappings = new HashMap<DOCWRTPDFENCRYPTIONMODE, PdfDocumentEncryptionMode>();
            }
         }
      }
      return mappings;
   }
   
   private static HashMap<String, PdfDocumentEncryptionMode> getNameMappings()
   {
      if (nameMappings == null) 
      {
         synchronized (PdfDocumentEncryptionMode.class) 
         {
            if (nameMappings == null) 
            {
               nameMappings = new HashMap<String, PdfDocumentEncryptionMode>();
            }
         }
      }
      return nameMappings;
   }
   
   PdfDocumentEncryptionMode(DOCWRTPDFENCRYPTIONMODE value, String name)
   {
      _value = value;
      _name = name;
      getMappings().put(value, this);
      getNameMappings().put(name, this);
   }
   
   DOCWRTPDFENCRYPTIONMODE value() 
   {
      return _value;
   }
   
   static PdfDocumentEncryptionMode forValue(DOCWRTPDFENCRYPTIONMODE value)
   {
      return getMappings().get(value);
   }

   /**
    * Tries the exact, case-sensitive name first; anything else must be a decimal int code, so
    * "rc128bit" or null reaches Integer.parseInt and throws NumberFormatException.
    */
   static PdfDocumentEncryptionMode forValue(String name)
   {
      if (getNameMappings().containsKey(name))
         return getNameMappings().get(name);
      return forValue(Integer.parseInt(name));
   }
   
   public int getValue()
   {
      return _value.swigValue();
   }
   
   public static PdfDocumentEncryptionMode forValue(int value)
   {
      return forValue(DOCWRTPDFENCRYPTIONMODE.swigToEnum(value));
   }
   
   public String getName()
   {
      return _name;
   }
}
