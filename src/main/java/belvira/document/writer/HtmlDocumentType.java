/*
 * Maps each HTML document type to a native DOCWRTHTMTYPE value and to a short text name, and back
 * again. Each constant registers itself in two lookup maps while it is constructed, so forValue
 * can turn a native value, its integer code or a saved name into the matching constant.
 */
package belvira.document.writer;

import java.util.HashMap;

import zenvitec.DOCWRTHTMTYPE;

@Deprecated
public enum HtmlDocumentType {

   IE(DOCWRTHTMTYPE.DOCWRTHTMTYPE_IECOMPATIBLE, "IE"),

   NETSCAPE(DOCWRTHTMTYPE.DOCWRTHTMTYPE_NETSCAPEOMPATIBLE, "Netscape"),

   IE_NETSCAPE(DOCWRTHTMTYPE.DOCWRTHTMTYPE_IENETSCAPEOMPATIBLE, "IENetscape");

   private DOCWRTHTMTYPE _value;

   /**
    * Registration runs once per constant during enum initialization; a second constant with the
    * same value or name would replace the earlier map entry.
    */
   private HtmlDocumentType(DOCWRTHTMTYPE value, String name) {
      this._value = value;
      this._name = name;
      getMappings().put(value, this);
      getNameMappings().put(name, this);
   }

   private String _name;

   DOCWRTHTMTYPE value() {
      return _value;
   }

   static HtmlDocumentType forValue(DOCWRTHTMTYPE value) {
      return getMappings().get(value);
   }

   /**
    * The name map is tried first, so "Netscape" yields NETSCAPE; any other string is read as an
    * integer code, and unknown non-numeric text makes Integer.parseInt throw
    * NumberFormatException.
    */
   static HtmlDocumentType forValue(String value) {
      if (getNameMappings().containsKey(value)) {
         return getNameMappings().get(value);
      }
      return forValue(Integer.parseInt(value));
   }

   public int getValue() {
      return _value.swigValue();
   }

   public static HtmlDocumentType forValue(int value) {
      return forValue(DOCWRTHTMTYPE.swigToEnum(value));
   }

   public String getName() {
      return _name;
   }

   private static HashMap<DOCWRTHTMTYPE, HtmlDocumentType> mappings;

   /**
    * The map is created on first use because the constructors call this before static field
    * initializers would run; with no initializer on the field, the entries added then are kept.
    */
   private static HashMap<DOCWRTHTMTYPE, HtmlDocumentType> getMappings() {
      if (mappings == null) {
         synchronized (HtmlDocumentType.class) {
            if (mappings == null) {
               mappings = new HashMap<DOCWRTHTMTYPE, HtmlDocumentType>();
            }
         }
      }

      return mappings;
   }

   private static HashMap<String, HtmlDocumentType> nameMappings;

   private static HashMap<String, HtmlDocumentType> getNameMappings() {
      if (nameMappings == null) {
         synchronized (HtmlDocumentType.class) {
            if (nameMappings == null) {
               nameMappings = new HashMap<String, HtmlDocumentType>();
            }
         }
      }

      return nameMappings;
   }
}
