// Stand-in for the kernel's exception for a null argument (unchecked).
package belvira;

public class ArgumentNullException extends IllegalArgumentException {
	private static final long serialVersionUID = 1L;

	public ArgumentNullException(String paramName) {
		super("Value cannot be null. Parameter name: " + paramName);
	}
}
