// Stand-in for the kernel's file stream. The file is opened on first use: for reading on a read or seek,
// for writing (emptied first) on the first write.
package belvira;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class LeadFileStream implements ILeadStream {
	private final String _fileName;
	private RandomAccessFile _file;
	private boolean _writing;
	private boolean _closed;

	public LeadFileStream(String fileName) {
		if (fileName == null)
			throw new ArgumentNullException("fileName");
		_fileName = fileName;
	}

	@Override
	public String getFileName() {
		return _fileName;
	}

	private RandomAccessFile open(boolean write) {
		if (_closed)
			throw new RasterException(RasterExceptionCode.INVALID_STREAM);
		try {
			if (_file == null || (write && !_writing)) {
				long position = _file != null ? _file.getFilePointer() : 0;
				if (_file != null)
					_file.close();
				_file = new RandomAccessFile(_fileName, write ? "rw" : "r");
				if (write && position == 0)
					_file.setLength(0);
				_file.seek(position);
				_writing = write;
			}
			return _file;
		} catch (IOException e) {
			throw new RasterException(write ? RasterExceptionCode.FILE_WRITE : RasterExceptionCode.FILE_OPEN);
		}
	}

	@Override
	public int read(byte[] buf, int count) {
		try {
			return open(false).read(buf, 0, Math.min(count, buf.length));
		} catch (IOException e) {
			throw new RasterException(RasterExceptionCode.FILE_READ);
		}
	}

	@Override
	public void write(byte[] buf, int count) {
		try {
			open(true).write(buf, 0, count);
		} catch (IOException e) {
			throw new RasterException(RasterExceptionCode.FILE_WRITE);
		}
	}

	@Override
	public long seek(LeadSeekOrigin origin, long offset) {
		try {
			RandomAccessFile f = open(_writing);
			long base = origin == LeadSeekOrigin.CURRENT ? f.getFilePointer() : origin == LeadSeekOrigin.END ? f.length() : 0;
			f.seek(Math.max(0, base + offset));
			return f.getFilePointer();
		} catch (IOException e) {
			throw new RasterException(RasterExceptionCode.FILE_READ);
		}
	}

	@Override
	public boolean canRead() {
		return !_closed && new File(_fileName).canRead();
	}

	@Override
	public boolean canSeek() {
		return !_closed;
	}

	@Override
	public boolean canWrite() {
		return !_closed;
	}

	@Override
	public void close() {
		_closed = true;
		if (_file != null) {
			try {
				_file.close();
			} catch (IOException e) {
				throw new RasterException(RasterExceptionCode.FILE_WRITE);
			} finally {
				_file = null;
			}
		}
	}

	@Override
	public void dispose() {
		close();
	}
}
