// Part of the kernel stand-in: pixel work shared by RasterImage and the image-processing commands.
package belvira.internal;

public final class BitmapOps {
	private BitmapOps() {
	}

	/** The pixels of src resampled to width x height: bilinear when smooth, else nearest neighbour. */
	public static int[] resize(Bitmap src, int width, int height, boolean smooth) {
		int[] out = new int[width * height];
		double sx = (double) src.width / width;
		double sy = (double) src.height / height;
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				if (!smooth) {
					int ix = Math.min(src.width - 1, (int) (x * sx));
					int iy = Math.min(src.height - 1, (int) (y * sy));
					out[y * width + x] = src.getPixel(ix, iy);
					continue;
				}
				double fx = Math.max(0, (x + 0.5) * sx - 0.5);
				double fy = Math.max(0, (y + 0.5) * sy - 0.5);
				int x0 = Math.min(src.width - 1, (int) fx), y0 = Math.min(src.height - 1, (int) fy);
				int x1 = Math.min(src.width - 1, x0 + 1), y1 = Math.min(src.height - 1, y0 + 1);
				double ax = fx - x0, ay = fy - y0;
				int p00 = src.getPixel(x0, y0), p10 = src.getPixel(x1, y0), p01 = src.getPixel(x0, y1), p11 = src.getPixel(x1, y1);
				int argb = 0;
				for (int shift = 0; shift <= 24; shift += 8) {
					double top = ((p00 >>> shift) & 0xFF) * (1 - ax) + ((p10 >>> shift) & 0xFF) * ax;
					double bottom = ((p01 >>> shift) & 0xFF) * (1 - ax) + ((p11 >>> shift) & 0xFF) * ax;
					int c = (int) Math.round(top * (1 - ay) + bottom * ay);
					argb |= Math.min(255, Math.max(0, c)) << shift;
				}
				out[y * width + x] = argb;
			}
		}
		return out;
	}

	/** Luminance 0..255 of an ARGB pixel. */
	public static int gray(int argb) {
		return (((argb >> 16) & 0xFF) * 299 + ((argb >> 8) & 0xFF) * 587 + (argb & 0xFF) * 114) / 1000;
	}

	/** The pixels brought to what the bit depth can hold: black and white at 1, gray levels up to 8. */
	public static void reduceTo(int[] pixels, int bitsPerPixel) {
		if (bitsPerPixel > 8)
			return;
		int levels = 1 << bitsPerPixel;
		for (int i = 0; i < pixels.length; i++) {
			int g = gray(pixels[i]);
			int level = (g * (levels - 1) + 127) / 255;
			int v = level * 255 / (levels - 1);
			pixels[i] = 0xFF000000 | (v << 16) | (v << 8) | v;
		}
	}
}
