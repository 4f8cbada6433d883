/*
 * Lists the compression schemes for one-bit images and ties each to its native DOCWRT1BITIMGCOMP
 * value and a saved name. Constants register in two lookup maps as they are built, letting
 * forValue turn a native value, its integer code or a name such as "FaxG4" back into the constant,
 * while getValue and getName give the forms to store.
 */
package belvira.document.writer;

import java.util.HashMap;

import zenvitec.DOCWRT1BITIMGCOMP;

public enum OneBitImageCompressionType {

   FLATE(DOCWRT1BITIMGCOMP.DOCWRT1BITIMGCOMP_FLATE, "Flate"),

   FAX_G31D(DOCWRT1BITIMGCOMP.DOCWRT1BITIMGCOMP_FAX_G31D, "FaxG31D"),

   FAX_G32D(DOCWRT1BITIMGCOMP.DOCWRT1BITIMGCOMP_FAX_G32D, "FaxG32D"),

   FAX_G4(DOCWRT1BITIMGCOMP.DOCWRT1BITIMGCOMP_FAX_G4, "FaxG4"),

   LZW(DOCWRT1BITIMGCOMP.DOCWRT1BITIMGCOMP_LZW, "Lzw"),

   JBIG2(DOCWRT1BITIMGCOMP.DOCWRT1BITIMGCOMP_JBIG2, "Jbig2");

   private DOCWRT1BITIMGCOMP _value;

   /**
    * Fills both maps during enum initialization; a repeated value or name would make the later
    * constant replace the earlier entry.
    */
   private OneBitImageCompressionType(DOCWRT1BITIMGCOMP value, String name) {
      this._value = value;
      this._name = name;
      getMappings().put(value, this);
      getNameMappings().put(name, this);
   }

   private String _name;

   DOCWRT1BITIMGCOMP value() {
      return _value;
   }

   static OneBitImageCompressionType forValue(DOCWRT1BITIMGCOMP value) {
      // HashMap.get gives null for a value with no registered constant.
      return getMappings().get(value);
   }

   /**
    * Name lookup comes first: "Lzw" yields LZW directly, while "3" goes through Integer.parseInt
    * and swigToEnum; text that is neither a known name nor a number throws NumberFormatException.
    */
   static OneBitImageCompressionType forValue(String value) {
      if (getNameMappings().containsKey(value)) {
         return getNameMappings().get(value);
      }
      return forValue(Integer.parseInt(value));
   }

   public int getValue() {
      return _value.swigValue();
   }

   public static OneBitImageCompressionType forValue(int value) {
      return forValue(DOCWRT1BITIMGCOMP.swigToEnum(value));
   }

   public String getName() {
      return _name;
   }

   private static HashMap<DOCWRT1BITIMGCOMP, OneBitImageCompressionType> mappings;

   /**
    * Lazy creation lets the constructors add entries before static field initializers would run;
    * with no initializer on the field, those entries are kept.
    */
   private static HashMap<DOCWRT1BITIMGCOMP, OneBitImageCompressionType> getMappings() {
      if (mappings == null) {
         synchronized (OneBitImageCompressionType.class) {
            if (mappings == null) {
               mappings = new HashMap<DOCWRT1BITIMGCOMP, OneBitImageCompressionType>();
            }
         }
      }

      return mappings;
   }

   private static HashMap<String, OneBitImageCompressionType> nameMappings;

   private static HashMap<String, OneBitImageCompressionType> getNameMappings() {
      if (nameMappings == null) {
         synchronized (OneBitImageCompressionType.class) {
            if (nameMappings == null) {
               nameMappings = new HashMap<String, OneBitImageCompressionType>();
            }
         }
      }

      return nameMappings;
   }
}
