// Stand-in for the annotation engine's AnnCurveObject: a polyline drawn as a smooth curve.
package belvira.annotations.engine;

public class AnnCurveObject extends AnnPolylineObject {
}
