/*
 * Ties each way of fitting a page in the viewer to a native constant and to a name such as
 * "FitWidth". Lookup tables keyed by both are filled while the constants are constructed. The
 * forValue overloads read them to turn a native constant, an integer code or a stored string back
 * into a constant.
 */
package belvira.document.writer;

import java.util.HashMap;

import zenvitec.DOCWRTPAGEFITTYPE;

/**
 * Specifies how the page will be fit on the screen of the viewer.
 */
public enum PdfDocumentPageFitType
{
   DEFAULT(DOCWRTPAGEFITTYPE.DOCWRTPAGEFITTYPE_DEFAULT, "Default"),
   FIT_WIDTH(DOCWRTPAGEFITTYPE.DOCWRTPAGEFITTYPE_FITWIDTH, "FitWidth"),
   FIT_HEIGHT(DOCWRTPAGEFITTYPE.DOCWRTPAGEFITTYPE_FITHEIGHT, "FitHeight"),
   FIT_WIDTH_BOUNDS(DOCWRTPAGEFITTYPE.DOCWRTPAGEFITTYPE_FITWIDTHBOUNDS, "FitWidthBounds"),
   FIT_HEIGHT_BOUNDS(DOCWRTPAGEFITTYPE.DOCWRTPAGEFITTYPE_FITHEIGHTBOUNDS, "FitHeightBounds"),
   FIT_BOUNDS(DOCWRTPAGEFITTYPE.DOCWRTPAGEFITTYPE_FITBOUNDS, "FitBounds");

   private static HashMap<DOCWRTPAGEFITTYPE, PdfDocumentPageFitType> mappings;
   private static HashMap<String, PdfDocumentPageFitType> nameMappings;
   private DOCWRTPAGEFITTYPE _value;
   private String _name;
   
   private static HashMap<DOCWRTPAGEFITTYPE, PdfDocumentPageFitType> getMappings()
   {
      if (mappings == null) 
      {
         synchronized (PdfDocumentPageFitType.class) 
         {
            if (mappings == null)
            {
               mappings = new HashMap<DOCWRTPAGEFITTYPE, PdfDocumentPageFitType>();
            }
         }
      }
      return mappings;
   }
   
   private static HashMap<String, PdfDocumentPageFitType> getNameMappings()
   {
      if (nameMappings == null)
      {
         synchronized (PdfDocumentPageFitType.class)
         {
            if (nameMappings == null) 
            {
               nameMappings = new HashMap<String, PdfDocumentPageFitType>();
            }
         }
      }
      return nameMappings;
   }
   
   /**
    * Runs once per constant during class initialization and registers it in both tables; the lazy
    * getters are what make the tables exist at this point.
    */
   PdfDocumentPageFitType(DOCWRTPAGEFITTYPE value, String name)
   {
      _value = value;
      _name = name;
      getMappings().put(value, this);
      getNameMappings().put(name, this);
   }
   
   DOCWRTPAGEFITTYPE value() 
   {
      return _value;
   }
   
   /**
    * Returns null for a native constant that no Java constant was registered with.
    */
   static PdfDocumentPageFitType forValue(DOCWRTPAGEFITTYPE value)
   {
      return getMappings().get(value);
   }

   static PdfDocumentPageFitType forValue(String name)
   {
      if (getNameMappings().containsKey(name))
         return getNameMappings().get(name);
      // Fallback for numeric strings: "3" is parsed and resolved through the native enum's
      // swigToEnum, while any string returned by getName matches the first branch.
      return forValue(Integer.parseInt(name));
   }
   
   public int getValue()
   {
      return _value.swigValue();
   }
   
   public static PdfDocumentPageFitType forValue(int value)
   {
      return forValue(DOCWRTPAGEFITTYPE.swigToEnum(value));
   }
   
   public String getName()
   {
      return _name;
   }
}
