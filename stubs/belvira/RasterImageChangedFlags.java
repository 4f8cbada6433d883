// Stand-in for the kernel's flags telling what changed in a RasterImage (int bits, OR-able).
package belvira;

public final class RasterImageChangedFlags {
	public static final int DATA = 1;
	public static final int SIZE = 2;

	private RasterImageChangedFlags() {
	}
}
