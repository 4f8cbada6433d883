// Stand-in for the kernel's camera frame: an NV21 (YUV 4:2:0, Y plane then interleaved V/U) buffer.
// A new frame refers to the camera's buffer; makeIndirect copies the data so the frame outlives that buffer.
package belvira;

public class YUVImage {
	private byte[] _data;
	private final int _width;
	private final int _height;
	private boolean _indirect;

	/** A frame over the NV21 data of a width x height picture (the data is referred to, not copied). */
	public YUVImage(byte[] data, int width, int height) {
		if (data == null)
			throw new ArgumentNullException("data");
		if (width <= 0 || height <= 0)
			throw new ArgumentOutOfRangeException(width <= 0 ? "width" : "height", width <= 0 ? width : height, "Must be greater than 0");
		int needed = width * height + 2 * ((width + 1) / 2) * ((height + 1) / 2);
		if (data.length < needed)
			throw new ArgumentOutOfRangeException("data", data.length, "NV21 data of " + width + "x" + height + " needs " + needed + " bytes");
		_data = data;
		_width = width;
		_height = height;
	}

	/** Copies the data off the buffer the frame was made on. */
	public void makeIndirect() {
		if (_data == null)
			throw new InvalidOperationException("The frame is disposed");
		if (!_indirect) {
			_data = _data.clone();
			_indirect = true;
		}
	}

	public int getWidth() {
		return _width;
	}

	public int getHeight() {
		return _height;
	}

	byte[] getData() {
		if (_data == null)
			throw new InvalidOperationException("The frame is disposed");
		return _data;
	}

	public void dispose() {
		_data = null;
	}
}
