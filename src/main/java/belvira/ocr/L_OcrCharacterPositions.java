/*
 * Character position markers as distinct bits from 0x1 to 0x20, with None as 0. They can be
 * combined by OR: EndOfLine 0x1 with EndOfWord 0x4 gives 5, and adding EndOfZone 0x8 gives 13.
 */
package belvira.ocr;

enum L_OcrCharacterPositions
   {
      L_OcrCharacterPositions_None(0x00000000),
      L_OcrCharacterPositions_EndOfLine(0x00000001),
      L_OcrCharacterPositions_EndOfParagraph(0x00000002),
      L_OcrCharacterPositions_EndOfWord(0x00000004),
      L_OcrCharacterPositions_EndOfZone(0x00000008),
      L_OcrCharacterPositions_EndOfPage(0x00000010),
      L_OcrCharacterPositions_EndOfCell(0x00000020);
	
	private int intValue;
	
	private L_OcrCharacterPositions(int intval){
		this.intValue = intval;
	}
	
	public int getValue(){
		return intValue;
	}
}
