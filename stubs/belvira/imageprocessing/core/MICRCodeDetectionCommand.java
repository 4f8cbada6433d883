// Stand-in for the kernel's MICR line detection: finds the band of the MICR line inside the searching zone.
// The zone's dark rows are grouped into lines (small gaps inside a line are bridged); the lowest line of at
// least three rows is the MICR line, and its ink extent plus a margin is the result, in image coordinates.
// When nothing is found the result is SUCCESS with an empty zone.
package belvira.imageprocessing.core;

import belvira.ArgumentNullException;
import belvira.LeadRect;
import belvira.L_ERROR;
import belvira.RasterException;
import belvira.RasterExceptionCode;
import belvira.RasterImage;
import belvira.internal.Bitmap;
import belvira.internal.BitmapOps;
import belvira.internal.HandleTable;

public class MICRCodeDetectionCommand {
	private static final int INK_THRESHOLD = 128;
	private static final int MIN_LINE_HEIGHT = 3;

	private LeadRect _searchingZone = LeadRect.getEmpty();
	private LeadRect _micrZone = LeadRect.getEmpty();

	public MICRCodeDetectionCommand() {
	}

	/** The zone to search, in image coordinates; an empty zone means the whole image. */
	public void setSearchingZone(LeadRect value) {
		_searchingZone = value == null ? LeadRect.getEmpty() : value.clone();
	}

	/** The band found by the last run; empty when none was found. Never null. */
	public LeadRect getMICRZone() {
		return _micrZone.clone();
	}

	public int run(RasterImage image) {
		if (image == null)
			throw new ArgumentNullException("image");
		Bitmap bitmap = HandleTable.get(image.getCurrentBitmapHandle(), Bitmap.class);
		if (bitmap == null || bitmap.pixels == null)
			throw new RasterException(RasterExceptionCode.NO_BITMAP);
		_micrZone = LeadRect.getEmpty();

		LeadRect zone = new LeadRect(0, 0, bitmap.width, bitmap.height);
		if (!_searchingZone.isEmpty())
			zone.intersect(_searchingZone);
		if (zone.isEmpty())
			return L_ERROR.SUCCESS.getValue();

		int top = zone.getTop(), bottom = zone.getBottom(), left = zone.getLeft(), right = zone.getRight();
		boolean[] inkRow = new boolean[bottom - top];
		for (int y = top; y < bottom; y++) {
			for (int x = left; x < right && !inkRow[y - top]; x++)
				inkRow[y - top] = BitmapOps.gray(bitmap.getPixel(x, y)) < INK_THRESHOLD;
		}

		// Runs of ink rows from the bottom up; the first line tall enough wins.
		int y = inkRow.length - 1;
		while (y >= 0) {
			while (y >= 0 && !inkRow[y])
				y--;
			if (y < 0)
				break;
			int lineBottom = y;
			while (y >= 0 && inkRow[y])
				y--;
			int lineTop = y + 1;
			// Bridge gaps shorter than a quarter of the line so far (e.g. symbols made of parts).
			while (y >= 0) {
				int gapEnd = y;
				while (y >= 0 && !inkRow[y])
					y--;
				int gap = gapEnd - y;
				if (y < 0 || gap > Math.max(1, (lineBottom - lineTop + 1) / 4)) {
					y = gapEnd;
					break;
				}
				while (y >= 0 && inkRow[y])
					y--;
				lineTop = y + 1;
			}
			if (lineBottom - lineTop + 1 >= MIN_LINE_HEIGHT) {
				_micrZone = band(bitmap, zone, top + lineTop, top + lineBottom + 1);
				return L_ERROR.SUCCESS.getValue();
			}
		}
		return L_ERROR.SUCCESS.getValue();
	}

	/** The ink extent of the rows from lineTop to lineBottom (exclusive), with a margin, inside the zone. */
	private static LeadRect band(Bitmap bitmap, LeadRect zone, int lineTop, int lineBottom) {
		int minX = Integer.MAX_VALUE, maxX = -1;
		for (int y = lineTop; y < lineBottom; y++) {
			for (int x = zone.getLeft(); x < zone.getRight(); x++) {
				if (BitmapOps.gray(bitmap.getPixel(x, y)) < INK_THRESHOLD) {
					minX = Math.min(minX, x);
					maxX = Math.max(maxX, x);
				}
			}
		}
		int margin = Math.max(2, (lineBottom - lineTop) / 4);
		LeadRect band = LeadRect.fromLTRB(minX - margin, lineTop - margin, maxX + 1 + margin, lineBottom + margin);
		band.intersect(zone);
		return band;
	}
}
