package belvira.document.writer;

import java.util.HashMap;

/**
 * This enum represents the supported values of the image over text mode.
 */
public enum DocumentImageOverTextMode
{
   /**
    * The document format engine must not detect image over text cases.
    */
   NONE(0, "None"), //$NON-NLS-1$
   
   /**
    * The document format engine must detect impressive cases for image over text.
    */
   STRICT(1, "Strict"), //$NON-NLS-1$
   
   /**
    * The document format engine must detect also less serious cases of image over text.
    */
   RELAXED(2, "Relaxed"); //$NON-NLS-1$
      
   private static HashMap<Integer, DocumentImageOverTextMode> mappings;
   private static HashMap<String, DocumentImageOverTextMode> nameMappings;
   
   /**
    * Enum constants are built before other static initializers run, so the constructor reaches
    * this map through a getter that creates it on first use.
    */
   private static HashMap<Integer, DocumentImageOverTextMode> getMappings()
   {
      if (mappings == null)
      {
         synchronized (DocumentImageOverTextMode.class)
         {
            if (mappings == null)
            {
            	mappings = new HashMap<Integer, DocumentImageOverTextMode>();
            }
         }
      }
      return mappings;
   }
   
   private static HashMap<String, DocumentImageOverTextMode> getNameMappings()
   {
      if (nameMappings == null)
      {
         synchronized (DocumentImageOverTextMode.class)
         {
            if (nameMappings == null)
            {
            	nameMappings = new HashMap<String, DocumentImageOverTextMode>();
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
   DocumentImageOverTextMode(int value, String name)
   {
        _value = value;
        _name = name;
        getMappings().put(value, this);
        getNameMappings().put(name, this);
   }
   
   /**
    * "Strict" matches by name, and "2" is parsed to give RELAXED. A number with no constant, such
    * as "5", gives null. Null or non-numeric text throws NumberFormatException.
    */
   static DocumentImageOverTextMode forValue(String name)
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
    * Retrieves the integer representation of the image over text mode enum value.
    * 
    * @return The integer representation of the image over text mode enum value.
    */
   public int getValue() { return _value; }
   
   /**
    * Retrieves the image over text mode enum value that corresponds to the specified integer representation.
    * 
    * @param value The integer representing enum value.
    * @return The image over text mode enum value that corresponds to the specified integer
    * representation.
    */
   public static DocumentImageOverTextMode forValue(int value) { return getMappings().get(value); }

   /**
    * Retrieves the name of the image over text mode enum.
    * 
    * @return The name of the image over text mode enum. The name can be used to parse the enum value.
    */
   public String getName() { return _name; }
}
