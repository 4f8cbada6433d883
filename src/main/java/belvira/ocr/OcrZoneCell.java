package belvira.ocr;

import belvira.LeadRect;
import belvira.RasterColor;

/**
* Represents a table cell in an OcrPage object.
*/
public class OcrZoneCell 
{
	/**
	 * Has no default value, so getBounds throws NullPointerException until setBounds has been
	 * called.
	 */
	private LeadRect _bounds;
	private OcrZoneType _cellType = OcrZoneType.TEXT;
	/**
	 * Defaults are a white background and black borders. Each cell creates its own color objects,
	 * so cells never share a default instance.
	 */
	private RasterColor _backgroundColor = new RasterColor(255, 255, 255);
	private RasterColor _leftBorderColor = new RasterColor(0, 0, 0);
	private RasterColor _topBorderColor = new RasterColor(0, 0, 0);
	private RasterColor _rightBorderColor = new RasterColor(0, 0, 0);
	private RasterColor _bottomBorderColor = new RasterColor(0, 0, 0);
	private OcrCellBorderLineStyle _leftBorderStyle = OcrCellBorderLineStyle.SOLID;
	private OcrCellBorderLineStyle _topBorderStyle = OcrCellBorderLineStyle.SOLID;
	private OcrCellBorderLineStyle _rightBorderStyle = OcrCellBorderLineStyle.SOLID;
	private OcrCellBorderLineStyle _bottomBorderStyle = OcrCellBorderLineStyle.SOLID;
	/**
	 * No fill by default, so the background color has no visible effect until a fill style is
	 * chosen.
	 */
	private OcrBackgroundFillStyle _backgroundFillStyle = OcrBackgroundFillStyle.NONE;
	/**
	 * All four border widths default to 1. The setters accept any int, including zero or negative
	 * values, with no check.
	 */
	private int _leftBorderWidth = 1;
	private int _topBorderWidth = 1;
	private int _rightBorderWidth = 1;
	private int _bottomBorderWidth = 1;

	/**
	* Returns a copy of the cell rectangle bounds.
	* @return The cell rectangle bounds.
	*/
	public LeadRect getBounds()
	{
		// A copy is returned so that callers cannot move the cell by editing the result; a null
		// value here throws.
		return _bounds.clone();
	}

	/**
	* Sets the cell rectangle bounds.
	* @param bounds The new rectangle bounds.
	*/
	public void setBounds(LeadRect bounds)
	{
		_bounds = bounds.clone();
	}

	/**
	* Returns the cell type.
	* @return The cell type.
	*/
	public OcrZoneType getCellType()
	{
		return _cellType;
	}

	/**
	* Sets the cell type.
	* @param value The value to set the cell type to.
	*/
	public void setCellType(OcrZoneType value)
	{
		// Stored as given, with no null check, so null is accepted and later returned.
		_cellType = value;
	}

	/**
	* Returns the cell's background color. Default color is white (255, 255, 255).
	* @return The cell's background color.
	*/
	public RasterColor getBackgroundColor()
	{
		// Unlike the bounds, colors are returned and stored by reference, with no copy in either
		// direction.
		return _backgroundColor;
	}

	/**
	* Sets the cell's background color.
	* @param value The value to set the cell's background color to.
	*/
	public void setBackgroundColor(RasterColor value)
	{
		_backgroundColor = value;
	}

	/**
	* Returns the color of the left cell border. Default color is black (0, 0, 0).
	* @return The color of the left cell border.
	*/
	public RasterColor getLeftBorderColor()
	{
		return _leftBorderColor;
	}

	/**
	* Sets the color of the left cell border.
	* @param value The value to set the color of the left cell border to.
	*/
	public void setLeftBorderColor(RasterColor value)
	{
		_leftBorderColor = value;
	}

	/**
	* Returns the color of the top cell border. Default color is black (0, 0, 0).
	* @return The color of the top cell border.
	*/	
	public RasterColor getTopBorderColor()
	{
		return _topBorderColor;
	}

	/**
	* Sets the color of the top cell border.
	* @param value The value to set the color of the top cell border to.
	*/
	public void setTopBorderColor(RasterColor value)
	{
		_topBorderColor = value;
	}

	/**
	* Returns the color of the right cell border. Default color is black (0, 0, 0).
	* @return The color of the right cell border.
	*/
	public RasterColor getRightBorderColor()
	{
		return _rightBorderColor;
	}

	/**
	* Sets the color of the right cell border.
	* @param value The value to set the color of the right cell border to.
	*/
	public void setRightBorderColor(RasterColor value)
	{
		_rightBorderColor = value;
	}

	/**
	* Returns the color of the bottom cell border. Default color is black (0, 0, 0).
	* @return The color of the bottom cell border.
	*/
	public RasterColor getBottomBorderColor()
	{
		return _bottomBorderColor;
	}

	/**
	* Sets the color of the bottom cell border.
	* @param value The value to set the color of the bottom cell border to.
	*/
	public void setBottomBorderColor(RasterColor value)
	{
		_bottomBorderColor = value;
	}

	/**
	* Returns the line style of the left cell border. Default style is a solid line.
	* @return The style of the left cell border.
	*/
	public OcrCellBorderLineStyle getLeftBorderStyle()
	{
		return _leftBorderStyle;
	}

	/**
	* Sets the line style of the left cell border.
	* @param value The style to set the cell's left border to.
	*/
	public void setLeftBorderStyle(OcrCellBorderLineStyle value)
	{
		_leftBorderStyle = value;
	}

	/**
	* Returns the line style of the top cell border. Default style is a solid line.
	* @return The style of the top cell border.
	*/
	public OcrCellBorderLineStyle getTopBorderStyle()
	{
		return _topBorderStyle;
	}

	/**
	* Sets the line style of the top cell border.
	* @param value The style to set the top cell border to.
	*/
	public void setTopBorderStyle(OcrCellBorderLineStyle value)
	{
		_topBorderStyle = value;
	}

	/**
	* Returns the line style of the right cell border. Default style is a solid line.
	* @return The style of the right cell border.
	*/
	public OcrCellBorderLineStyle getRightBorderStyle()
	{
		return _rightBorderStyle;
	}

	/**
	* Sets the line style of the right cell border.
	* @param value The style to set the right cell border to.
	*/
	public void setRightBorderStyle(OcrCellBorderLineStyle value)
	{
		_rightBorderStyle = value;
	}

	/**
	* Returns the line style of the cell bottom border. Default style is a solid line.
	* @return The style of the bottom cell border.
	*/
	public OcrCellBorderLineStyle getBottomBorderStyle()
	{
		return _bottomBorderStyle;
	}

	/**
	* Sets the line style of the bottom cell border.
	* @param value The style to set the bottom cell border to.
	*/
	public void setBottomBorderStyle(OcrCellBorderLineStyle value)
	{
		_bottomBorderStyle = value;
	}

	/**
	* Returns the cell background fill style. Default style is none.
	* @return The cell's background fill style.
	*/
	public OcrBackgroundFillStyle getBackgroundFillStyle()
	{
		return _backgroundFillStyle;
	}

	/**
	* Sets the cell background fill style.
	* @param value The fill style to set the cell's background to.
	*/
	public void setBackgroundFillStyle(OcrBackgroundFillStyle value)
	{
		_backgroundFillStyle = value;
	}

	/**
	* Returns the width of the left cell border.
	* @return The width.
	*/
	public int getLeftBorderWidth()
	{
		return _leftBorderWidth;
	}

	/**
	* Sets the width of the left cell border.
	* @param value The width to set the left cell border width to.
	*/
	public void setLeftBorderWidth(int value)
	{
		_leftBorderWidth = value;
	}

	/**
	* Returns the width of the top cell border.
	* @return The width.
	*/
	public int getTopBorderWidth()
	{
		return _topBorderWidth;
	}

	/**
	* Sets the width of the top cell border.
	* @param value The value to set the top cell border width to. 
	*/
	public void setTopBorderWidth(int value)
	{
		_topBorderWidth = value;
	}

	/**
	* Returns the width of the right cell border.
	* @return The right cell border width.
	*/
	public int getRightBorderWidth()
	{
		return _rightBorderWidth;
	}

	/**
	* Sets the width of the right cell border.
	* @param value The width to set the right cell border to. 
	*/
	public void setRightBorderWidth(int value)
	{
		_rightBorderWidth = value;
	}

	/**
	* Returns the width of the bottom cell border.
	* @return The bottom cell border width. 
	*/
	public int getBottomBorderWidth()
	{
		return _bottomBorderWidth;
	}

	/**
	* Sets the width of the bottom cell border.
	* @param value The value to set the bottom cell border width to.
	*/
	public void setBottomBorderWidth(int value)
	{
		_bottomBorderWidth = value;
	}


}
