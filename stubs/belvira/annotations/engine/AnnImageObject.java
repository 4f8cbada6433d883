// Stand-in for the annotation engine's AnnImageObject: a picture drawn over its rectangle.
package belvira.annotations.engine;

public class AnnImageObject extends AnnRectangleObject {
	private AnnPicture _picture;

	public AnnImageObject() {
		this(-14);
	}

	protected AnnImageObject(int id) {
		super(id);
	}

	public AnnPicture getPicture() {
		return _picture;
	}

	public void setPicture(AnnPicture value) {
		_picture = value;
	}
}
