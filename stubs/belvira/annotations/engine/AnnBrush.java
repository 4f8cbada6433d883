// Stand-in for the annotation engine's AnnBrush: the base of the brushes that fill and stroke.
package belvira.annotations.engine;

public abstract class AnnBrush {
	@Override
	public abstract AnnBrush clone();
}
