// Stand-in for the drawing library's DrwEngine: makes fonts and measures text with Java 2D font
// metrics (no display needed).
package belvira.drawing.internal;

import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.awt.font.LineMetrics;
import java.util.HashSet;
import java.util.Set;

import belvira.LeadRectD;

public class DrwEngine {
	private static final FontRenderContext CONTEXT = new FontRenderContext(null, true, true);
	private final DrwEngineType _type;
	private final Set<DrwFont> _fonts = new HashSet<DrwFont>();
	private boolean _disposed;

	public DrwEngine(DrwEngineType type) {
		_type = type;
	}

	/** The resolution the engine measures at. */
	public int getDPI() {
		return 96;
	}

	/** A font of family at size pixels, with DrwFontStyle bits (bold and italic change the metrics). */
	public DrwFont newFont(String family, double size, int style) {
		checkDisposed();
		int awtStyle = ((style & DrwFontStyle.BOLD.getValue()) != 0 ? Font.BOLD : 0) | ((style & DrwFontStyle.ITALIC.getValue()) != 0 ? Font.ITALIC : 0);
		DrwFont font = new DrwFont(new Font(family, awtStyle, 1).deriveFont((float)size));
		_fonts.add(font);
		return font;
	}

	/**
	 * The extent of text at the corner of bounds. Lines break at '\n', and where bounds has a width
	 * also between words that would pass it; a zero width or height means no limit.
	 */
	public LeadRectD measureString(String text, DrwFont font, LeadRectD bounds, Object format) {
		checkDisposed();
		if (!_fonts.contains(font)) {
			throw new IllegalArgumentException("The font was not made by this engine");
		}
		String s = text == null ? "" : text;
		LineMetrics metrics = font._font.getLineMetrics(s, CONTEXT);
		double lineHeight = metrics.getAscent() + metrics.getDescent() + metrics.getLeading();
		double maxWidth = 0;
		int lines = 0;
		for (String paragraph : s.split("\n", -1)) {
			String line = "";
			for (String word : paragraph.split(" ", -1)) {
				String candidate = line.isEmpty() ? word : line + " " + word;
				if (bounds.getWidth() > 0 && !line.isEmpty() && width(font, candidate) > bounds.getWidth()) {
					maxWidth = Math.max(maxWidth, width(font, line));
					lines++;
					line = word;
				} else {
					line = candidate;
				}
			}
			maxWidth = Math.max(maxWidth, width(font, line));
			lines++;
		}
		return new LeadRectD(bounds.getX(), bounds.getY(), maxWidth, lines * lineHeight);
	}

	public void destroy(DrwFont font) {
		_fonts.remove(font);
	}

	public void dispose() {
		_fonts.clear();
		_disposed = true;
	}

	private static double width(DrwFont font, String s) {
		return font._font.getStringBounds(s, CONTEXT).getWidth();
	}

	private void checkDisposed() {
		if (_disposed) {
			throw new IllegalStateException("The " + _type + " engine is disposed");
		}
	}
}
