// Stand-in for the annotation engine's AnnFillRule: how closed figures are filled.
package belvira.annotations.engine;

public enum AnnFillRule {
	EVEN_ODD
}
