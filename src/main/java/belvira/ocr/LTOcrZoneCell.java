/*
 * Describes one table cell: bounds, cell type, background color and fill style, and per-side
 * border color, line style and width. Defaults give a text cell with empty bounds, zero colors and
 * widths, and every border style set to None.
 */
package belvira.ocr;

import belvira.LeadRect;

class LTOcrZoneCell
   {
	public LeadRect _Bounds;
	public int _CellType; //OcrZoneType
	public int _BackgroundColor;
	public int _LeftBorderColor;
	public int _TopBorderColor;
	public int _RightBorderColor;
	public int _BottomBorderColor;
	public int _LeftBorderStyle; 	//OcrBorderLineStyle
	public int _TopBorderStyle; 	//OcrBorderLineStyle
	public int _RightBorderStyle; 	//OcrBorderLineStyle
	public int _BottomBorderStyle; 	//OcrBorderLineStyle
	public int _LeftBorderWidth;
	public int _TopBorderWidth;
	public int _RightBorderWidth;
	public int _BottomBorderWidth;
	/**
	 * The constructor never assigns this field, so it keeps Java's default of 0.
	 */
	public int _BackgroundFillStyle; 	//ZoneCellBackgroundFillStyle
	
	public LTOcrZoneCell()
	{
		_Bounds = LeadRect.getEmpty();
		_CellType = L_OcrZoneType.L_OcrZoneType_Text.getValue(); //OcrZoneType
		_BackgroundColor = 0;
		_LeftBorderColor = 0;
		_TopBorderColor = 0;
		_RightBorderColor = 0;
		_BottomBorderColor = 0;
		// These hold L_OcrBorderLineStyle ints; None is 0.
		_LeftBorderStyle = L_OcrBorderLineStyle.None.getValue(); 	//OcrBorderLineStyle
		_TopBorderStyle = L_OcrBorderLineStyle.None.getValue(); 	//OcrBorderLineStyle
		_RightBorderStyle = L_OcrBorderLineStyle.None.getValue(); 	//OcrBorderLineStyle
		_BottomBorderStyle = L_OcrBorderLineStyle.None.getValue(); 	//OcrBorderLineStyle
		_LeftBorderWidth = 0;
		_TopBorderWidth = 0;
		_RightBorderWidth = 0;
		_BottomBorderWidth = 0;
	}
}
