// Stand-in for the annotation engine's AnnSolidColorBrush: one colour, as an HTML colour string
// ("#AARRGGBB", "#RRGGBB", a colour name or "transparent").
package belvira.annotations.engine;

public class AnnSolidColorBrush extends AnnBrush {
	private String _color = "transparent";

	public AnnSolidColorBrush() {
	}

	public AnnSolidColorBrush(String color) {
		_color = color;
	}

	public String getColor() {
		return _color;
	}

	public void setColor(String value) {
		_color = value;
	}

	@Override
	public AnnSolidColorBrush clone() {
		return new AnnSolidColorBrush(_color);
	}
}
