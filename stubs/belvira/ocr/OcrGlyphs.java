// Stand-in for the native OCR engine's character sets: the sets it loads from its runtime files (the E-13B
// set of the MICR file), each glyph a small bit grid.
package belvira.ocr;

import java.util.ArrayList;
import java.util.List;

final class OcrGlyphs {
	/** Columns and rows of a glyph's grid, and the cell pitch in columns. */
	public final int width;
	public final int height;
	public final int pitch;
	/** Last row of a capital (rows below it are descenders). */
	public final int baseRow;
	final int[] codes;
	final boolean[][] bits;

	private OcrGlyphs(int width, int height, int pitch, int baseRow, List<Integer> codes, List<boolean[]> bits) {
		this.width = width;
		this.height = height;
		this.pitch = pitch;
		this.baseRow = baseRow;
		this.codes = new int[codes.size()];
		for (int i = 0; i < this.codes.length; i++)
			this.codes[i] = codes.get(i);
		this.bits = bits.toArray(new boolean[0][]);
	}

	/**
	 * The plain glyph-file format: '#' lines are comments; "glyphs WIDTH HEIGHT PITCH BASEROW" first; then
	 * per glyph a line "U+XXXX" followed by HEIGHT rows of WIDTH characters, '#' for ink and '.' for none.
	 */
	static OcrGlyphs parse(String content) {
		List<String> lines = new ArrayList<>();
		for (String line : content.split("\r?\n")) {
			if (!line.isEmpty() && !line.startsWith("# ") && !line.equals("#"))
				lines.add(line.trim());
		}
		String[] head = lines.get(0).split("\\s+");
		if (!head[0].equals("glyphs"))
			throw new IllegalArgumentException("not a glyph file");
		int w = Integer.parseInt(head[1]), h = Integer.parseInt(head[2]);
		List<Integer> codes = new ArrayList<>();
		List<boolean[]> bits = new ArrayList<>();
		for (int i = 1; i < lines.size(); i += h + 1) {
			codes.add(Integer.parseInt(lines.get(i).substring(2), 16));
			boolean[] g = new boolean[w * h];
			for (int y = 0; y < h; y++) {
				String row = lines.get(i + 1 + y);
				for (int x = 0; x < w; x++)
					g[y * w + x] = row.charAt(x) == '#';
			}
			bits.add(g);
		}
		return new OcrGlyphs(w, h, Integer.parseInt(head[3]), Integer.parseInt(head[4]), codes, bits);
	}
}
