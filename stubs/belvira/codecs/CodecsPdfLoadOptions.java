// Stand-in for the codecs' PDF load options.
package belvira.codecs;

public class CodecsPdfLoadOptions {
	private int _displayDepth;

	CodecsPdfLoadOptions() {
	}

	public void setDisplayDepth(int value) {
		_displayDepth = value;
	}

	CodecsPdfLoadOptions copy() {
		CodecsPdfLoadOptions copy = new CodecsPdfLoadOptions();
		copy._displayDepth = _displayDepth;
		return copy;
	}
}
