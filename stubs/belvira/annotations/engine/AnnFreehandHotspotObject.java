// Stand-in for the annotation engine's AnnFreehandHotspotObject: a freehand outline with a picture.
package belvira.annotations.engine;

public class AnnFreehandHotspotObject extends AnnPolylineObject {
	private AnnPicture _picture;

	public AnnPicture getPicture() {
		return _picture;
	}
}
