// Stand-in for the kernel's exception for an argument out of its range (unchecked).
package belvira;

public class ArgumentOutOfRangeException extends IllegalArgumentException {
	private static final long serialVersionUID = 1L;

	public ArgumentOutOfRangeException(String paramName, Object actualValue, String message) {
		super((message != null ? message : "Value out of range") + ". Parameter name: " + paramName + ", actual value: " + actualValue);
	}
}
