// Stand-in for the imaging toolkit's converters library: how a viewer takes a new image.
package belvira.converters;

public enum ConvertToImageOptions
{
	LINK_IMAGE(1);

	private final int _value;

	ConvertToImageOptions(int value)
	{
		_value = value;
	}

	public int getValue()
	{
		return _value;
	}
}
