// Stand-in for the imaging toolkit's viewer control: how the viewer sizes its image.
package belvira.controls;

public enum ImageViewerSizeMode
{
	FIT
}
