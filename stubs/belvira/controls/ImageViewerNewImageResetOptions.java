// Stand-in for the imaging toolkit's viewer control: what a new image resets in the viewer.
package belvira.controls;

public enum ImageViewerNewImageResetOptions
{
	NONE(0);

	private final int _value;

	ImageViewerNewImageResetOptions(int value)
	{
		_value = value;
	}

	public int getValue()
	{
		return _value;
	}
}
