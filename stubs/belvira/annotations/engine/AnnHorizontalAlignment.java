// Stand-in for the annotation engine's AnnHorizontalAlignment: horizontal text alignment.
package belvira.annotations.engine;

public enum AnnHorizontalAlignment {
	LEFT,
	CENTER,
	RIGHT
}
