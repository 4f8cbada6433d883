// Stand-in for the annotation engine's AnnLabel: a text label of an object (ruler lengths, angles)
// anchored at a container position plus an offset, optionally kept inside a rectangle.
package belvira.annotations.engine;

import belvira.LeadPointD;
import belvira.LeadRectD;

public class AnnLabel {
	private AnnFont _font = new AnnFont("Arial", 10);
	private boolean _visible = true;
	private String _text = "";
	private LeadPointD _originalPosition = new LeadPointD(0, 0);
	private LeadPointD _offset = new LeadPointD(0, 0);
	private int _restrictionMode = AnnLabelRestriction.NONE.getValue();
	private LeadRectD _restrictionRectangle = new LeadRectD(0, 0, 0, 0);
	private AnnBrush _background;
	private AnnBrush _foreground = new AnnSolidColorBrush("black");

	public AnnFont getFont() {
		return _font;
	}

	public boolean isVisible() {
		return _visible;
	}

	public String getText() {
		return _text;
	}

	public void setText(String value) {
		_text = value;
	}

	public LeadPointD getOriginalPosition() {
		return _originalPosition;
	}

	public void setOriginalPosition(LeadPointD value) {
		_originalPosition = value;
	}

	public LeadPointD getOffset() {
		return _offset;
	}

	public void setOffset(LeadPointD value) {
		_offset = value;
	}

	/** Bits of AnnLabelRestriction. */
	public int getRestrictionMode() {
		return _restrictionMode;
	}

	public LeadRectD getRestrictionRectangle() {
		return _restrictionRectangle;
	}

	public void setRestrictionRectangle(LeadRectD value) {
		_restrictionRectangle = value;
	}

	public AnnBrush getBackground() {
		return _background;
	}

	public AnnBrush getForeground() {
		return _foreground;
	}
}
