package belvira.document.writer;

import java.util.HashMap;

/**
 * This enum represents the supported values of the image over text size.
 */
public enum DocumentImageOverTextSize
{
   /**
    * The over text image must be set to its original size.
    */
   ORIGINAL(0, "Original"), //$NON-NLS-1$
   
   /**
    * The over text image will be set to a half size.
    */
   HALF(1, "Half"), //$NON-NLS-1$
   
   /**
    * The over text image will be set to a quarter size.
    */
   QUARTER(2, "Quarter"); //$NON-NLS-1$
   
   private static HashMap<Integer, DocumentImageOverTextSize> mappings;
   private static HashMap<String, DocumentImageOverTextSize> nameMappings;

   /**
    * Enum constants are built before other static initializers run, so the constructor reaches
    * this map through a getter that creates it on first use.
    */
   private static HashMap<Integer, DocumentImageOverTextSize> getMappings()
   {
      if (mappings == null)
      {
         synchronized (DocumentImageOverTextSize.class)
         {
            if (mappings == null)
            {
               mappings = new HashMap<Integer, DocumentImageOverTextSize>();
            }
         }
      }
      return mappings;
   }
   
   private static HashMap<String, DocumentImageOverTextSize> getNameMappings()
   {
      if (nameMappings == null)
      {
         synchronized (DocumentImageOverTextSize.class)
         {
            if (nameMappings == null)
            {
               nameMappings = new HashMap<String, DocumentImageOverTextSize>();
            }
         }
      }
      return nameMappings;
   }
      
   private int _value;
   private String _name;

   /**
    * The integer is stored as is, with no native enum behind it. getValue and forValue(int) use
    * these same numbers.
    */
   DocumentImageOverTextSize(int value, String name)
   {
        _value = value;
        _name = name;
        getMappings().put(value, this);
        getNameMappings().put(name, this);
   }
   
   /**
    * "Half" matches by name, and "1" is parsed to give HALF as well. A number with no constant,
    * such as "3", gives null. Null or non-numeric text throws NumberFormatException.
    */
   static DocumentImageOverTextSize forValue(String name)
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
    * Retrieves the integer representation of the image over text size enum value.
    * 
    * @return The integer representation of the image over text size enum value.
    */
   public int getValue() { return _value; }
   
   /**
    * Retrieves the image over text size enum value that corresponds to the specified integer representation.
    * 
    * @param value The integer representing enum value.
    * @return The image over text size enum value that corresponds to the specified integer
    * representation.
    */
   public static DocumentImageOverTextSize forValue(int value) { return getMappings().get(value); }

   /**
    * Retrieves the name of the image over text size enum.
    * 
    * @return The name of the image over text size enum. The name can be used to parse the enum value.
    */
   public String getName() { return _name; }
}
