// Stand-in for the drawing library's DrwFontStyle: font style bits.
package belvira.drawing.internal;

public enum DrwFontStyle {
	REGULAR(0),
	BOLD(1),
	ITALIC(2),
	UNDERLINE(4),
	STRIKEOUT(8);

	private final int _value;

	DrwFontStyle(int value) {
		_value = value;
	}

	public int getValue() {
		return _value;
	}
}
