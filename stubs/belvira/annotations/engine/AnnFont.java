// Stand-in for the annotation engine's AnnFont: family, size in points, style, weight and
// decorations, with the measured height and its dirty flag.
package belvira.annotations.engine;

public class AnnFont {
	private final String _fontFamilyName;
	private double _fontSize;
	private int _fontHeight;
	private AnnFontStyle _fontStyle = AnnFontStyle.NORMAL;
	private AnnFontWeight _fontWeight = AnnFontWeight.NORMAL;
	private int _textDecoration;
	private boolean _dirty = true;

	public AnnFont(String fontFamilyName, double fontSize) {
		_fontFamilyName = fontFamilyName;
		setFontSize(fontSize);
	}

	AnnFont(AnnFont font) {
		this(font._fontFamilyName, font._fontSize);
		_fontHeight = font._fontHeight;
		_fontStyle = font._fontStyle;
		_fontWeight = font._fontWeight;
		_textDecoration = font._textDecoration;
		_dirty = font._dirty;
	}

	public String getFontFamilyName() {
		return _fontFamilyName;
	}

	public double getFontSize() {
		return _fontSize;
	}

	/** A new size makes the height the rounded size again, and the font dirty until it is measured. */
	public void setFontSize(double value) {
		if (value != _fontSize) {
			_fontSize = value;
			_fontHeight = (int)Math.round(value);
			_dirty = true;
		}
	}

	public int getFontHeight() {
		return _fontHeight;
	}

	public void setFontHeight(int value) {
		_fontHeight = value;
	}

	public AnnFontStyle getFontStyle() {
		return _fontStyle;
	}

	public AnnFontWeight getFontWeight() {
		return _fontWeight;
	}

	/** Bits of AnnTextDecorations. */
	public int getTextDecoration() {
		return _textDecoration;
	}

	public boolean isDirty() {
		return _dirty;
	}

	public void setDirty(boolean value) {
		_dirty = value;
	}
}
