// Stand-in for the annotation engine's AnnTextDecorations: text decoration bits.
package belvira.annotations.engine;

public enum AnnTextDecorations {
	UNDERLINE(1),
	STRIKETHROUGH(2);

	private final int _value;

	AnnTextDecorations(int value) {
		_value = value;
	}

	public int getValue() {
		return _value;
	}
}
