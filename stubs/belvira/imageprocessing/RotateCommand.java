// Stand-in for the kernel's rotate command: turns the current page in place, clockwise, by a multiple of
// 90 degrees (the angle is in hundredths of a degree).
package belvira.imageprocessing;

import belvira.ArgumentNullException;
import belvira.L_ERROR;
import belvira.RasterException;
import belvira.RasterExceptionCode;
import belvira.RasterImage;
import belvira.internal.Bitmap;
import belvira.internal.HandleTable;

/**
 * Angles that are not whole quarter turns throw; the rest reduce with floorMod, so -9000 gives
 * three clockwise turns, and odd turns swap width, height and resolutions.
 */
public class RotateCommand {
	private int _angle;

	public RotateCommand() {
	}

	public void setAngle(int value) {
		_angle = value;
	}

	public int run(RasterImage image) {
		if (image == null)
			throw new ArgumentNullException("image");
		if (_angle % 9000 != 0)
			throw new RasterException(RasterExceptionCode.FEATURE_NOT_SUPPORTED);
		int turns = Math.floorMod(_angle / 9000, 4);
		if (turns == 0)
			return L_ERROR.SUCCESS.getValue();
		Bitmap bitmap = HandleTable.get(image.getCurrentBitmapHandle(), Bitmap.class);
		if (bitmap == null || bitmap.pixels == null)
			throw new RasterException(RasterExceptionCode.NO_BITMAP);
		int w = bitmap.width, h = bitmap.height;
		int[] src = bitmap.pixels;
		boolean swap = turns % 2 == 1;
		int nw = swap ? h : w, nh = swap ? w : h;
		int[] dst = new int[src.length];
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				int nx, ny;
				if (turns == 1) {
					nx = h - 1 - y;
					ny = x;
				} else if (turns == 2) {
					nx = w - 1 - x;
					ny = h - 1 - y;
				} else {
					nx = y;
					ny = w - 1 - x;
				}
				dst[ny * nw + nx] = src[y * w + x];
			}
		}
		bitmap.pixels = dst;
		bitmap.width = nw;
		bitmap.height = nh;
		if (swap) {
			int xRes = bitmap.xResolution;
			bitmap.xResolution = bitmap.yResolution;
			bitmap.yResolution = xRes;
		}
		return L_ERROR.SUCCESS.getValue();
	}
}
