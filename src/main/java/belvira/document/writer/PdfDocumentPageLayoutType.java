/*
 * Lists the initial page layouts a PDF viewer can be asked to use, each bound to a native layout
 * constant and a stable name. Constants register themselves in a native-keyed and a name-keyed
 * HashMap as they are built. value hands the native constant to the writer, getValue exposes its
 * integer code and getName the name, and the forValue methods reverse each of these.
 */
package belvira.document.writer;

import java.util.HashMap;

import zenvitec.DOCWRTPAGELAYOUTTYPE;

/**
 * Specifies the initial layout the PDF should be shown.
 */
public enum PdfDocumentPageLayoutType 
{
   SINGLE_PAGE_DISPLAY(DOCWRTPAGELAYOUTTYPE.DOCWRTPAGELAYOUTTYPE_SINGLEPAGEDISPLAY, "SinglePageDisplay"),
   ONE_COLUMN_DISPLAY(DOCWRTPAGELAYOUTTYPE.DOCWRTPAGELAYOUTTYPE_ONECOLUMNDISPLAY,"OneColumnDisplay"),
   TWO_COLUMN_LEFT_DISPLAY(DOCWRTPAGELAYOUTTYPE.DOCWRTPAGELAYOUTTYPE_TWOCOLUMNLEFTDISPLAY, "TwoColumnLeftDisplay"),
   TWO_COLUMN_RIGHT_DISPLAY(DOCWRTPAGELAYOUTTYPE.DOCWRTPAGELAYOUTTYPE_TWOCOLUMNRIGHTDISPLAY, "TwoColumnRightDisplay"),
   TWO_PAGE_LEFT(DOCWRTPAGELAYOUTTYPE.DOCWRTPAGELAYOUTTYPE_TWOPAGELEFT, "TwoPageLeft"),
   TWO_PAGE_RIGHT(DOCWRTPAGELAYOUTTYPE.DOCWRTPAGELAYOUTTYPE_TWOPAGERIGHT, "TwoPageRight");
  
   private static HashMap<DOCWRTPAGELAYOUTTYPE, PdfDocumentPageLayoutType> mappings;
   private static HashMap<String, PdfDocumentPageLayoutType> nameMappings;
   private DOCWRTPAGELAYOUTTYPE _value;
   private String _name;
   
   /**
    * Double-checked creation under the class lock; the first call comes from the first constant's
    * constructor during class initialization, which the JVM already runs on one thread.
    */
   private static HashMap<DOCWRTPAGELAYOUTTYPE, PdfDocumentPageLayoutType> getMappings()
   {
      if (mappings == null) 
      {
         synchronized (PdfDocumentPageLayoutType.class) 
         {
            if (mappings == null) 
            {
               mappings = new HashMap<DOCWRTPAGELAYOUTTYPE, PdfDocumentPageLayoutType>();
            }
         }
      }
      return mappings;
   }
   
   private static HashMap<String, PdfDocumentPageLayoutType> getNameMappings()
   {
      if (nameMappings == null) 
      {
         synchronized (PdfDocumentPageLayoutType.class) 
         {
            if (nameMappings == null) 
            {
               nameMappings = new HashMap<String, PdfDocumentPageLayoutType>();
            }
         }
      }
      return nameMappings;
   }
   
   PdfDocumentPageLayoutType(DOCWRTPAGELAYOUTTYPE value, String name)
   {
      _value = value;
      _name = name;
      getMappings().put(value, this);
      getNameMappings().put(name, this);
   }
   
   DOCWRTPAGELAYOUTTYPE value() 
   {
      return _value;
   }
   
   static PdfDocumentPageLayoutType forValue(DOCWRTPAGELAYOUTTYPE value)
   {
      return getMappings().get(value);
   }

   /**
    * A name such as "TwoPageLeft" hits the name table directly; a value not in it is parsed as an
    * int, so unknown text throws NumberFormatException.
    */
   static PdfDocumentPageLayoutType forValue(String name)
   {
      if (getNameMappings().containsKey(name))
         return getNameMappings().get(name);
      return forValue(Integer.parseInt(name));
   }
   
   /**
    * Returns the native constant's swigValue code, which forValue(int) accepts back through
    * swigToEnum.
    */
   public int getValue()
   {
      return _value.swigValue();
   }
   
   public static PdfDocumentPageLayoutType forValue(int value)
   {
      return forValue(DOCWRTPAGELAYOUTTYPE.swigToEnum(value));
   }
   
   public String getName()
   {
      return _name;
   }
}
