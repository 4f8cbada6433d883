// Stand-in for the kernel's stream seek origins.
package belvira;

public enum LeadSeekOrigin {
	BEGIN,
	CURRENT,
	END
}
