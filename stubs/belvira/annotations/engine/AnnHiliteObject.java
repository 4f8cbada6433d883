// Stand-in for the annotation engine's AnnHiliteObject: a highlight rectangle.
package belvira.annotations.engine;

public class AnnHiliteObject extends AnnRectangleObject {
}
