// Stand-in for the imaging toolkit's viewer control: the coordinate spaces of RasterImageViewer.convertRect.
package belvira.controls;

public enum CoordinateType
{
	CONTROL,
	IMAGE
}
