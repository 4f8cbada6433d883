// Stand-in for the native heap that the kernel, the OCR engine and the document-writer engine share:
// a handle is a long from one counter, mapped to the Java object that stands for the native memory
// (a struct's fields, an engine, a page, a document, a bitmap). One table serves all three sides, so a
// handle made by one can be read by another.
package belvira.internal;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class HandleTable {
	private static final AtomicLong _next = new AtomicLong(0x1000);
	private static final ConcurrentHashMap<Long, Object> _objects = new ConcurrentHashMap<>();

	private HandleTable() {
	}

	/** Stores the object under a new handle and returns that handle (never 0). */
	public static long add(Object value) {
		long handle = _next.getAndIncrement();
		_objects.put(handle, value);
		return handle;
	}

	/** The object behind the handle, or null for 0 or a handle that is not (or no longer) in the table. */
	@SuppressWarnings("unchecked")
	public static <T> T get(long handle) {
		return handle == 0 ? null : (T) _objects.get(handle);
	}

	/** The object behind the handle when it is of the type asked, else null. */
	public static <T> T get(long handle, Class<T> type) {
		Object value = get(handle);
		return type.isInstance(value) ? type.cast(value) : null;
	}

	/** Puts another object behind an existing handle. */
	public static void replace(long handle, Object value) {
		if (handle != 0)
			_objects.put(handle, value);
	}

	/** Drops the handle; returns what it held, or null. */
	public static Object remove(long handle) {
		return handle == 0 ? null : _objects.remove(handle);
	}
}
