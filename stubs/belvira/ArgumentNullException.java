// Stand-in for the kernel's exception for a null argument (unchecked).
package belvira;

public class ArgumentNullException extends IllegalArgumentException {
	private static final long serialVersionUID = 1L;

	private final String _paramName;

	public ArgumentNullException(String paramName) {
		super("Value cannot be null. Parameter name: " + paramName);
		_paramName = paramName;
	}

	public String getParamName() {
		return _paramName;
	}
}
