// Stand-in for the kernel's string helpers.
package belvira.internal;

public final class StringHelper {
	private StringHelper() {
	}

	public static boolean isNullOrEmpty(String value) {
		return value == null || value.isEmpty();
	}

	/** Null-safe equality. */
	public static boolean compareStrings(String a, String b) {
		return a == null ? b == null : a.equals(b);
	}
}
