// Stand-in for the codecs' save page modes: OVERWRITE replaces the file, APPEND adds pages to a TIFF file.
package belvira.codecs;

public enum CodecsSavePageMode {
	APPEND(0),
	OVERWRITE(1);

	private final int _value;

	CodecsSavePageMode(int value) {
		_value = value;
	}

	public int getValue() {
		return _value;
	}
}
