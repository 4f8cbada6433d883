/*
 * Per-page preprocessing results: an inversion flag plus rotation and deskew angles, starting at
 * false and zero.
 */
package belvira.ocr;

class LTOcrPageAutoPreprocessValues
{
	public boolean _IsInverted;
	public int _RotationAngle;
	public int _DeskewAngle;

	public LTOcrPageAutoPreprocessValues()
	{
	    _IsInverted = false;
	    _RotationAngle = 0;
	    _DeskewAngle = 0;
	}
}
