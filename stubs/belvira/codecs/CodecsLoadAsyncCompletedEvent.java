// Stand-in for the codecs' event of a finished asynchronous load: the image, or the error.
package belvira.codecs;

import java.util.EventObject;

import belvira.ILeadStream;
import belvira.RasterImage;

public class CodecsLoadAsyncCompletedEvent extends EventObject {
	private static final long serialVersionUID = 1L;

	private final ILeadStream _stream;
	private final RasterImage _image;
	private final Exception _error;
	private final boolean _cancelled;
	private final Object _userState;

	CodecsLoadAsyncCompletedEvent(Object source, ILeadStream stream, RasterImage image, Exception error, boolean cancelled, Object userState) {
		super(source);
		_stream = stream;
		_image = image;
		_error = error;
		_cancelled = cancelled;
		_userState = userState;
	}

	public ILeadStream getStream() {
		return _stream;
	}

	public RasterImage getImage() {
		return _image;
	}

	public Exception getError() {
		return _error;
	}

	public boolean getCancelled() {
		return _cancelled;
	}

	public Object getUserState() {
		return _userState;
	}
}
