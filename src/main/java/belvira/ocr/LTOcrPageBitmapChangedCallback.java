/*
 * Holds a callback and a user-data value as ints, both starting at zero.
 */
package belvira.ocr;

class LTOcrPageBitmapChangedCallback
{
	public int callback;
	public int userData;
	
	public LTOcrPageBitmapChangedCallback()
	{
		callback = 0;
		userData = 0;
		
	}
}
