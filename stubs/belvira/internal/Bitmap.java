// Stand-in for the kernel's native bitmap (the data behind a BITMAPHANDLE): what a bitmap handle in
// HandleTable maps to. The kernel, the OCR engine and the document-writer engine all read pages through it.
package belvira.internal;

import belvira.RasterImageFormat;

public final class Bitmap {
	public int width;
	public int height;
	public int bitsPerPixel;
	public int xResolution;
	public int yResolution;
	/** Pixels row by row from the top, each as 0xAARRGGBB; null once the data is freed. */
	public int[] pixels;
	/** The file format the codecs loaded the bitmap from. */
	public RasterImageFormat originalFormat = RasterImageFormat.UNKNOWN;

	public Bitmap(int width, int height, int bitsPerPixel, int xResolution, int yResolution, int[] pixels) {
		this.width = width;
		this.height = height;
		this.bitsPerPixel = bitsPerPixel;
		this.xResolution = xResolution;
		this.yResolution = yResolution;
		this.pixels = pixels;
	}

	public int getPixel(int x, int y) {
		return pixels[y * width + x];
	}

	public void setPixel(int x, int y, int argb) {
		pixels[y * width + x] = argb;
	}

	/** Takes over the struct fields of another bitmap, sharing its pixels (a struct copy). */
	public void assign(Bitmap from) {
		width = from.width;
		height = from.height;
		bitsPerPixel = from.bitsPerPixel;
		xResolution = from.xResolution;
		yResolution = from.yResolution;
		pixels = from.pixels;
		originalFormat = from.originalFormat;
	}

	/** A deep copy: the copy owns its own pixels. */
	public Bitmap copy() {
		Bitmap copy = new Bitmap(0, 0, 0, 0, 0, null);
		copy.assign(this);
		if (pixels != null)
			copy.pixels = pixels.clone();
		return copy;
	}
}
