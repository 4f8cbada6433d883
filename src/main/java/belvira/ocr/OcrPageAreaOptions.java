/*
 * Holds a page area rectangle, an intersect percentage and a text-zone flag as plain properties;
 * the rectangle goes through clone on every get and set, so setArea(null) throws
 * NullPointerException.
 */
package belvira.ocr;

import belvira.LeadRect;

public class OcrPageAreaOptions {

	public LeadRect getArea() {
		return _area.clone();
	}
	public void setArea(LeadRect value) {
		_area = value.clone();
	}
	
	public int getIntersectPercentage() {
		return _intersectPercentage;
	}
	public void setIntersectPercentage(int value) {
		_intersectPercentage = value;
	}
	
	public boolean getUseTextZone() {
		return _useTextZone;
	}
	public void setUseTextZone(boolean value) {
		_useTextZone = value;
	}

	
	private LeadRect _area = new LeadRect();
	private int _intersectPercentage;
	private boolean _useTextZone;
}
