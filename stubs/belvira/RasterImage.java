// Stand-in for the kernel's image. Each page is a bitmap handle: a belvira.internal.HandleTable handle
// mapped to a belvira.internal.Bitmap (the BITMAPHANDLE struct; its pixels are the data). The image always
// reads its pages through their handles, so a native side that writes through getCurrentBitmapHandle()
// (ltkrn_2.memcpy, FreeBitmap) changes the image. Pages are numbered from 1.
package belvira;

import java.util.ArrayList;
import java.util.List;

import belvira.internal.Bitmap;
import belvira.internal.BitmapOps;
import belvira.internal.HandleTable;

public class RasterImage {
	private final List<Long> _pages = new ArrayList<>();
	private int _page = 1;
	private boolean _noFreeDataOnDispose;
	private boolean _disposed;

	/** A one-page image that owns the given bitmap. */
	public RasterImage(Bitmap bitmap) {
		if (bitmap == null)
			throw new ArgumentNullException("bitmap");
		_pages.add(HandleTable.add(bitmap));
	}

	/** An image that takes over the data of the bitmap handle; the caller may then free the handle struct. */
	public static RasterImage createFromBitmapHandle(long bitmapHandle) {
		return createFromBitmapHandle(bitmapHandle, false);
	}

	/** copyData true gives the image its own copy of the data; false takes the data over. */
	public static RasterImage createFromBitmapHandle(long bitmapHandle, boolean copyData) {
		Bitmap source = HandleTable.get(bitmapHandle, Bitmap.class);
		if (source == null || source.pixels == null)
			throw new RasterException(RasterExceptionCode.NO_BITMAP);
		Bitmap bitmap = copyData ? source.copy()
				: new Bitmap(source.width, source.height, source.bitsPerPixel, source.xResolution, source.yResolution, source.pixels);
		return new RasterImage(bitmap);
	}

	/**
	 * A one-page image from a camera frame: NV21 converted to RGB (full-range BT.601). 8 bits per pixel
	 * or less gives the gray levels of the Y plane.
	 */
	public static RasterImage createFromYUVImage(YUVImage yuvImage, int bitsPerPixel) {
		if (yuvImage == null)
			throw new ArgumentNullException("yuvImage");
		byte[] data = yuvImage.getData();
		int width = yuvImage.getWidth(), height = yuvImage.getHeight();
		int bpp = bitsPerPixel <= 0 ? 24 : bitsPerPixel;
		int[] pixels = new int[width * height];
		int chroma = width * height;
		int chromaStride = 2 * ((width + 1) / 2);
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				int luma = data[y * width + x] & 0xFF;
				if (bpp <= 8) {
					pixels[y * width + x] = 0xFF000000 | (luma << 16) | (luma << 8) | luma;
					continue;
				}
				int uv = chroma + (y / 2) * chromaStride + (x & ~1);
				int v = (data[uv] & 0xFF) - 128;
				int u = (data[uv + 1] & 0xFF) - 128;
				int r = clamp(luma + 1.402 * v);
				int g = clamp(luma - 0.344136 * u - 0.714136 * v);
				int b = clamp(luma + 1.772 * u);
				pixels[y * width + x] = 0xFF000000 | (r << 16) | (g << 8) | b;
			}
		}
		BitmapOps.reduceTo(pixels, bpp);
		return new RasterImage(new Bitmap(width, height, bpp, 96, 96, pixels));
	}

	private static int clamp(double value) {
		return (int) Math.max(0, Math.min(255, Math.round(value)));
	}

	private Bitmap bitmap(int page) {
		if (_disposed)
			throw new RasterException(RasterExceptionCode.NO_BITMAP);
		Bitmap bitmap = HandleTable.get(_pages.get(page - 1), Bitmap.class);
		if (bitmap == null)
			throw new RasterException(RasterExceptionCode.NO_BITMAP);
		return bitmap;
	}

	private Bitmap current() {
		return bitmap(_page);
	}

	public int getWidth() {
		return current().width;
	}

	public int getHeight() {
		return current().height;
	}

	public int getBitsPerPixel() {
		return current().bitsPerPixel;
	}

	public RasterViewPerspective getViewPerspective() {
		return RasterViewPerspective.TOP_LEFT;
	}

	public int getPage() {
		return _page;
	}

	public void setPage(int page) {
		if (page < 1 || page > _pages.size())
			throw new ArgumentOutOfRangeException("page", page, "Must be a value between 1 and " + _pages.size());
		_page = page;
	}

	public int getPageCount() {
		return _pages.size();
	}

	public long getCurrentBitmapHandle() {
		if (_disposed)
			throw new RasterException(RasterExceptionCode.NO_BITMAP);
		return _pages.get(_page - 1);
	}

	public long internalGetCurrentBitmapHandle() {
		return getCurrentBitmapHandle();
	}

	/** Makes the page hold what the bitmap handle holds (the data is taken over, the struct stays the caller's). */
	public void updateBitmapHandle(long bitmapHandle, int page) {
		if (page < 1 || page > _pages.size())
			throw new ArgumentOutOfRangeException("page", page, "Must be a value between 1 and " + _pages.size());
		long own = _pages.get(page - 1);
		if (own != bitmapHandle)
			ltkrn_2.memcpy(own, bitmapHandle, ltkrn_2.BITMAPHANDLE_getSizeOf());
	}

	/** Appends copies of the pages of the other image. */
	public void addPage(RasterImage image) {
		if (image == null)
			throw new ArgumentNullException("image");
		for (int page = 1; page <= image.getPageCount(); page++)
			_pages.add(HandleTable.add(image.bitmap(page).copy()));
	}

	/** Raises the image's changed event; nothing in this program subscribes to it, so no one is told. */
	public void onChanged(RasterImageChangedEvent event) {
	}

	/** A deep copy: every page with its own data, on the same current page. */
	@Override
	public RasterImage clone() {
		RasterImage copy = new RasterImage(bitmap(1).copy());
		for (int page = 2; page <= _pages.size(); page++)
			copy._pages.add(HandleTable.add(bitmap(page).copy()));
		copy._page = _page;
		return copy;
	}

	/** Gray levels for images of 8 bits per pixel or less; null for colour images. */
	public RasterColor[] getPalette() {
		int bpp = getBitsPerPixel();
		if (bpp > 8 || bpp <= 0)
			return null;
		int levels = 1 << bpp;
		RasterColor[] palette = new RasterColor[levels];
		for (int i = 0; i < levels; i++) {
			int v = i * 255 / (levels - 1);
			palette[i] = new RasterColor(v, v, v);
		}
		return palette;
	}

	/** A new image of the current page scaled to fit inside width x height, keeping its proportions. */
	public RasterImage createThumbnail(int width, int height, int bitsPerPixel, RasterViewPerspective viewPerspective, int sizeFlags) {
		if (width <= 0 || height <= 0)
			throw new ArgumentOutOfRangeException(width <= 0 ? "width" : "height", width <= 0 ? width : height, "Must be greater than 0");
		Bitmap source = current();
		double scale = Math.min((double) width / source.width, (double) height / source.height);
		int w = Math.max(1, (int) Math.round(source.width * scale));
		int h = Math.max(1, (int) Math.round(source.height * scale));
		boolean smooth = (sizeFlags & (RasterSizeFlags.BICUBIC.getValue() | RasterSizeFlags.RESAMPLE.getValue())) != 0;
		int[] pixels = BitmapOps.resize(source, w, h, smooth);
		BitmapOps.reduceTo(pixels, bitsPerPixel);
		return new RasterImage(new Bitmap(w, h, bitsPerPixel, source.xResolution, source.yResolution, pixels));
	}

	/** Gives a page without a resolution the screen resolution, 96 dpi. */
	public void autoFixResolution() {
		for (int page = 1; page <= _pages.size(); page++) {
			Bitmap bitmap = bitmap(page);
			if (bitmap.xResolution <= 0)
				bitmap.xResolution = bitmap.yResolution > 0 ? bitmap.yResolution : 96;
			if (bitmap.yResolution <= 0)
				bitmap.yResolution = bitmap.xResolution;
		}
	}

	/** true: dispose drops the handles but leaves the data to whoever shares it. */
	public void setNoFreeDataOnDispose(boolean value) {
		_noFreeDataOnDispose = value;
	}

	/** Frees the pages (their data too, unless setNoFreeDataOnDispose(true)); a second call does nothing. */
	public void dispose() {
		if (_disposed)
			return;
		for (long handle : _pages) {
			if (!_noFreeDataOnDispose)
				ltkrn_2.FreeBitmap(handle);
			HandleTable.remove(handle);
		}
		_pages.clear();
		_disposed = true;
	}
}
