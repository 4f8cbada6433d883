// Stand-in for the annotation engine's AnnFixedStateOperations: bits naming the view operations an object does not follow.
package belvira.annotations.engine;

public enum AnnFixedStateOperations {
	SCROLLING(1),
	ZOOMING(2),
	LENGTH_VALUE(4);

	private final int _value;

	AnnFixedStateOperations(int value) {
		_value = value;
	}

	public int getValue() {
		return _value;
	}
}
