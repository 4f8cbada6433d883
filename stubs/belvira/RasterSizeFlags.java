// Stand-in for the kernel's resize flags: how pixels are sampled when an image changes size.
package belvira;

public enum RasterSizeFlags {
	RESAMPLE(0x10),
	BICUBIC(0x20);

	private final int _value;

	RasterSizeFlags(int value) {
		_value = value;
	}

	public int getValue() {
		return _value;
	}
}
