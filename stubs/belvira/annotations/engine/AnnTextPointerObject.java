// Stand-in for the annotation engine's AnnTextPointerObject: a text box with a pointer line to a
// position in container coordinates.
package belvira.annotations.engine;

import belvira.LeadPointD;

public class AnnTextPointerObject extends AnnTextObject {
	private LeadPointD _pointerPosition = new LeadPointD(0, 0);

	public LeadPointD getPointerPosition() {
		return _pointerPosition;
	}
}
