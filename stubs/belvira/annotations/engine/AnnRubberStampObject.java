// Stand-in for the annotation engine's AnnRubberStampObject: a predefined stamp.
package belvira.annotations.engine;

public class AnnRubberStampObject extends AnnStampObject {
}
