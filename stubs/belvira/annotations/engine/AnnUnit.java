// Stand-in for the annotation engine's AnnUnit: the unit of measured lengths (UNIT is the container unit).
package belvira.annotations.engine;

public enum AnnUnit {
	UNIT,
	PIXEL
}
