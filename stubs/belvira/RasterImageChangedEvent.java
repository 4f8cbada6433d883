// Stand-in for the kernel's event raised when a RasterImage changes.
package belvira;

import java.util.EventObject;

public class RasterImageChangedEvent extends EventObject {
	private static final long serialVersionUID = 1L;

	private final int _flags;

	public RasterImageChangedEvent(Object source, int flags) {
		super(source);
		_flags = flags;
	}

	/** RasterImageChangedFlags bits. */
	public int getFlags() {
		return _flags;
	}
}
