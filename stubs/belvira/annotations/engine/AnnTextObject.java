// Stand-in for the annotation engine's AnnTextObject: text laid out inside its rectangle with a
// font, foreground and background brushes, alignment and padding.
package belvira.annotations.engine;

/**
 * Holds text-object state with fixed defaults: no text, 12-point Arial, black foreground, no
 * background, left and top alignment, zero padding; fonts are always supported.
 */
public class AnnTextObject extends AnnRectangleObject {
	private String _text;
	private AnnFont _font = new AnnFont("Arial", 12);
	private AnnBrush _textForeground = new AnnSolidColorBrush("black");
	private AnnBrush _textBackground;
	private AnnHorizontalAlignment _horizontalAlignment = AnnHorizontalAlignment.LEFT;
	private AnnVerticalAlignment _verticalAlignment = AnnVerticalAlignment.TOP;
	private AnnThickness _padding = new AnnThickness(0, 0, 0, 0);

	public AnnTextObject() {
		this(-8);
	}

	protected AnnTextObject(int id) {
		super(id);
	}

	public String getText() {
		return _text;
	}

	public void setText(String value) {
		_text = value;
	}

	public boolean getSupportsFont() {
		return true;
	}

	public AnnFont getFont() {
		return _font;
	}

	public AnnBrush getTextForeground() {
		return _textForeground;
	}

	public AnnBrush getTextBackground() {
		return _textBackground;
	}

	public AnnHorizontalAlignment getHorizontalAlignment() {
		return _horizontalAlignment;
	}

	public AnnVerticalAlignment getVerticalAlignment() {
		return _verticalAlignment;
	}

	public AnnThickness getPadding() {
		return _padding;
	}
}
