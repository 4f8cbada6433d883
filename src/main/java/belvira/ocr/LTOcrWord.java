/*
 * One recognized word. It holds its text, a bounding box as four ints, its first and last
 * character index, and the start and end points of its base line as x/y pairs. A fresh word has
 * empty text and every number at zero.
 */
package belvira.ocr;

class LTOcrWord
{
	public String _Value;
	public int _Bounds_left;  
	public int _Bounds_top;  
	public int _Bounds_right;  
	public int _Bounds_bottom;  
	public int _FirstCharacterIndex;  
	public int _LastCharacterIndex;  
	public int _ActualBaseStartPoint_x;  
	public int _ActualBaseStartPoint_y;  
	public int _ActualBaseEndPoint_x;  
	public int _ActualBaseEndPoint_y;
	
	public LTOcrWord()
	{
		_Value = "";
		_Bounds_left = 0;
		_Bounds_top= 0;
		_Bounds_right = 0;
		_Bounds_bottom = 0;
		_FirstCharacterIndex = 0;
		_LastCharacterIndex = 0;
		_ActualBaseStartPoint_x = 0;
		_ActualBaseStartPoint_y = 0;
		_ActualBaseEndPoint_x = 0;
		_ActualBaseEndPoint_y = 0;
	}

}
