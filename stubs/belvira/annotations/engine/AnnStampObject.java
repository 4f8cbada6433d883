// Stand-in for the annotation engine's AnnStampObject: a filled text box that shows a picture; it
// has no outline.
package belvira.annotations.engine;

public class AnnStampObject extends AnnTextObject {
	private AnnPicture _picture;

	@Override
	public boolean getSupportsStroke() {
		return false;
	}

	public AnnPicture getPicture() {
		return _picture;
	}

	public void setPicture(AnnPicture value) {
		_picture = value;
	}
}
