// Stand-in for the kernel's colour: alpha, red, green and blue. toString() gives "#AARRGGBB", which
// fromHtml reads back.
package belvira;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class RasterColor {
	private static final Map<String, Integer> NAMED = new HashMap<>();

	static {
		String[] names = { "black", "000000", "white", "FFFFFF", "red", "FF0000", "lime", "00FF00", "blue", "0000FF",
				"yellow", "FFFF00", "cyan", "00FFFF", "aqua", "00FFFF", "magenta", "FF00FF", "fuchsia", "FF00FF",
				"silver", "C0C0C0", "gray", "808080", "grey", "808080", "maroon", "800000", "olive", "808000",
				"green", "008000", "purple", "800080", "teal", "008080", "navy", "000080", "orange", "FFA500",
				"pink", "FFC0CB", "brown", "A52A2A", "gold", "FFD700", "lightgray", "D3D3D3", "darkgray", "A9A9A9" };
		for (int i = 0; i < names.length; i += 2)
			NAMED.put(names[i], 0xFF000000 | Integer.parseInt(names[i + 1], 16));
		NAMED.put("transparent", 0x00FFFFFF);
	}

	private final int _argb;

	public RasterColor(int r, int g, int b) {
		this(255, r, g, b);
	}

	public RasterColor(int a, int r, int g, int b) {
		_argb = ((a & 0xFF) << 24) | ((r & 0xFF) << 16) | ((g & 0xFF) << 8) | (b & 0xFF);
	}

	public static RasterColor fromArgb(int argb) {
		return new RasterColor(argb >>> 24, (argb >> 16) & 0xFF, (argb >> 8) & 0xFF, argb & 0xFF);
	}

	/** From a native colour word 0x00BBGGRR (opaque). */
	public static RasterColor fromColorRef(int colorRef) {
		return new RasterColor(colorRef & 0xFF, (colorRef >> 8) & 0xFF, (colorRef >> 16) & 0xFF);
	}

	/** Reads "#AARRGGBB", "#RRGGBB", "#RGB", a colour name or "transparent". */
	public static RasterColor fromHtml(String html) {
		if (html == null)
			throw new ArgumentNullException("html");
		String s = html.trim().toLowerCase(Locale.ROOT);
		Integer named = NAMED.get(s);
		if (named != null)
			return fromArgb(named);
		if (s.startsWith("#"))
			s = s.substring(1);
		try {
			switch (s.length()) {
			case 3:
				int rgb = Integer.parseInt(s, 16);
				int r = (rgb >> 8) & 0xF, g = (rgb >> 4) & 0xF, b = rgb & 0xF;
				return new RasterColor(r * 17, g * 17, b * 17);
			case 6:
				return fromArgb(0xFF000000 | Integer.parseInt(s, 16));
			case 8:
				return fromArgb((int) Long.parseLong(s, 16));
			default:
				break;
			}
		} catch (NumberFormatException e) {
			// falls through to the error below
		}
		throw new IllegalArgumentException("Invalid colour: " + html);
	}

	private int getR() {
		return (_argb >> 16) & 0xFF;
	}

	private int getG() {
		return (_argb >> 8) & 0xFF;
	}

	private int getB() {
		return _argb & 0xFF;
	}

	public int toArgb() {
		return _argb;
	}

	/** The native colour word 0x00BBGGRR. */
	public int getColorRef() {
		return (getB() << 16) | (getG() << 8) | getR();
	}

	@Override
	public RasterColor clone() {
		return fromArgb(_argb);
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof RasterColor && ((RasterColor) obj)._argb == _argb;
	}

	@Override
	public int hashCode() {
		return _argb;
	}

	@Override
	public String toString() {
		return String.format("#%08X", _argb);
	}
}
