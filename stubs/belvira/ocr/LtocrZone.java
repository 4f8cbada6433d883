// Stand-in for a zone of a native OCR page: the zone's fields (a copy of the LTOcrZone the Java
// side passed), its table cells, its custom data and, once recognized, its characters.
package belvira.ocr;

import belvira.LeadRect;

final class LtocrZone {
	final LTOcrZone zone;
	LTOcrZoneCell[] cells = new LTOcrZoneCell[0];
	long customData;
	/** The characters recognized in this zone, in reading order; null while not recognized. */
	LTOcrCharacter[] characters;

	LtocrZone(LTOcrZone source) {
		zone = copy(source, new LTOcrZone());
	}

	LtocrZone copy() {
		LtocrZone result = new LtocrZone(zone);
		result.cells = copyCells(cells);
		result.customData = customData;
		result.characters = characters == null ? null : characters.clone();
		return result;
	}

	LeadRect getBounds() {
		return zone._Bounds;
	}

	/** Copies every field of a zone into another; the bounds and engine data are copied, not shared. */
	static LTOcrZone copy(LTOcrZone from, LTOcrZone to) {
		to._Id = from._Id;
		to._Name = from._Name;
		to._Bounds = from._Bounds == null ? LeadRect.getEmpty() : from._Bounds.clone();
		to._ZoneType = from._ZoneType;
		to._IsEngineZone = from._IsEngineZone;
		to._Language = from._Language;
		to._CharacterFilters = from._CharacterFilters;
		to._ForeColor = from._ForeColor;
		to._BackColor = from._BackColor;
		to._ViewPerspective = from._ViewPerspective;
		to._TextDirection = from._TextDirection;
		to._TextStyle = from._TextStyle;
		to._FontRatio = from._FontRatio;
		to._EngineData = from._EngineData == null ? new byte[256] : from._EngineData.clone();
		return to;
	}

	static LTOcrZoneCell copy(LTOcrZoneCell from) {
		LTOcrZoneCell to = new LTOcrZoneCell();
		to._Bounds = from._Bounds == null ? LeadRect.getEmpty() : from._Bounds.clone();
		to._CellType = from._CellType;
		to._BackgroundColor = from._BackgroundColor;
		to._LeftBorderColor = from._LeftBorderColor;
		to._TopBorderColor = from._TopBorderColor;
		to._RightBorderColor = from._RightBorderColor;
		to._BottomBorderColor = from._BottomBorderColor;
		to._LeftBorderStyle = from._LeftBorderStyle;
		to._TopBorderStyle = from._TopBorderStyle;
		to._RightBorderStyle = from._RightBorderStyle;
		to._BottomBorderStyle = from._BottomBorderStyle;
		to._LeftBorderWidth = from._LeftBorderWidth;
		to._TopBorderWidth = from._TopBorderWidth;
		to._RightBorderWidth = from._RightBorderWidth;
		to._BottomBorderWidth = from._BottomBorderWidth;
		to._BackgroundFillStyle = from._BackgroundFillStyle;
		return to;
	}

	static LTOcrZoneCell[] copyCells(LTOcrZoneCell[] cells) {
		LTOcrZoneCell[] result = new LTOcrZoneCell[cells.length];
		for (int i = 0; i < cells.length; i++)
			result[i] = copy(cells[i]);
		return result;
	}
}
