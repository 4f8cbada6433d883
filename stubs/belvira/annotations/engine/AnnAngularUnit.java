// Stand-in for the annotation engine's AnnAngularUnit: the unit of measured angles.
package belvira.annotations.engine;

public enum AnnAngularUnit {
	DEGREE,
	RADIAN
}
