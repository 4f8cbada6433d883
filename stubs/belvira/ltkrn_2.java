// Stand-in for the kernel's native bitmap-handle functions. A bitmap handle is a belvira.internal.HandleTable
// handle mapped to a belvira.internal.Bitmap: the Bitmap object is the BITMAPHANDLE struct, its pixels
// array is the bitmap data. Copying a struct (memcpy) shares the data; CopyBitmap copies it.
package belvira;

import belvira.internal.Bitmap;
import belvira.internal.HandleTable;

public final class ltkrn_2 {
	private static final int BITMAPHANDLE_SIZE = 176;

	private ltkrn_2() {
	}

	/** A new, empty BITMAPHANDLE struct (no data); 0 when no memory. */
	public static long AllocBitmapHandle() {
		return HandleTable.add(new Bitmap(0, 0, 0, 0, 0, null));
	}

	/** Frees the struct only; data that another struct or image shares stays with it. */
	public static int FreeBitmapHandle(long bitmapHandle) {
		return HandleTable.remove(bitmapHandle) != null ? L_ERROR.SUCCESS.getValue() : L_ERROR.ERROR_INV_PARAMETER.getValue();
	}

	/** Frees the bitmap data held by the struct; the struct stays, with no data and no size. */
	public static int FreeBitmap(long bitmapHandle) {
		Bitmap bitmap = HandleTable.get(bitmapHandle, Bitmap.class);
		if (bitmap == null)
			return L_ERROR.ERROR_INV_PARAMETER.getValue();
		bitmap.pixels = null;
		bitmap.width = 0;
		bitmap.height = 0;
		return L_ERROR.SUCCESS.getValue();
	}

	/** Copies the struct at src over the struct at dst (the data itself is then shared). */
	public static long memcpy(long dst, long src, int size) {
		Object source = HandleTable.get(src);
		if (source == null || dst == 0)
			return 0;
		if (source instanceof Bitmap) {
			Bitmap from = (Bitmap) source;
			Bitmap to = HandleTable.get(dst, Bitmap.class);
			if (to == null)
				HandleTable.replace(dst, to = new Bitmap(0, 0, 0, 0, 0, null));
			to.assign(from);
		} else if (source instanceof int[]) {
			HandleTable.replace(dst, ((int[]) source).clone());
		} else {
			HandleTable.replace(dst, source);
		}
		return dst;
	}

	public static int BITMAPHANDLE_getSizeOf() {
		return BITMAPHANDLE_SIZE;
	}

	/** Fills the struct at dst with a copy of the bitmap at src, data included. */
	public static int CopyBitmap(long dst, long src, int structSize) {
		Bitmap from = HandleTable.get(src, Bitmap.class);
		if (from == null || from.pixels == null)
			return L_ERROR.ERROR_NO_BITMAP.getValue();
		if (dst == 0 || HandleTable.get(dst) == null || structSize < BITMAPHANDLE_SIZE)
			return L_ERROR.ERROR_INV_PARAMETER.getValue();
		HandleTable.replace(dst, from.copy());
		return L_ERROR.SUCCESS.getValue();
	}
}
