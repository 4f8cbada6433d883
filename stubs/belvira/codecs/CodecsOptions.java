// Stand-in for the codecs' options chain.
package belvira.codecs;

public class CodecsOptions {
	private CodecsLoadOptions _load = new CodecsLoadOptions();
	private CodecsRasterizeDocumentOptions _rasterizeDocument = new CodecsRasterizeDocumentOptions();
	private CodecsPdfOptions _pdf = new CodecsPdfOptions();

	public CodecsOptions() {
	}

	public CodecsLoadOptions getLoad() {
		return _load;
	}

	public CodecsRasterizeDocumentOptions getRasterizeDocument() {
		return _rasterizeDocument;
	}

	public CodecsPdfOptions getPdf() {
		return _pdf;
	}

	/** A deep copy. */
	@Override
	public CodecsOptions clone() {
		CodecsOptions copy = new CodecsOptions();
		copy._load = _load.copy();
		copy._rasterizeDocument = _rasterizeDocument.copy();
		copy._pdf = _pdf.copy();
		return copy;
	}
}
