// Stand-in for the annotation engine's AnnNoteObject: a text object with a drop shadow.
package belvira.annotations.engine;

import belvira.LeadLengthD;

public class AnnNoteObject extends AnnTextObject {
	private LeadLengthD _shadowBorderWidth = new LeadLengthD(15);

	public AnnNoteObject() {
		this(-18);
	}

	protected AnnNoteObject(int id) {
		super(id);
	}

	/** The shadow width, in container units. */
	public LeadLengthD getShadowBorderWidth() {
		return _shadowBorderWidth;
	}
}
