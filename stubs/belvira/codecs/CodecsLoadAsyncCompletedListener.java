// Stand-in for the codecs' listener of finished asynchronous loads.
package belvira.codecs;

import java.util.EventListener;

public interface CodecsLoadAsyncCompletedListener extends EventListener {
	void onLoadAsyncCompleted(CodecsLoadAsyncCompletedEvent event);
}
