// Stand-in for the annotation engine's AnnLabelRestriction: how a label is kept in place (bits; NONE means free).
package belvira.annotations.engine;

public enum AnnLabelRestriction {
	NONE(0),
	RESTRICT_TO_OBJECT_BOUNDS(1);

	private final int _value;

	AnnLabelRestriction(int value) {
		_value = value;
	}

	public int getValue() {
		return _value;
	}
}
