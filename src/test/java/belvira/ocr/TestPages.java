package belvira.ocr;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import belvira.internal.Bitmap;

/** Pages for the tests: ordinary text in a machine font (DejaVu Sans), MICR lines in the engine's E-13B set, filled boxes. */
public final class TestPages {
	private TestPages() {
	}

	/** A white page (24 bits per pixel) of the size and resolution given. */
	public static Bitmap page(int width, int height, int dpi) {
		int[] pixels = new int[width * height];
		Arrays.fill(pixels, 0xFFFFFFFF);
		return new Bitmap(width, height, 24, dpi, dpi, pixels);
	}

	/**
	 * Draws lines of text in black DejaVu Sans, size pixels high, the first base line at (x, y) and each next one
	 * 1.5 sizes lower; the whole is turned clockwise by degrees about the page's centre.
	 */
	public static void text(Bitmap page, int x, int y, int size, double degrees, String... lines) {
		BufferedImage image = new BufferedImage(page.width, page.height, BufferedImage.TYPE_INT_RGB);
		image.setRGB(0, 0, page.width, page.height, page.pixels, 0, page.width);
		Graphics2D g = image.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		g.rotate(Math.toRadians(degrees), page.width / 2.0, page.height / 2.0);
		g.setColor(Color.BLACK);
		g.setFont(new Font("DejaVu Sans", Font.PLAIN, size));
		for (int i = 0; i < lines.length; i++)
			g.drawString(lines[i], x, y + i * size * 3 / 2);
		g.dispose();
		image.getRGB(0, 0, page.width, page.height, page.pixels, 0, page.width);
	}

	/** Draws a MICR line in black with the E-13B set of the app's MICR runtime file, its top-left corner at (x, y), scale pixels a grid unit. */
	public static void micr(Bitmap page, int x, int y, String line, int scale) throws IOException {
		OcrGlyphs set = OcrGlyphs.parse(new String(Files.readAllBytes(new File("src/main/assets/OCRRuntime/LEAD.Micr.bin").toPath()),
				StandardCharsets.UTF_8));
		int cx = x;
		for (int c : line.codePoints().toArray()) {
			for (int g = 0; g < set.codes.length; g++) {
				for (int i = 0; set.codes[g] == c && i < set.bits[g].length; i++) {
					if (set.bits[g][i])
						fill(page, cx + i % set.width * scale, y + i / set.width * scale, scale, scale, 0xFF000000);
				}
			}
			cx += set.pitch * scale;
		}
	}

	/** Fills a rectangle (clipped to the page) with a colour. */
	public static void fill(Bitmap page, int x, int y, int w, int h, int argb) {
		for (int py = Math.max(0, y); py < Math.min(page.height, y + h); py++) {
			for (int px = Math.max(0, x); px < Math.min(page.width, x + w); px++)
				page.setPixel(px, py, argb);
		}
	}
}
