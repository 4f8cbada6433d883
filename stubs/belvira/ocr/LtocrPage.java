// Stand-in for a native OCR page (what a page handle from Ltocr maps to in HandleTable): its own
// copy of the original bitmap, the overlay bitmap, the sharing mode, the zones in
// order, the preprocessing values, the area options and the links back to Java.
package belvira.ocr;

import java.util.ArrayList;

import belvira.internal.Bitmap;
import belvira.internal.HandleTable;

final class LtocrPage {
	final LtocrEngine engine;
	/** The page image the engine owns; preprocessing changes it in place, and recognition reads it. */
	Bitmap original;
	Bitmap overlay;
	/** L_OcrBitmapSharingMode: 0 None, 1 AutoFree. */
	int sharingMode;
	/** RasterImageFormat value of the image the page came from. */
	int originalFormat;
	final ArrayList<LtocrZone> zones = new ArrayList<>();
	int nextZoneId = 1;
	boolean recognized;
	int recognizedCharacters;
	int recognizedWords;
	int rejectedCharacters;
	boolean inverted;
	int rotationAngle;
	/** How sure the rotation measure is, 0 to 100. */
	int rotationConfidence;
	int deskewAngle;
	OcrPageAreaOptions areaOptions;
	/** The thunk (a handle to the OcrPage) called when the original bitmap changes; 0 for none. */
	long bitmapChangedThunk;
	Object managedObject;
	/** The document that owns the page, or null. */
	LtocrDocument document;

	LtocrPage(LtocrEngine engine, Bitmap original, int originalFormat) {
		this.engine = engine;
		this.original = original;
		this.originalFormat = originalFormat;
	}

	static LtocrPage of(long handle) {
		return HandleTable.get(handle, LtocrPage.class);
	}

	LtocrZone zone(int index) {
		return index >= 0 && index < zones.size() ? zones.get(index) : null;
	}

	/** Index of the first zone with the id, or -1. */
	int indexOfZone(int id) {
		for (int i = 0; i < zones.size(); i++)
			if (zones.get(i).zone._Id == id)
				return i;
		return -1;
	}

	/** A new zone from the caller's; a zone without an id (0) gets the page's next one. */
	LtocrZone newZone(LTOcrZone source) {
		LtocrZone zone = new LtocrZone(source);
		if (zone.zone._Id == 0)
			zone.zone._Id = nextZoneId;
		nextZoneId = Math.max(nextZoneId, zone.zone._Id) + 1;
		return zone;
	}

	/** Drops the recognition results of every zone. */
	void unrecognize() {
		recognized = false;
		recognizedCharacters = 0;
		recognizedWords = 0;
		rejectedCharacters = 0;
		for (LtocrZone zone : zones)
			zone.characters = null;
	}

	/** A deep copy that no one owns yet. */
	LtocrPage copy() {
		LtocrPage result = new LtocrPage(engine, original.copy(), originalFormat);
		result.overlay = overlay == null ? null : overlay.copy();
		for (LtocrZone zone : zones)
			result.zones.add(zone.copy());
		result.nextZoneId = nextZoneId;
		result.recognized = recognized;
		result.recognizedCharacters = recognizedCharacters;
		result.recognizedWords = recognizedWords;
		result.rejectedCharacters = rejectedCharacters;
		result.inverted = inverted;
		result.rotationAngle = rotationAngle;
		result.rotationConfidence = rotationConfidence;
		result.deskewAngle = deskewAngle;
		result.areaOptions = areaOptions;
		return result;
	}

	/**
	 * Puts a new original bitmap in place and calls the bitmap-changed thunk, if one is set, with
	 * the preprocessing command bits that caused the change plus 8 (the old data was replaced).
	 */
	void replaceOriginal(Bitmap bitmap, long pageHandle, int commands) {
		original = bitmap;
		Object target = HandleTable.get(bitmapChangedThunk);
		if (target instanceof OcrPage)
			((OcrPage)target).myOcrPageBitmapChangedCallback(pageHandle, commands | 8);
	}
}
