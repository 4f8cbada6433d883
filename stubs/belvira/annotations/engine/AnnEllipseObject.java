// Stand-in for the annotation engine's AnnEllipseObject: a ellipse drawn inside its rectangle.
package belvira.annotations.engine;

public class AnnEllipseObject extends AnnRectangleObject {
	public AnnEllipseObject() {
		super(-4);
	}
}
