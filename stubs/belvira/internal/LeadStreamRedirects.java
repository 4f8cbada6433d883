// Stand-in for the kernel's stream redirection used around single native saves: while started, the
// stream is the active redirected stream that native code reaches under the file name "Stream"
// (see RasterStreamRedirects.getActiveStream).
package belvira.internal;

import belvira.ArgumentNullException;
import belvira.ILeadStream;
import belvira.RasterException;
import belvira.RasterExceptionCode;

public class LeadStreamRedirects {
	private final ILeadStream _stream;
	private final boolean _write;
	private boolean _started;

	/** write: the native side writes to the stream (else it reads from it). */
	public LeadStreamRedirects(ILeadStream stream, boolean write) {
		if (stream == null)
			throw new ArgumentNullException("stream");
		_stream = stream;
		_write = write;
	}

	public void start() {
		if (_started)
			return;
		if (_write ? !_stream.canWrite() : !_stream.canRead())
			throw new RasterException(RasterExceptionCode.INVALID_STREAM);
		RasterStreamRedirects.push(_stream);
		_started = true;
	}

	public void dispose() {
		if (_started) {
			RasterStreamRedirects.pop(_stream);
			_started = false;
		}
	}
}
