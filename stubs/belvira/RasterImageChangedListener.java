// Stand-in for the kernel's listener of RasterImage changes (RasterImage.onChanged raises it).
package belvira;

import java.util.EventListener;

public interface RasterImageChangedListener extends EventListener {
	void onImageChanged(RasterImageChangedEvent event);
}
