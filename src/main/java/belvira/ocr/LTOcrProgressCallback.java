/*
 * Holds a progress callback and a user-data value as ints, both starting at zero.
 */
package belvira.ocr;

class LTOcrProgressCallback
{
	public int callback;
	public int userData;
	
	public LTOcrProgressCallback()
	{
		callback = 0;
		userData = 0;
		
	}
}
