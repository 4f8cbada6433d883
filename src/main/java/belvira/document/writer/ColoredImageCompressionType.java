package belvira.document.writer;

import java.util.HashMap;

import zenvitec.DOCWRTCOLORIMGCOMP;

/**
 * This enum represents the supported compression methods for compressing the image elements contained inside the created
 * document.
 */
public enum ColoredImageCompressionType
{
   /**
    * When set this value, JPEG is used as the main compression method and Flate is used to preserve the color depth
    * of 1 bit images.
    */
   FLATE_JPEG(DOCWRTCOLORIMGCOMP.DOCWRTCOLORIMGCOMP_FLATE_JPEG, "FlateJpeg"), 

   /**
    * When set this value, JPEG is used as the main compression method and LZW is used to preserve the color depth
    * of 1 bit images.
    */
   LZW_JPEG(DOCWRTCOLORIMGCOMP.DOCWRTCOLORIMGCOMP_LZW_JPEG, "LzwJpeg"), 
   
   /**
    * When set this value, Flate is used as the main compression method.
    */
   FLATE(DOCWRTCOLORIMGCOMP.DOCWRTCOLORIMGCOMP_FLATE, "Flate"), 
   
   /**
    * When set this value, LZW is used as the main compression method .
    */
   LZW(DOCWRTCOLORIMGCOMP.DOCWRTCOLORIMGCOMP_LZW, "Lzw"), 
   
   /**
    * When set this value, JPEG is used as the main compression method.
    */
   JPEG(DOCWRTCOLORIMGCOMP.DOCWRTCOLORIMGCOMP_JPEG,"Jpeg"), 
   
   /**
    * When set this value, JPX is used as the main compression method and Flate is used to preserve the color depth
    * of 1 bit images.
    */
   FLATE_JPX(DOCWRTCOLORIMGCOMP.DOCWRTCOLORIMGCOMP_FLATE_JPX,"FlateJpx"), 
   
   /**
    * When set this value, JPX is used as the main compression method and LZW is used to preserve the color depth
    * of 1 bit images.
    */
   LZW_JPX(DOCWRTCOLORIMGCOMP.DOCWRTCOLORIMGCOMP_LZW_JPX,"LzwJpx"), 
   
   /**
    * When set this value, JPX is used as the main compression method.
    */
   JPX(DOCWRTCOLORIMGCOMP.DOCWRTCOLORIMGCOMP_JPX,"Jpx");

   private static HashMap<DOCWRTCOLORIMGCOMP, ColoredImageCompressionType> mappings;
   private static HashMap<String, ColoredImageCompressionType> nameMappings;
   
   /**
    * Enum constants are built before other static initializers run, and the constructor cannot
    * read a static field directly. The map is therefore created here on first call, which happens
    * while the first constant is constructed.
    */
   private static HashMap<DOCWRTCOLORIMGCOMP, ColoredImageCompressionType> getMappings()
   {
      if (mappings == null)
      {
         synchronized (ColoredImageCompressionType.class)
         {
            if (mappings == null)
            {
            	mappings = new HashMap<DOCWRTCOLORIMGCOMP, ColoredImageCompressionType>();
            }
         }
      }
      return mappings;
   }
   
   /**
    * This map is created the same way and filled by the constructor alongside the value map.
    */
   private static HashMap<String, ColoredImageCompressionType> getNameMappings()
   {
      if (nameMappings == null)
      {
         synchronized (ColoredImageCompressionType.class)
         {
            if (nameMappings == null)
            {
            	nameMappings = new HashMap<String, ColoredImageCompressionType>();
            }
         }
      }
      return nameMappings;
   }
   
   private DOCWRTCOLORIMGCOMP _value;
   private String _name;

   /**
    * Each constant adds itself to both maps. A repeated native value or name would make the later
    * constant replace the earlier one.
    */
   ColoredImageCompressionType(DOCWRTCOLORIMGCOMP value, String name)
   {
        _value = value;
        _name = name;
        getMappings().put(value, this);
        getNameMappings().put(name, this);
   }
   
   DOCWRTCOLORIMGCOMP value()
   {
      return _value;
   }
   
   /**
    * Returns null for a native value that no constant registered.
    */
   static ColoredImageCompressionType forValue(DOCWRTCOLORIMGCOMP value)
   {
      return getMappings().get(value);
   }
   
   /**
    * Matching is exact: "LzwJpx" finds LZW_JPX, but "lzwjpx" falls through to Integer.parseInt and
    * throws NumberFormatException, as does null.
    */
   static ColoredImageCompressionType forValue(String name)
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
    * Retrieves the integer representation of the colored image compression type enum value.
    * 
    * @return The integer representation of the colored image compression type enum value.
    */
   public int getValue() { return _value.swigValue(); }
   
   /**
    * Retrieves the colored image compression type enum value that corresponds to the specified integer representation.
    * 
    * @param value The integer representing enum value.
    * @return The colored image compression type enum value that corresponds to the specified integer
    * representation.
    */
   public static ColoredImageCompressionType forValue(int value) { return forValue(DOCWRTCOLORIMGCOMP.swigToEnum(value)); }

   /**
    * Retrieves the name of the colored image compression type enum.
    * 
    * @return The name of the colored image compression type enum. The name can be used to parse the
    * enum value.
    */
   public String getName() { return _name; }
}
