// Stand-in for the codecs' load options of document files (the resolution a document page is drawn at).
package belvira.codecs;

public class CodecsRasterizeDocumentLoadOptions {
	private int _xResolution = 150;
	private int _yResolution = 150;
	private int _resolution = 150;

	CodecsRasterizeDocumentLoadOptions() {
	}

	public int getXResolution() {
		return _xResolution;
	}

	public void setXResolution(int value) {
		_xResolution = value;
	}

	public int getYResolution() {
		return _yResolution;
	}

	public void setYResolution(int value) {
		_yResolution = value;
	}

	public int getResolution() {
		return _resolution;
	}

	public void setResolution(int value) {
		_resolution = value;
	}

	CodecsRasterizeDocumentLoadOptions copy() {
		CodecsRasterizeDocumentLoadOptions copy = new CodecsRasterizeDocumentLoadOptions();
		copy._xResolution = _xResolution;
		copy._yResolution = _yResolution;
		copy._resolution = _resolution;
		return copy;
	}
}
