// Stand-in for the kernel's platform helper. The libraries are Java here, so "loading" one records it;
// the library folder is only recorded.
package belvira;

import java.util.EnumSet;
import java.util.Locale;

public final class Platform {
	private static volatile String _libPath;
	private static final EnumSet<LTLibrary> _loaded = EnumSet.noneOf(LTLibrary.class);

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
		_libPath = path;
	}

	public static void loadLibrary(LTLibrary library) {
		if (library == null)
			throw new ArgumentNullException("library");
		synchronized (_loaded) {
			_loaded.add(library);
		}
	}
}
