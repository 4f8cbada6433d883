package belvira.ocr;

import java.util.ArrayList;
import java.util.Arrays;

import belvira.InvalidOperationException;

/** Provides information on one of the engine settings. */

public class OcrSettingDescriptor {
	/** The key name of the engine setting. */
	public String getName() {
		return _desc._Name;
	}

	/** The value type of the engine setting. */
	public OcrSettingValueType getValueType() {
		return OcrSettingValueType.forValue(_desc._ValueType);
	}

	/** The friendly name of the engine setting. */
	public String getFriendlyName() {
		return _desc._FriendlyName;
	}

	/** The units of the engine setting (if appropriate). */
	public String getUnits() {
		return _desc._Units;
	}

	public int getIntegerMinimumValue() {
		return _desc._IntegerMinimumValue;
	}
	
	public int getIntegerMaximumValue() {
		return _desc._IntegerMaximumValue;
	}
	
	public boolean getEnumIsFlags() {
		return _desc._EnumIsFlags;
	}
	
	/**
	 * Returns the internal list itself, so changes made by the caller affect this descriptor.
	 */
	public ArrayList<String> getEnumMemberFriendlyNames() {
		return _enumMemberFriendlyNames;
	}
	
	/** Get the enumeration member values for an OcrSettingValueType.ENUM type setting.
	 * Use {@link #getEnumMemberFriendlyNames()} to get the friendly names of the enumeration members that relate to the values. */
	public int[] getEnumMemberValues() {
		// Only ENUM settings are allowed. Any other type throws InvalidOperationException.
		if(_desc._ValueType != OcrSettingValueType.ENUM.getValue()) {
			throw new InvalidOperationException("Must be used on a setting with type OcrSettingValueType.ENUM");
		}
		// The count comes from the parsed friendly names. With no names the result is null, not an
		// empty array.
		int nCount = _enumMemberFriendlyNames.size();
		if (nCount <= 0)
			return null;		
		// Member 0 is always 0. For flags the rest are powers of two: 4 names give {0,1,2,4},
		// otherwise {0,1,2,3}.
		int[] arrayValues = new int[nCount];
		arrayValues[0] = 0;
		
		for(int i = 1; i < nCount; i++) {
			if (_desc._EnumIsFlags) {
				arrayValues[i] = i == 0 ? 0 : (1 << (i - 1));
			} else {
				arrayValues[i] = i;
			}
		}
		
		return arrayValues;
	}
	
	public double getDoubleMinimumValue() {
		return _desc._DoubleMinimumValue;
	}

	public double getDoubleMaximumValue() {
		return _desc._DoubleMaximumValue;
	}

	public boolean getStringNullAllowed() {
		return _desc._StringNullAllowed;
	}

	public int getStringMaximumLength() {
		return _desc._StringMaximumLength;
	}
	
	LTOcrSettingDescriptor _desc;
	ArrayList<String> _enumMemberFriendlyNames;

	/**
	 * This creates an empty descriptor with an empty name list.
	 */
	public OcrSettingDescriptor() {
		_desc = new LTOcrSettingDescriptor();
		_enumMemberFriendlyNames = new ArrayList<String>();
	}

	/**
	 * The fields are copied into a new native struct, so later changes to the passed struct do not
	 * reach this descriptor.
	 */
	OcrSettingDescriptor(LTOcrSettingDescriptor value) {
		_desc = new LTOcrSettingDescriptor();
		_desc._Name = value._Name;
		_desc._ValueType = value._ValueType;
		_desc._FriendlyName = value._FriendlyName;
		_desc._Units = value._Units;
		_desc._IntegerMinimumValue = value._IntegerMinimumValue;
		_desc._IntegerMaximumValue = value._IntegerMaximumValue;
		_desc._EnumIsFlags = value._EnumIsFlags;
		_desc._EnumMemberFriendlyNames = value._EnumMemberFriendlyNames;
		_desc._DoubleMinimumValue = value._DoubleMinimumValue;
		_desc._DoubleMaximumValue = value._DoubleMaximumValue;
		_desc._StringNullAllowed = value._StringNullAllowed;
		_desc._StringMaximumLength = value._StringMaximumLength;
		
		// Generate enum member friendly names
		_enumMemberFriendlyNames = new ArrayList<String>();
        // The names arrive as one comma-separated string: "A,B,C" gives three entries, no comma
        // gives one, and null gives none.
        if (_desc._EnumMemberFriendlyNames != null)
        {
            if (_desc._EnumMemberFriendlyNames.contains(","))
			{
				// split does not trim spaces and drops trailing empties: "A, B," gives "A" and "
				// B".
				String[] values = _desc._EnumMemberFriendlyNames.split(",");
				_enumMemberFriendlyNames.addAll(Arrays.asList(values));
			}
			else
			{
				_enumMemberFriendlyNames.add(_desc._EnumMemberFriendlyNames);
			}
		}
	}
}
