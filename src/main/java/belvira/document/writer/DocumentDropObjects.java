package belvira.document.writer;

import java.util.HashMap;

import zenvitec.zenvitecConstants;

/**
 * This enum represents the supported drop objects.
 */
public enum DocumentDropObjects
{
   /**
    * This value determines drops no objects.
    */
   NONE(zenvitecConstants.DOCWRTDROPOBJECTSMODE_NONE, "None"),

   /**
    * This value determines drops all text objects.
    */
   DROP_TEXT(zenvitecConstants.DOCWRTDROPOBJECTSMODE_DROPTEXT, "DropText"),

   /**
    * This value determines drops all image objects.
    */
   DROP_IMAGES(zenvitecConstants.DOCWRTDROPOBJECTSMODE_DROPIMAGES, "DropImages"),

   /**
    * This value determines drops all shape objects.
    */
   DROP_SHAPES(zenvitecConstants.DOCWRTDROPOBJECTSMODE_DROPSHAPES, "DropShapes");

   private static HashMap<Integer, DocumentDropObjects> mappings;
   private static HashMap<String, DocumentDropObjects> nameMappings;

   /**
    * Enum constants are built before other static initializers run, so the constructor reaches
    * this map through a getter that creates it on first use.
    */
   private static HashMap<Integer, DocumentDropObjects> getMappings()
   {
      if (mappings == null)
      {
         synchronized (DocumentDropObjects.class)
         {
            if (mappings == null)
            {
               mappings = new HashMap<Integer, DocumentDropObjects>();
            }
         }
      }
      return mappings;
   }

   private static HashMap<String, DocumentDropObjects> getNameMappings()
   {
      if (nameMappings == null)
      {
         synchronized (DocumentDropObjects.class)
         {
            if (nameMappings == null)
            {
               nameMappings = new HashMap<String, DocumentDropObjects>();
            }
         }
      }
      return nameMappings;
   }

   private int _value;
   private String _name;

   DocumentDropObjects(int value, String name)
   {
      _value = value;
      _name = name;
      getMappings().put(value, this);
      getNameMappings().put(name, this);
   }

   int value()
   {
      return _value;
   }

   /**
    * Returns the raw int rather than a constant, so a combination of flags stored as a number is
    * kept unchanged. Null or unknown non-numeric text throws NumberFormatException.
    */
   static int forValue(String name)
   {
      if (getNameMappings().containsKey(name))
      {
         return getNameMappings().get(name).getValue();
      }
      else
      {
         return Integer.parseInt(name);
      }
   }
   
   /**
    * Only single registered values have names. Any other value, such as several flags combined,
    * becomes its decimal string so that forValue(String) can read it back.
    */
   static String getName(int value)
   {
      if (getMappings().containsKey(value))
      {
         return getMappings().get(value)._name;
      }
      else
      {
         return Integer.toString(value);
      }
   }

   /**
    * Retrieves the integer representation of the document writer drop objects enum value.
    * 
    * @return The integer representation of the document writer drop objects enum value.
    */
   public int getValue()
   {
      return _value;
   }
}
