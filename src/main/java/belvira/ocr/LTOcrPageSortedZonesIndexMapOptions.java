/*
 * Options type with no fields; constructing it sets no state.
 */
package belvira.ocr;

class LTOcrPageSortedZonesIndexMapOptions {

	public LTOcrPageSortedZonesIndexMapOptions() {

	}
}
