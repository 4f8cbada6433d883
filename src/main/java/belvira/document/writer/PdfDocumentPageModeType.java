/*
 * Names how a PDF first opens, such as page only, full screen, or with bookmarks, attachments,
 * layers or thumbnails beside the page. Each choice is paired with a native constant and a name
 * string. Both pairings are recorded in two static HashMaps while the constants are constructed,
 * so the forValue overloads can turn native values, integer codes and saved names back into
 * constants.
 */
package belvira.document.writer;

import java.util.HashMap;

import zenvitec.DOCWRTPAGEMODETYPE;

/**
 *   Specifies how the document should initially be displayed.
 */
public enum PdfDocumentPageModeType 
{
   PAGE_ONLY(DOCWRTPAGEMODETYPE.DOCWRTPAGEMODETYPE_PAGEONLY, "PageOnly"),
   FULL_SCREEN(DOCWRTPAGEMODETYPE.DOCWRTPAGEMODETYPE_FULLSCREEN, "FullScreen"),
   BOOKMARKS_AND_PAGE(DOCWRTPAGEMODETYPE.DOCWRTPAGEMODETYPE_BOOKMARKSANDPAGE, "BookmarksAndPage"),
   THUMBNAIL_AND_PAGE(DOCWRTPAGEMODETYPE.DOCWRTPAGEMODETYPE_THUMBNAILANDPAGE, "ThumbnailAndPage"),
   LAYER_AND_PAGE(DOCWRTPAGEMODETYPE.DOCWRTPAGEMODETYPE_LAYERANDPAGE, "LayerAndPage"),
   ATTACHMENTS_AND_PAGE(DOCWRTPAGEMODETYPE.DOCWRTPAGEMODETYPE_ATTACHMENTSANDPAGE, "AttachmentsAndPage");

   /**
    * Shared by all constants and only written by the constructor, so after class initialization
    * the tables are just read.
    */
   private static HashMap<DOCWRTPAGEMODETYPE, PdfDocumentPageModeType> mappings;
   private static HashMap<String, PdfDocumentPageModeType> nameMappings;
   private DOCWRTPAGEMODETYPE _value;
   private String _name;
   
   private static HashMap<DOCWRTPAGEMODETYPE, PdfDocumentPageModeType> getMappings()
   {
      if (mappings == null) 
      {
         synchronized (PdfDocumentPageModeType.class) 
         {
            if (mappings == null)
            {
               mappings = new HashMap<DOCWRTPAGEMODETYPE, PdfDocumentPageModeType>();
            }
         }
      }
      return mappings;
   }
   
   private static HashMap<String, PdfDocumentPageModeType> getNameMappings()
   {
      if (nameMappings == null) 
      {
         synchronized (PdfDocumentPageModeType.class) 
         {
            if (nameMappings == null) 
            {
               nameMappings = new HashMap<String, PdfDocumentPageModeType>();
            }
         }
      }
      return nameMappings;
   }
   
   PdfDocumentPageModeType(DOCWRTPAGEMODETYPE value, String name)
   {
      _value = value;
      _name = name;
      getMappings().put(value, this);
      getNameMappings().put(name, this);
   }
   
   DOCWRTPAGEMODETYPE value() 
   {
      return _value;
   }
   
   static PdfDocumentPageModeType forValue(DOCWRTPAGEMODETYPE value)
   {
      return getMappings().get(value);
   }

   /**
    * Exact match on the names given above, e.g. "FullScreen"; "fullscreen" misses the table and
    * fails in Integer.parseInt.
    */
   static PdfDocumentPageModeType forValue(String name)
   {
      if (getNameMappings().containsKey(name))
         return getNameMappings().get(name);
      return forValue(Integer.parseInt(name));
   }
   
   public int getValue()
   {
      return _value.swigValue();
   }
   
   /**
    * Public entry for integer codes and the inverse of getValue: passing any constant's getValue()
    * here yields that same constant.
    */
   public static PdfDocumentPageModeType forValue(int value)
   {
      return forValue(DOCWRTPAGEMODETYPE.swigToEnum(value));
   }
   
   public String getName()
   {
      return _name;
   }
}
