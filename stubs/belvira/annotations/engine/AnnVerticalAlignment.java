// Stand-in for the annotation engine's AnnVerticalAlignment: vertical text alignment.
package belvira.annotations.engine;

public enum AnnVerticalAlignment {
	TOP,
	CENTER,
	BOTTOM
}
