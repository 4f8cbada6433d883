// Stand-in for the kernel's exception for a call made in the wrong state (unchecked). It has one
// single-argument constructor only, so that `new InvalidOperationException(null)` stays unambiguous.
package belvira;

public class InvalidOperationException extends IllegalStateException {
	private static final long serialVersionUID = 1L;

	public InvalidOperationException(String message) {
		super(message);
	}
}
