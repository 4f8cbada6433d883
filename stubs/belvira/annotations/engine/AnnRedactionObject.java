// Stand-in for the annotation engine's AnnRedactionObject: a redaction rectangle.
package belvira.annotations.engine;

public class AnnRedactionObject extends AnnRectangleObject {
}
