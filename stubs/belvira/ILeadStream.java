// Stand-in for the kernel's stream interface, which images and documents are read from and written to.
package belvira;

public interface ILeadStream {
	/** Reads up to count bytes into buf; returns the number read, 0 or less at the end. */
	int read(byte[] buf, int count);

	void write(byte[] buf, int count);

	/** Moves to offset from origin; returns the new position. */
	long seek(LeadSeekOrigin origin, long offset);

	boolean canRead();

	boolean canSeek();

	boolean canWrite();

	/** The file behind the stream, or null when it has none. */
	String getFileName();

	void close();

	void dispose();
}
