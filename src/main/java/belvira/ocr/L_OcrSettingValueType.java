/*
 * Setting value kinds 0 to 6: begin and end category, then integer, enum, double, boolean and
 * string. LTOcrSettingDescriptor defaults to BeginCategory (0).
 */
package belvira.ocr;

enum L_OcrSettingValueType {
	L_OcrSettingValueType_BeginCategory(0),
	L_OcrSettingValueType_EndCategory(1),
	L_OcrSettingValueType_Integer(2),
	L_OcrSettingValueType_Enum(3),
	L_OcrSettingValueType_Double(4),
	L_OcrSettingValueType_Boolean(5),
	L_OcrSettingValueType_String(6);

	private int intValue;

	private L_OcrSettingValueType(int intval) {
		this.intValue = intval;
	}

	public int getValue() {
		return intValue;
	}
}
