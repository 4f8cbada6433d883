// Stand-in for the drawing library's DrwFont: a font made by a DrwEngine (a Java 2D font at a pixel
// size).
package belvira.drawing.internal;

import java.awt.Font;

public class DrwFont {
	final Font _font;

	DrwFont(Font font) {
		_font = font;
	}
}
