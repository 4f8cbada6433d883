// Stand-in for the imaging toolkit's viewer control: a rubber-band event, its points in control coordinates.
package belvira.controls;

import belvira.LeadPointD;

public class ImageViewerRubberBandEvent
{
	private final LeadPointD _point1;
	private final LeadPointD _point2;

	ImageViewerRubberBandEvent(LeadPointD point1, LeadPointD point2)
	{
		_point1 = point1;
		_point2 = point2;
	}

	/** Where the band started (the touch down). */
	public LeadPointD getPoint1()
	{
		return _point1;
	}

	/** Where the band is now (the last move, or the touch up). */
	public LeadPointD getPoint2()
	{
		return _point2;
	}
}
