package belvira.document.writer;

import java.util.HashMap;

import zenvitec.DOCWRTALTOXMLMEASUREMENTUNIT;

/**
 * This enum represents the supported values of the ALTO-XML measurement unit.
 */
public enum AltoXmlMeasurementUnit
{
   /**
    * When the ALTO-XML measurement unit is set to this value, then each unit represents 1/10th of a millimeter.
    */
   MM10(DOCWRTALTOXMLMEASUREMENTUNIT.DOCWRTALTOXMLMEASUREMENTUNIT_MM10, "MM10"), 
   
   /**
    * When the ALTO-XML measurement unit is set to this value, then each unit represents 1/1200th of an inch.
    */
   INCH1200(DOCWRTALTOXMLMEASUREMENTUNIT.DOCWRTALTOXMLMEASUREMENTUNIT_INCH1200, "Inch1200"), 
   
   /**
    * When the ALTO-XML measurement unit is set to this value, then each unit represents one dot (Dots/Pixels per inch).
    */
   DPI(DOCWRTALTOXMLMEASUREMENTUNIT.DOCWRTALTOXMLMEASUREMENTUNIT_DPI,"Dpi"), 
   
   /**
    * When the ALTO-XML measurement unit is set to this value, then each unit represents one pixel.
    */
   PIXEL(DOCWRTALTOXMLMEASUREMENTUNIT.DOCWRTALTOXMLMEASUREMENTUNIT_PIXEL,"Pixel");

   private static HashMap<DOCWRTALTOXMLMEASUREMENTUNIT, AltoXmlMeasurementUnit> mappings;
   private static HashMap<String, AltoXmlMeasurementUnit> nameMappings;
   
   /**
    * Enum constants are built before any other static initializer runs, and an enum constructor
    * may not read a static field directly. So the constructor reaches this map only through this
    * getter, which creates it on first call.
    */
   private static HashMap<DOCWRTALTOXMLMEASUREMENTUNIT, AltoXmlMeasurementUnit> getMappings()
   {
      if (mappings == null)
      {
         synchronized (AltoXmlMeasurementUnit.class)
         {
            if (mappings == null)
            {
            	mappings = new HashMap<DOCWRTALTOXMLMEASUREMENTUNIT, AltoXmlMeasurementUnit>();
            }
         }
      }
      return mappings;
   }
   
   private static HashMap<String, AltoXmlMeasurementUnit> getNameMappings()
   {
      if (nameMappings == null)
      {
         synchronized (AltoXmlMeasurementUnit.class)
         {
            if (nameMappings == null)
            {
            	nameMappings = new HashMap<String, AltoXmlMeasurementUnit>();
            }
         }
      }
      return nameMappings;
   }
   
   private DOCWRTALTOXMLMEASUREMENTUNIT _value;
   private String _name;

   /**
    * Registers each constant in both lookup maps as it is built. Native values and names must be
    * unique, or a later constant replaces an earlier one in the map.
    */
   AltoXmlMeasurementUnit(DOCWRTALTOXMLMEASUREMENTUNIT value, String name)
   {
        _value = value;
        _name = name;
        getMappings().put(value, this);
        getNameMappings().put(name, this);
   }
   
   DOCWRTALTOXMLMEASUREMENTUNIT value()
   {
      return _value;
   }
   
   static AltoXmlMeasurementUnit forValue(DOCWRTALTOXMLMEASUREMENTUNIT value)
   {
      return getMappings().get(value);
   }
   
   /**
    * Tries the exact, case-sensitive name first, such as "Inch1200", and otherwise treats the text
    * as the integer form. Null or unknown non-numeric text makes Integer.parseInt throw
    * NumberFormatException.
    */
   static AltoXmlMeasurementUnit forValue(String name)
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
    * Retrieves the integer representation of the ALTO-XML measurement unit enum value.
    * 
    * @return The integer representation of the ALTO-XML measurement unit enum value.
    */
   public int getValue() { return _value.swigValue(); }
   
   /**
    * Retrieves the ALTO-XML measurement unit enum value that corresponds to the specified integer representation.
    * 
    * @param value The integer representing enum value.
    * @return The ALTO-XML measurement unit enum value that corresponds to the specified integer
    * representation.
    */
   public static AltoXmlMeasurementUnit forValue(int value) { return forValue(DOCWRTALTOXMLMEASUREMENTUNIT.swigToEnum(value)); }

   /**
    * Retrieves the name of the ALTO-XML measurement unit enum.
    * 
    * @return The name of the ALTO-XML measurement unit enum. The name can be used to parse the
    * enum value.
    */
   public String getName() { return _name; }
}
