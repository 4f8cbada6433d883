/*
 * Describes one zone on a page. It holds identity, geometry, content type, language and filter
 * codes, colors, perspective and text attributes, mostly as ints taken from enum getValue() calls.
 * Defaults give a text zone with empty bounds, no language or filters, top-left perspective,
 * left-to-right normal text and a font ratio of 1.0.
 */
package belvira.ocr;

import belvira.LeadRect;
import belvira.RasterViewPerspective;

class LTOcrZone
   {
		public int _Id;
		public String _Name; //StringBuilder
		public LeadRect _Bounds;
		public int _ZoneType; //OcrZoneType
		public boolean _IsEngineZone; 
		public int _Language; //OcrLanguage
		public int _CharacterFilters; //OcrZoneCharacterFilters
		public int _ForeColor;
		public int _BackColor;
		public int _ViewPerspective;
		public int _TextDirection; //TextDirection
		public int _TextStyle; //OcrTextStyle
		public double _FontRatio;
		public byte[] _EngineData; //Byte[]
		
		public LTOcrZone(){
			_Id = 0;
			// new String() gives an empty name, not null.
			_Name = new String(); //StringBuilder
			_Bounds = LeadRect.getEmpty();
			_ZoneType = L_OcrZoneType.L_OcrZoneType_Text.getValue(); //OcrZoneType
			_IsEngineZone = false; 
			_Language = L_OcrLanguage.L_OcrLanguage_None.getValue(); //OcrLanguage
			_CharacterFilters = L_OcrZoneCharacterFilters.L_OcrZoneCharacterFilters_None.getValue(); //OcrZoneCharacterFilters
			_ForeColor = 0;
			_BackColor = 0;
			_ViewPerspective = RasterViewPerspective.TOP_LEFT.getValue();
			_TextDirection = L_OcrTextDirection.L_OcrTextDirection_LeftToRight.getValue(); //OcrTextDirection
			_TextStyle = L_OcrTextStyle.L_OcrTextStyle_Normal.getValue(); //OcrTextStyle
			_FontRatio = 1.0;
			// Allocated at a fixed 256 zero bytes; writers must stay within that length.
			_EngineData = new byte[256]; //Byte[]

		}
}
