// Stand-in for the codecs' event of a finished asynchronous load: the image, or the error.
package belvira.codecs;

import java.util.EventObject;

import belvira.RasterImage;

public class CodecsLoadAsyncCompletedEvent extends EventObject {
	private static final long serialVersionUID = 1L;

	private final RasterImage _image;
	private final Exception _error;
	private final boolean _cancelled;

	CodecsLoadAsyncCompletedEvent(Object source, RasterImage image, Exception error, boolean cancelled) {
		super(source);
		_image = image;
		_error = error;
		_cancelled = cancelled;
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
}
