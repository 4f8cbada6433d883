// Stand-in for the annotation engine's AnnFontStyle: the style of a font.
package belvira.annotations.engine;

public enum AnnFontStyle {
	NORMAL,
	ITALIC,
	OBLIQUE
}
