// Stand-in for the codecs' byte order of loaded pixels. Pixels are kept as ARGB words here, so the order
// does not change them; "or gray" keeps gray images gray.
package belvira.codecs;

public enum CodecsLoadByteOrder {
	BGR_OR_GRAY
}
