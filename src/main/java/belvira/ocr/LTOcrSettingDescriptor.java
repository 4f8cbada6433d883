/*
 * Describes one setting. It pairs a name, an integer value type, a display name and units with
 * bounds that apply only to certain types: integer and double ranges, enum flag and member names,
 * and string null and length rules. The constructor sets every string to null, every bound to zero
 * or false, and the type to BeginCategory, which is 0.
 */
package belvira.ocr;

class LTOcrSettingDescriptor
{
   public String _Name;
   public int _ValueType; //OcrSettingValueType
   public String _FriendlyName;
   public String _Units;
   public int _IntegerMinimumValue;
   public int _IntegerMaximumValue;
   public boolean _EnumIsFlags;
   /**
    * The enum member names are held in one String, not a collection.
    */
   public String _EnumMemberFriendlyNames; //IEnumerable<string> 
   public double _DoubleMinimumValue;
   public double _DoubleMaximumValue;
   public boolean _StringNullAllowed;
   public int _StringMaximumLength;

   public LTOcrSettingDescriptor()
	{
       _Name = null;
       _ValueType = L_OcrSettingValueType.L_OcrSettingValueType_BeginCategory.getValue();
       _FriendlyName = null;
       _Units = null;
       _IntegerMinimumValue = 0;
       _IntegerMaximumValue = 0;
       _EnumIsFlags = false;
       _EnumMemberFriendlyNames = null;
       _DoubleMinimumValue = 0.0;
       _DoubleMaximumValue = 0.0;
       _StringNullAllowed = false;
       _StringMaximumLength = 0;
   }
	
}
