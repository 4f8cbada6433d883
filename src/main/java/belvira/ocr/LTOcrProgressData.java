/*
 * Progress snapshot: first, last and current page indices, an operation code and a percentage. The
 * operation defaults to LoadImage, value 0, so a fresh object has every field at zero.
 */
package belvira.ocr;

class LTOcrProgressData
{
	public int _FirstPageIndex;
	public int _LastPageIndex;
	public int _CurrentPageIndex;
	public int _Operation; //LTOcrProgressOperation 
	public int _Percentage;

	public LTOcrProgressData()
	{
	    _FirstPageIndex = 0;
	    _LastPageIndex = 0;
	    _CurrentPageIndex = 0;
	    _Operation = L_OcrProgressOperation.LoadImage.getValue();
	    _Percentage = 0;
	}
}
