/*
 * Maps each text layout mode to its native DOCWRTTEXTMODE value and to the name used in saved
 * options. Each constant registers itself under both keys as it is built, so the forValue lookups,
 * by native value, by int or by name, read those two maps.
 */
package belvira.document.writer;

import java.util.HashMap;

import zenvitec.DOCWRTTEXTMODE;

/**
 * How text is laid out in word-processor documents (DOC, DOCX, RTF): chosen automatically, as
 * flowing text, or in frames at the positions of the page.
 */
public enum DocumentTextMode {

   AUTO(DOCWRTTEXTMODE.DOCWRTTEXTMODE_AUTO, "Auto"),

   NON_FRAMED(DOCWRTTEXTMODE.DOCWRTTEXTMODE_NONFRAMED, "NonFramed"),

   FRAMED(DOCWRTTEXTMODE.DOCWRTTEXTMODE_FRAMED, "Framed");

   private DOCWRTTEXTMODE _value;

   private DocumentTextMode(DOCWRTTEXTMODE value, String name) {
      this._value = value;
      this._name = name;
      // The maps are filled from the constructor, so they are made on first use; with no field
      // initializer, nothing resets them after the constants are built.
      getMappings().put(value, this);
      getNameMappings().put(name, this);
   }

   private String _name;

   DOCWRTTEXTMODE value() {
      return _value;
   }

   static DocumentTextMode forValue(DOCWRTTEXTMODE value) {
      return getMappings().get(value);
   }

   /**
    * A known name such as "Framed" is found directly; any other string is parsed as the int value,
    * so a string that is neither throws NumberFormatException.
    */
   static DocumentTextMode forValue(String value) {
      if (getNameMappings().containsKey(value)) {
         return getNameMappings().get(value);
      }
      return forValue(Integer.parseInt(value));
   }

   public int getValue() {
      return _value.swigValue();
   }

   public static DocumentTextMode forValue(int value) {
      return forValue(DOCWRTTEXTMODE.swigToEnum(value));
   }

   public String getName() {
      return _name;
   }

   private static HashMap<DOCWRTTEXTMODE, DocumentTextMode> mappings;

   private static HashMap<DOCWRTTEXTMODE, DocumentTextMode> getMappings() {
      if (mappings == null) {
         synchronized (DocumentTextMode.class) {
            if (mappings == null) {
               mappings = new HashMap<DOCWRTTEXTMODE, DocumentTextMode>();
            }
         }
      }

      return mappings;
   }

   private static HashMap<String, DocumentTextMode> nameMappings;

   private static HashMap<String, DocumentTextMode> getNameMappings() {
      if (nameMappings == null) {
         synchronized (DocumentTextMode.class) {
            if (nameMappings == null) {
               nameMappings = new HashMap<String, DocumentTextMode>();
            }
         }
      }

      return nameMappings;
   }
}
