// Stand-in for the annotation engine's AnnFontWeight: the weight of a font.
package belvira.annotations.engine;

public enum AnnFontWeight {
	THIN,
	EXTRA_LIGHT,
	LIGHT,
	NORMAL,
	MEDIUM,
	SEMI_BOLD,
	BOLD,
	EXTRA_BOLD,
	BLACK,
	EXTRA_BLACK
}
