// Stand-in for the kernel's licence check. It always refuses: no licence is ever set, and while none is
// set the kernel reports itself expired. There is no key that passes.
package belvira;

import java.io.InputStream;

public final class RasterSupport {
	// Stays false: the stand-in accepts no licence.
	private static volatile boolean _licenseSet;

	private RasterSupport() {
	}

	/** Offers a licence file and developer key; returns whether it was accepted (never, here). */
	public static boolean setLicense(InputStream licenseStream, String developerKey) {
		if (licenseStream == null)
			throw new ArgumentNullException("licenseStream");
		return _licenseSet;
	}

	/** True while no licence is set: the evaluation kernel has expired. */
	public static boolean isKernelExpired() {
		return !_licenseSet;
	}
}
