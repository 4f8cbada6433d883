// Stand-in for the annotation engine's AnnPicture: a picture given as Base64 data or as a file name
// or URI (Source).
package belvira.annotations.engine;

public class AnnPicture {
	private String _pictureData;
	private String _source;

	public String getPictureData() {
		return _pictureData;
	}

	public void setPictureData(String value) {
		_pictureData = value;
	}

	public String getSource() {
		return _source;
	}
}
