// Stand-in for the codecs' options of document files.
package belvira.codecs;

public class CodecsRasterizeDocumentOptions {
	private CodecsRasterizeDocumentLoadOptions _load = new CodecsRasterizeDocumentLoadOptions();

	CodecsRasterizeDocumentOptions() {
	}

	public CodecsRasterizeDocumentLoadOptions getLoad() {
		return _load;
	}

	CodecsRasterizeDocumentOptions copy() {
		CodecsRasterizeDocumentOptions copy = new CodecsRasterizeDocumentOptions();
		copy._load = _load.copy();
		return copy;
	}
}
