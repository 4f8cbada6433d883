// Stand-in for the kernel's event raised when a RasterImage changes.
package belvira;

import java.util.EventObject;

public class RasterImageChangedEvent extends EventObject {
	private static final long serialVersionUID = 1L;

	public RasterImageChangedEvent(Object source, int flags) {
		super(source);
	}
}
