// Stand-in for the codecs' information on document files; the formats read here are raster images.
package belvira.codecs;

public class CodecsDocumentImageInfo {
	private final boolean _isDocumentFile;

	CodecsDocumentImageInfo(boolean isDocumentFile) {
		_isDocumentFile = isDocumentFile;
	}

	public boolean isDocumentFile() {
		return _isDocumentFile;
	}
}
