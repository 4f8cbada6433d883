// Stand-in for the kernel's platform helper. The libraries are Java here, so there is nothing to load
// and no library folder to use.
package belvira;

import java.util.Locale;

public final class Platform {
	private Platform() {
	}

	public static boolean isWindows() {
		return false;
	}

	public static boolean is64Bit() {
		String model = System.getProperty("sun.arch.data.model");
		if (model != null)
			return model.equals("64");
		return System.getProperty("os.arch", "").toLowerCase(Locale.ROOT).contains("64");
	}

	public static void setLibPath(String path) {
	}

	public static void loadLibrary(LTLibrary library) {
		if (library == null)
			throw new ArgumentNullException("library");
	}
}
