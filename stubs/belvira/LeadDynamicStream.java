// Stand-in for the kernel's in-memory stream: a growable, seekable byte buffer.
package belvira;

import java.util.Arrays;

public class LeadDynamicStream implements ILeadStream {
	private byte[] _data;
	private int _length;
	private int _position;

	public LeadDynamicStream() {
		_data = new byte[4096];
	}

	LeadDynamicStream(byte[] data) {
		_data = data.clone();
		_length = data.length;
	}

	/** The bytes written so far (the whole length, whatever the position). */
	public byte[] toByteArray() {
		return Arrays.copyOf(_data, _length);
	}

	@Override
	public synchronized int read(byte[] buf, int count) {
		int n = Math.min(Math.min(count, buf.length), _length - _position);
		if (n <= 0)
			return 0;
		System.arraycopy(_data, _position, buf, 0, n);
		_position += n;
		return n;
	}

	@Override
	public synchronized void write(byte[] buf, int count) {
		int end = _position + count;
		if (end > _data.length)
			_data = Arrays.copyOf(_data, Math.max(end, _data.length * 2));
		System.arraycopy(buf, 0, _data, _position, count);
		_position = end;
		_length = Math.max(_length, end);
	}

	@Override
	public synchronized long seek(LeadSeekOrigin origin, long offset) {
		long base = origin == LeadSeekOrigin.CURRENT ? _position : origin == LeadSeekOrigin.END ? _length : 0;
		long target = base + offset;
		if (target < 0 || target > Integer.MAX_VALUE)
			throw new RasterException(RasterExceptionCode.INVALID_PARAMETER);
		_position = (int) target;
		return _position;
	}

	@Override
	public boolean canRead() {
		return true;
	}

	@Override
	public boolean canSeek() {
		return true;
	}

	@Override
	public boolean canWrite() {
		return true;
	}

	@Override
	public String getFileName() {
		return null;
	}

	@Override
	public void close() {
		// The data stays readable through toByteArray after closing.
	}

	@Override
	public void dispose() {
		close();
	}
}
