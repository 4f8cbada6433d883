// Stand-in for the kernel's size command: resamples the current page in place to exactly width x height.
package belvira.imageprocessing;

import belvira.ArgumentNullException;
import belvira.ArgumentOutOfRangeException;
import belvira.L_ERROR;
import belvira.RasterException;
import belvira.RasterExceptionCode;
import belvira.RasterImage;
import belvira.internal.Bitmap;
import belvira.internal.BitmapOps;
import belvira.internal.HandleTable;

/**
 * Non-positive sizes throw; an unchanged size returns at once, else pixels resample bilinearly and
 * are brought back to the bitmap's bit depth, resolutions untouched.
 */
public class SizeCommand {
	private int _width;
	private int _height;

	public SizeCommand() {
	}

	public void setWidth(int value) {
		_width = value;
	}

	public void setHeight(int value) {
		_height = value;
	}

	public int run(RasterImage image) {
		if (image == null)
			throw new ArgumentNullException("image");
		if (_width <= 0 || _height <= 0)
			throw new ArgumentOutOfRangeException(_width <= 0 ? "width" : "height", _width <= 0 ? _width : _height, "Must be greater than 0");
		Bitmap bitmap = HandleTable.get(image.getCurrentBitmapHandle(), Bitmap.class);
		if (bitmap == null || bitmap.pixels == null)
			throw new RasterException(RasterExceptionCode.NO_BITMAP);
		if (bitmap.width == _width && bitmap.height == _height)
			return L_ERROR.SUCCESS.getValue();
		int[] pixels = BitmapOps.resize(bitmap, _width, _height, true);
		BitmapOps.reduceTo(pixels, bitmap.bitsPerPixel);
		bitmap.pixels = pixels;
		bitmap.width = _width;
		bitmap.height = _height;
		return L_ERROR.SUCCESS.getValue();
	}
}
