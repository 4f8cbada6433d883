/*
 * Gives each zone type a fixed integer code, and forValue looks a type up from its code through a
 * shared map, returning null for an unknown code.
 */
package belvira.ocr;

import java.util.HashMap;

public enum OcrZoneType
{
   TEXT(0),
   TABLE(1),
   GRAPHIC(2),
   OMR(3),
   MICR(4),
   ICR(5),
   MRZ(6),
   BARCODE(7),
   NONE(8),
   FIELD_DATA(9),
   CMC7(10),
   OCR_A(11);

   private int intValue;

   private static HashMap<Integer, OcrZoneType> mappings;

   OcrZoneType(int value)
   {
      intValue = value;
      // The map is created lazily because enum constants are constructed before the enum's other
      // static initializers run, so no static field initializer could have set it yet at this
      // point.
      getMappings().put(value, this);
   }

   public int getValue()
   {
      return intValue;
   }

   private static HashMap<Integer, OcrZoneType> getMappings()
   {
      if (mappings == null)
      {
         synchronized (OcrZoneType.class)
         {
            if (mappings == null)
               mappings = new HashMap<Integer, OcrZoneType>();
         }
      }
      return mappings;
   }

   public static OcrZoneType forValue(int value)
   {
      return getMappings().get(value);
   }
}
