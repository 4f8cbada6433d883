// Stand-in for the kernel's SVG document interface: what a document-writer SVG page holds.
package belvira;

public interface ISvgDocument {
	/** The native handle of the document (a HandleTable handle); the document-writer engine reads the page from it. */
	long getHandle();
}
