// Stand-in for the codecs' PDF options.
package belvira.codecs;

public class CodecsPdfOptions {
	private CodecsPdfLoadOptions _load = new CodecsPdfLoadOptions();

	CodecsPdfOptions() {
	}

	public CodecsPdfLoadOptions getLoad() {
		return _load;
	}

	CodecsPdfOptions copy() {
		CodecsPdfOptions copy = new CodecsPdfOptions();
		copy._load = _load.copy();
		return copy;
	}
}
