// Stand-in for the imaging toolkit's viewer control: listener of the rubber-band interactive mode.
package belvira.controls;

public interface ImageViewerRubberBandListener
{
	void onRubberBandStarted(ImageViewerRubberBandEvent event);

	void onRubberBandWorking(ImageViewerRubberBandEvent event);

	void onRubberBandCompleted(ImageViewerRubberBandEvent event);
}
