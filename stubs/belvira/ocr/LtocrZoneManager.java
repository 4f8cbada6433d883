// Stand-in for the native OCR engine's zone manager: its OMR options.
package belvira.ocr;

import belvira.internal.HandleTable;

final class LtocrZoneManager {
	int omrFrameDetectionMethod = L_OcrOMRFrameDetectionMethod.Auto.getValue();
	int omrSensitivity = L_OcrOMRSensitivity.L_OcrOMRSensitivity_Highest.getValue();
	/** Indexed by OcrOmrZoneState: the character an unfilled and a filled field read as. */
	final char[] omrStateCharacters = { '0', '1' };

	static LtocrZoneManager of(long handle) {
		return HandleTable.get(handle, LtocrZoneManager.class);
	}
}
