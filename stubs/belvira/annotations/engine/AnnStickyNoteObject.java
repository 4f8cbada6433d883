// Stand-in for the annotation engine's AnnStickyNoteObject: a note shown on the page by its picture.
package belvira.annotations.engine;

public class AnnStickyNoteObject extends AnnObject {
	private AnnPicture _picture;

	public AnnStickyNoteObject() {
		super(-24);
	}

	public AnnPicture getPicture() {
		return _picture;
	}
}
