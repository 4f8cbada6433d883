// Stand-in for the kernel's stream factory: file, memory and Java output streams as ILeadStream.
package belvira;

import java.io.IOException;
import java.io.OutputStream;

public final class LeadStreamFactory {
	private LeadStreamFactory() {
	}

	public static ILeadStream create(String fileName) {
		return new LeadFileStream(fileName);
	}

	/** A memory stream holding a copy of the bytes, positioned at the start. */
	public static ILeadStream create(byte[] data) {
		if (data == null)
			throw new ArgumentNullException("data");
		return new LeadDynamicStream(data);
	}

	/** A write-only, forward-only stream over a Java output stream; closeStream closes that stream on close. */
	public static ILeadStream create(OutputStream stream, boolean closeStream) {
		if (stream == null)
			throw new ArgumentNullException("stream");
		return new OutputStreamAdapter(stream, closeStream);
	}

	private static final class OutputStreamAdapter implements ILeadStream {
		private final OutputStream _stream;
		private final boolean _closeStream;

		OutputStreamAdapter(OutputStream stream, boolean closeStream) {
			_stream = stream;
			_closeStream = closeStream;
		}

		@Override
		public int read(byte[] buf, int count) {
			throw new RasterException(RasterExceptionCode.INVALID_STREAM);
		}

		@Override
		public void write(byte[] buf, int count) {
			try {
				_stream.write(buf, 0, count);
			} catch (IOException e) {
				throw new RasterException(RasterExceptionCode.FILE_WRITE);
			}
		}

		@Override
		public long seek(LeadSeekOrigin origin, long offset) {
			throw new RasterException(RasterExceptionCode.INVALID_STREAM);
		}

		@Override
		public boolean canRead() {
			return false;
		}

		@Override
		public boolean canSeek() {
			return false;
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
			try {
				_stream.flush();
				if (_closeStream)
					_stream.close();
			} catch (IOException e) {
				throw new RasterException(RasterExceptionCode.FILE_WRITE);
			}
		}

		@Override
		public void dispose() {
			close();
		}
	}
}
