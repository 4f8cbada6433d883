/*
 * Value object for automatic preprocessing results, holding an inversion flag plus rotation and
 * deskew angles, compared field by field.
 */
package belvira.ocr;

public class OcrPageAutoPreprocessValues {

	public boolean isInverted() {
		return _isInverted;
	}

	public void setInverted(boolean value) {
		this._isInverted = value;
	}

	public int getRotationAngle() {
		return _rotationAngle;
	}

	public void setRotationAngle(int value) {
		this._rotationAngle = value;
	}

	public int getDeskewAngle() {
		return _deskewAngle;
	}
	
	public void setDeskewAngle(int value) {
		this._deskewAngle = value;
	}
	
	@Override
	public boolean equals(Object obj) {
		// Requires an exact class match, so an instance of any subclass never equals one of this
		// class.
		if (obj == null || obj.getClass() != OcrPageAutoPreprocessValues.class) {
			return false;
		}
		
		OcrPageAutoPreprocessValues values = (OcrPageAutoPreprocessValues)obj;
		if (values._isInverted != this._isInverted ||
		     values._rotationAngle != this._rotationAngle ||
			 values._deskewAngle != this._deskewAngle) {
			return false;
		}
			
		return true;
	}

	@Override
	public String toString() {
		return _isInverted + " " + _rotationAngle + " " + _deskewAngle;
	}
	
	@Override
	public int hashCode() {
		// Sums the field hashes, which matches equals since equal fields give equal sums; for
		// inverted true, rotation 90 and deskew 0 this is 1231 + 90 + 0 = 1321.
		return ((Boolean)_isInverted).hashCode() + ((Integer)_rotationAngle).hashCode() + ((Integer)_deskewAngle).hashCode();
	}
	
	private boolean _isInverted = false;
	private int _rotationAngle = 0;
	private int _deskewAngle = 0;
}
