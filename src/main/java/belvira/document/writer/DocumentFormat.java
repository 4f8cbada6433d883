package belvira.document.writer;

import java.util.HashMap;

import zenvitec.DOCWRTFORMAT;

/**
 * This enum represents all supported values of the output document format.
 */
public enum DocumentFormat
{
   /**
    * The user is using the options instances directly and there is no associated format.
    */
   USER(DOCWRTFORMAT.DOCUMENTFORMAT_USER, "User"), //$NON-NLS-1$
   
   /**
    * The LEAD format (LTD).
    */
   LTD(DOCWRTFORMAT.DOCUMENTFORMAT_LTD, "Ltd"), //$NON-NLS-1$
   
   /**
    * The Portable Document Format (PDF) format. 
    */
   PDF(DOCWRTFORMAT.DOCUMENTFORMAT_PDF, "Pdf"), //$NON-NLS-1$
      
   /**
    * The Microsoft Word (*.DOC) format.
    */
   DOC(DOCWRTFORMAT.DOCUMENTFORMAT_DOC, "Doc"), //$NON-NLS-1$
      
   /**
    * The Rich Text Format (RTF) format.
    */
   RTF(DOCWRTFORMAT.DOCUMENTFORMAT_RTF,"Rtf"), //$NON-NLS-1$
      
   /**
    * The Hypertext Markup Language (HTML) format.
    */
   HTML(DOCWRTFORMAT.DOCUMENTFORMAT_HTM,"Html"), //$NON-NLS-1$
      
   /**
    * The plain text (TXT) format.
    */
   TEXT(DOCWRTFORMAT.DOCUMENTFORMAT_TXT,"Text"), //$NON-NLS-1$
   
   /**
    * The Enhanced Metafile Format (EMF) format.
    */
   EMF(DOCWRTFORMAT.DOCUMENTFORMAT_EMF,"Emf"), //$NON-NLS-1$
      
   /**
    * The XML Paper Specification (XPS) format.
    */
   XPS(DOCWRTFORMAT.DOCUMENTFORMAT_XPS,"Xps"), //$NON-NLS-1$

   /**
    * The Microsoft Word (DOCX) format.
    */
   DOCX(DOCWRTFORMAT.DOCUMENTFORMAT_DOCX,"Docx"), //$NON-NLS-1$

   /**
    * The Microsoft Excel (XLS) format.
    */
   XLS(DOCWRTFORMAT.DOCUMENTFORMAT_XLS,"Xls"), //$NON-NLS-1$

   /**
    * The EPUB format.
    */
   PUB(DOCWRTFORMAT.DOCUMENTFORMAT_EPUB,"Pub"), //$NON-NLS-1$
   
   /**
    * The MOBI format.
    */
   MOB(DOCWRTFORMAT.DOCUMENTFORMAT_MOBI,"Mob"), //$NON-NLS-1$

   /**
    * The Svg format.
    */
   SVG(DOCWRTFORMAT.DOCUMENTFORMAT_SVG,"Svg"), //$NON-NLS-1$
   
   /**
    * The ALTO XML format.
    */
   ALTO_XML(DOCWRTFORMAT.DOCUMENTFORMAT_ALTOXML,"AltoXml") //$NON-NLS-1$
   ;

   private static HashMap<DOCWRTFORMAT, DocumentFormat> mappings;
   private static HashMap<String, DocumentFormat> nameMappings;
   
   /**
    * Enum constants are built before other static initializers run, and the constructor cannot
    * read a static field directly. So the map is created here on first call, while the first
    * constant is constructed.
    */
   private static HashMap<DOCWRTFORMAT, DocumentFormat> getMappings()
   {
      if (mappings == null)
      {
         synchronized (DocumentFormat.class)
         {
            if (mappings == null)
            {
            	mappings = new HashMap<DOCWRTFORMAT, DocumentFormat>();
            }
         }
      }
      return mappings;
   }
   
   private static HashMap<String, DocumentFormat> getNameMappings()
   {
      if (nameMappings == null)
      {
         synchronized (DocumentFormat.class)
         {
            if (nameMappings == null)
            {
            	nameMappings = new HashMap<String, DocumentFormat>();
            }
         }
      }
      return nameMappings;
   }
   
   private DOCWRTFORMAT _value;
   private String _name;

   /**
    * Each constant registers itself in both maps. A repeated native value or name would make the
    * later constant replace the earlier one.
    */
   DocumentFormat(DOCWRTFORMAT value, String name)
   {
        _value = value;
        _name = name;
        getMappings().put(value, this);
        getNameMappings().put(name, this);
   }
   
   DOCWRTFORMAT value()
   {
      return _value;
   }
   
   /**
    * Returns null for a native value that no constant registered.
    */
   static DocumentFormat forValue(DOCWRTFORMAT value)
   {
      return getMappings().get(value);
   }
   
   /**
    * Name matching is exact and case-sensitive: "AltoXml" finds ALTO_XML, while "ALTO_XML" is not
    * a registered name and fails integer parsing. Null also throws NumberFormatException.
    */
   static DocumentFormat forValue(String name)
   {
      if (getNameMappings().containsKey(name))
      {
         return getNameMappings().get(name);
      }
      else
      {
         return forValue(Integer.parseInt(name));
      }
   }

   /**
    * Retrieves the integer representation of the document format enum value.
    * 
    * @return The integer representation of the document format enum value.
    */
   public int getValue() { return _value.swigValue(); }
   
   /**
    * Retrieves the document format enum value that corresponds to the integer representation of the document format enum.
    * 
    * @param value The integer representing enum value.
    * @return The value that corresponds to the specified integer representation.
    */
   public static DocumentFormat forValue(int value) { return forValue(DOCWRTFORMAT.swigToEnum(value)); }

   /**
    * Retrieves the name of the document format enum.
    * 
    * @return The name of the document format enum. The name can be used to parse the enum value.
    */
   public String getName() { return _name; }
}
