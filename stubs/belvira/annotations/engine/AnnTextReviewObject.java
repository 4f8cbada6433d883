// Stand-in for the annotation engine's AnnTextReviewObject: a review mark over page text.
package belvira.annotations.engine;

public class AnnTextReviewObject extends AnnObject {
	public AnnTextReviewObject() {
		super(-25);
	}
}
