package belvira.ocr;

/**
 * Options for sorting the zones of a page.
 */
public class OcrPageSortedZonesIndexMapOptions
{
	public OcrPageSortedZonesIndexMapOptions()
	{
	}
}
