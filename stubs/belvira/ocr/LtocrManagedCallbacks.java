// Stand-in for the native OCR engine's managed-callback registry: the Java job objects that the
// engine reaches back into, by native job handle.
package belvira.ocr;

import java.util.concurrent.ConcurrentHashMap;

final class LtocrManagedCallbacks {
	final ConcurrentHashMap<Long, Object> jobs = new ConcurrentHashMap<>();
}
