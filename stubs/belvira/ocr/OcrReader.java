// Stand-in for the native OCR engine's own reader of MICR lines: finds lines from rows of ink, cuts them into
// cells by the pitch that the line height gives and reads each cell as its nearest glyph of the E-13B set
// (OcrGlyphs); also the engine's OMR test (share of ink), its invert check, the deskew measure (the sharpest
// projection of the rows of ink) and the turning of a page. Text is read by Tesseract (TesseractReader).
package belvira.ocr;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import belvira.internal.Bitmap;
import belvira.internal.BitmapOps;

final class OcrReader {
	/** A character read: code, two guesses, confidences, ink bounds in page pixels, base line, spaces before it. */
	static final class Glyph {
		int code, guess1, guess2, confidence, guessConfidence1, guessConfidence2;
		int left, top, right, bottom, base, leadingSpaces, positions;
		float fontSize;
	}

	/** Darkness (0..255) of an area of a page, with its running sums. */
	private static final class Ink {
		final int x0, y0, w, h;
		final int[] dark;
		final long[] sum;

		Ink(Bitmap page, int x, int y, int width, int height) {
			x0 = Math.max(0, x);
			y0 = Math.max(0, y);
			w = Math.max(0, Math.min(page.width, x + width) - x0);
			h = Math.max(0, Math.min(page.height, y + height) - y0);
			dark = new int[w * h];
			sum = new long[(w + 1) * (h + 1)];
			for (int py = 0; py < h; py++) {
				long row = 0;
				for (int px = 0; px < w; px++) {
					int d = darkness(page.getPixel(x0 + px, y0 + py));
					dark[py * w + px] = d;
					row += d;
					sum[(py + 1) * (w + 1) + px + 1] = sum[py * (w + 1) + px + 1] + row;
				}
			}
		}

		boolean inked(int px, int py) {
			return dark[(py - y0) * w + px - x0] >= 128;
		}

		/** Mean darkness 0..1 of the page rectangle [l,r) x [t,b) (outside the area counts as white). */
		double mean(int l, int t, int r, int b) {
			int area = Math.max(1, (r - l) * (b - t));
			l = clamp(l - x0, w);
			r = clamp(r - x0, w);
			t = clamp(t - y0, h);
			b = clamp(b - y0, h);
			long s = sum[b * (w + 1) + r] - sum[t * (w + 1) + r] - sum[b * (w + 1) + l] + sum[t * (w + 1) + l];
			return s / 255.0 / area;
		}

		private static int clamp(int v, int max) {
			return v < 0 ? 0 : v > max ? max : v;
		}
	}

	private OcrReader() {
	}

	static int darkness(int argb) {
		return 255 - BitmapOps.gray(argb);
	}

	/** Share of inked pixels (0..1) in a rectangle of the page. */
	static double inkShare(Bitmap page, int x, int y, int width, int height) {
		Ink ink = new Ink(page, x, y, width, height);
		int n = 0;
		for (int d : ink.dark) {
			if (d >= 128)
				n++;
		}
		return ink.dark.length == 0 ? 0 : (double) n / ink.dark.length;
	}

	/** True when most of the page is dark (light ink on a dark ground). */
	static boolean isMostlyDark(Bitmap page) {
		return inkShare(page, 0, 0, page.width, page.height) > 0.5;
	}

	static void invert(Bitmap page) {
		for (int i = 0; i < page.pixels.length; i++)
			page.pixels[i] = (page.pixels[i] & 0xFF000000) | (~page.pixels[i] & 0xFFFFFF);
	}

	/** The lines of ink in an area: {left, top, right, bottom} in page pixels (right and bottom exclusive). */
	private static List<int[]> findLines(Ink ink) {
		List<int[]> bands = new ArrayList<>();
		int start = -1;
		for (int py = 0; py <= ink.h; py++) {
			boolean any = false;
			for (int px = 0; py < ink.h && px < ink.w && !any; px++)
				any = ink.dark[py * ink.w + px] >= 128;
			if (any && start < 0)
				start = py;
			else if (!any && start >= 0) {
				bands.add(new int[] { 0, ink.y0 + start, 0, ink.y0 + py });
				start = -1;
			}
		}
		// A band less than half as high as the highest (the dot of an i, a part of a colon) joins its nearest
		// neighbour when the gap is at most twice its height; whole lines never join.
		int highest = 0;
		for (int[] band : bands)
			highest = Math.max(highest, band[3] - band[1]);
		for (int i = 0; i < bands.size() && bands.size() > 1; i++) {
			int[] band = bands.get(i);
			int h = band[3] - band[1];
			int above = i > 0 ? band[1] - bands.get(i - 1)[3] : Integer.MAX_VALUE;
			int below = i + 1 < bands.size() ? bands.get(i + 1)[1] - band[3] : Integer.MAX_VALUE;
			if (2 * h >= highest || Math.min(above, below) > 2 * h)
				continue;
			int[] other = bands.get(above <= below ? i - 1 : i + 1);
			other[1] = Math.min(other[1], band[1]);
			other[3] = Math.max(other[3], band[3]);
			bands.remove(i--);
		}
		for (int[] band : bands) {
			band[0] = Integer.MAX_VALUE;
			for (int py = band[1]; py < band[3]; py++) {
				for (int px = ink.x0; px < ink.x0 + ink.w; px++) {
					if (ink.inked(px, py)) {
						band[0] = Math.min(band[0], px);
						band[2] = Math.max(band[2], px + 1);
					}
				}
			}
		}
		return bands;
	}

	/**
	 * The angle (degrees, clockwise) by which the page's rows of ink are turned: of the angles within ten degrees,
	 * the one whose projection of the ink onto rows is sharpest (the largest sum of squared row counts).
	 */
	static double skew(Bitmap page) {
		List<int[]> ink = new ArrayList<>();
		int step = (int) Math.max(1, Math.sqrt(page.pixels.length / 250000.0));
		for (int y = 0; y < page.height; y += step) {
			for (int x = 0; x < page.width; x += step) {
				if (darkness(page.getPixel(x, y)) >= 128)
					ink.add(new int[] { x, y });
			}
		}
		double best = 0;
		for (double range = 10, by = 0.5; by >= 0.1 - 1e-9; range = by, by /= 5) {
			double center = best, bestScore = -1;
			for (double a = center - range; a <= center + range + 1e-9; a += by) {
				double score = sharpness(ink, Math.toRadians(a), page.width + page.height, step);
				if (score > bestScore + 1e-9 || (Math.abs(score - bestScore) <= 1e-9 && Math.abs(a) < Math.abs(best))) {
					bestScore = score;
					best = a;
				}
			}
		}
		return Math.round(best * 10) / 10.0;
	}

	/** Sum of squared counts of the ink points per row, the rows turned by the angle. */
	private static double sharpness(List<int[]> ink, double radians, int size, int step) {
		long[] rows = new long[2 * size / step + 2];
		double cos = Math.cos(radians), sin = Math.sin(radians);
		for (int[] p : ink)
			rows[(int) Math.round((p[1] * cos - p[0] * sin + size) / step)]++;
		double sum = 0;
		for (long n : rows)
			sum += (double) n * n;
		return sum;
	}

	/** The page turned clockwise by the angle onto a white page that holds all of it (exactly, for quarter turns). */
	static Bitmap turn(Bitmap page, double degrees) {
		boolean quarter = degrees % 90 == 0;
		double radians = Math.toRadians(degrees), cos = Math.abs(Math.cos(radians)), sin = Math.abs(Math.sin(radians));
		int w = (int) Math.round(page.width * cos + page.height * sin), h = (int) Math.round(page.width * sin + page.height * cos);
		BufferedImage source = new BufferedImage(page.width, page.height, BufferedImage.TYPE_INT_RGB);
		source.setRGB(0, 0, page.width, page.height, page.pixels, 0, page.width);
		BufferedImage turned = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = turned.createGraphics();
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, w, h);
		g.setRenderingHint(RenderingHints.KEY_INTERPOLATION,
				quarter ? RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR : RenderingHints.VALUE_INTERPOLATION_BILINEAR);
		g.translate(w / 2.0, h / 2.0);
		g.transform(quarter ? AffineTransform.getQuadrantRotateInstance((int) (degrees / 90)) : AffineTransform.getRotateInstance(radians));
		g.translate(-page.width / 2.0, -page.height / 2.0);
		g.drawImage(source, 0, 0, null);
		g.dispose();
		int[] pixels = turned.getRGB(0, 0, w, h, null, 0, w);
		BitmapOps.reduceTo(pixels, page.bitsPerPixel);
		boolean swap = quarter && Math.floorMod((int) (degrees / 90), 2) == 1;
		Bitmap result = new Bitmap(w, h, page.bitsPerPixel, swap ? page.yResolution : page.xResolution, swap ? page.xResolution : page.yResolution, pixels);
		result.originalFormat = page.originalFormat;
		return result;
	}

	/**
	 * Reads an area of the page against a glyph set, line by line; dpi gives the font size in points.
	 * End-of-word and end-of-line flags are set; the caller adds end-of-zone.
	 */
	static List<Glyph> read(Bitmap page, int x, int y, int width, int height, OcrGlyphs set, int dpi) {
		Ink ink = new Ink(page, x, y, width, height);
		List<Glyph> result = new ArrayList<>();
		for (int[] line : findLines(ink)) {
			List<Glyph> read = readLine(ink, line, set, dpi);
			if (!read.isEmpty())
				read.get(read.size() - 1).positions |= DefineConstants.L_OcrCharacterPositions_EndOfLine;
			result.addAll(read);
		}
		return result;
	}

	/**
	 * Tries each way the line's ink can sit in the grid (the top and bottom rows that glyphs reach give the
	 * unit size, so the pitch; the first glyph's left column gives where cells start) and keeps the reading
	 * with the least distance per cell.
	 */
	private static List<Glyph> readLine(Ink ink, int[] line, OcrGlyphs set, int dpi) {
		boolean[] tops = new boolean[set.height], bottoms = new boolean[set.height];
		for (boolean[] g : set.bits) {
			int t = -1, b = -1;
			for (int i = 0; i < g.length; i++) {
				if (g[i]) {
					if (t < 0)
						t = i / set.width;
					b = i / set.width;
				}
			}
			if (t >= 0) {
				tops[t] = true;
				bottoms[b] = true;
			}
		}
		// Each candidate is first tried on a few cells; the best few are then read to the end of the line.
		List<double[]> candidates = new ArrayList<>();
		int inkHeight = line[3] - line[1];
		for (int rt = 0; rt < set.height; rt++) {
			for (int rb = set.height - 1; rb >= rt; rb--) {
				double unit = (double) inkHeight / (rb - rt + 1);
				if (!tops[rt] || !bottoms[rb] || unit < 0.75)
					continue;
				for (int c = 0; c < set.width; c++) {
					double[] cost = new double[1];
					readCells(ink, line, set, unit, line[0] - c * unit, line[1] - rt * unit, dpi, cost, 4);
					candidates.add(new double[] { cost[0], unit, line[0] - c * unit, line[1] - rt * unit, candidates.size() });
				}
			}
		}
		candidates.sort((p, q) -> p[0] != q[0] ? Double.compare(p[0], q[0]) : Double.compare(p[4], q[4]));
		double bestCost = Double.MAX_VALUE;
		List<Glyph> best = new ArrayList<>();
		for (int i = 0; i < Math.min(4, candidates.size()); i++) {
			double[] cand = candidates.get(i), cost = new double[1];
			List<Glyph> read = readCells(ink, line, set, cand[1], cand[2], cand[3], dpi, cost, Integer.MAX_VALUE);
			if (cost[0] < bestCost - 1e-9) {
				bestCost = cost[0];
				best = read;
			}
		}
		return best;
	}

	/**
	 * Reads cells from x0 on; each inked cell may shift by up to about half a unit to follow the ink, and the
	 * next cell starts one pitch after where it was read. cost gets the mean distance per inked cell.
	 */
	private static List<Glyph> readCells(Ink ink, int[] line, OcrGlyphs set, double unit, double x0, double y0, int dpi,
			double[] cost, int maxInked) {
		List<Glyph> glyphs = new ArrayList<>();
		double cellWidth = set.pitch * unit;
		double[] v = new double[set.pitch * set.height];
		int spaces = 0, inked = 0, maxShift = (int) Math.max(1, Math.round(unit * 0.6));
		double total = 0;
		Glyph previous = null;
		for (double pos = x0; pos < line[2] - 1e-9 && inked < maxInked; pos += cellWidth) {
			double least = sample(ink, set, unit, pos, y0, v);
			for (int d = -maxShift; d <= maxShift && least >= 0.25; d++)
				least = Math.min(least, sample(ink, set, unit, pos + d, y0, v));
			if (least < 0.25) {
				spaces++;
				if (previous != null)
					previous.positions |= DefineConstants.L_OcrCharacterPositions_EndOfWord;
				previous = null;
				continue;
			}
			// Nearest glyphs by the squared distance of the cell's units to the glyph's bits, over the shifts.
			int[] order = null;
			double[] dist = null;
			int shift = 0;
			for (int i = 0; i <= 2 * maxShift; i++) {
				int d = (i + 1) / 2 * (i % 2 == 0 ? 1 : -1);
				sample(ink, set, unit, pos + d, y0, v);
				int[] o = { -1, -1, -1 };
				double[] e = { Double.MAX_VALUE, Double.MAX_VALUE, Double.MAX_VALUE };
				nearest(set, v, o, e);
				if (dist == null || e[0] < dist[0] - 1e-9) {
					order = o;
					dist = e;
					shift = d;
				}
			}
			pos += shift;
			total += dist[0];
			inked++;
			Glyph glyph = new Glyph();
			glyph.code = set.codes[order[0]];
			glyph.guess1 = order[1] < 0 ? glyph.code : set.codes[order[1]];
			glyph.guess2 = order[2] < 0 ? glyph.guess1 : set.codes[order[2]];
			glyph.confidence = confidence(dist[0], set.bits[order[0]]);
			glyph.guessConfidence1 = order[1] < 0 ? 0 : confidence(dist[1], set.bits[order[1]]);
			glyph.guessConfidence2 = order[2] < 0 ? 0 : confidence(dist[2], set.bits[order[2]]);
			glyph.leadingSpaces = previous == null && !glyphs.isEmpty() ? Math.min(255, spaces) : 0;
			spaces = 0;
			int cl = (int) Math.round(pos), cr = (int) Math.round(pos + cellWidth);
			int ct = (int) Math.round(y0), cb = (int) Math.round(y0 + set.height * unit);
			glyph.left = Integer.MAX_VALUE;
			glyph.top = Integer.MAX_VALUE;
			for (int py = Math.max(ct, ink.y0); py < Math.min(cb, ink.y0 + ink.h); py++) {
				for (int px = Math.max(cl, ink.x0); px < Math.min(cr, ink.x0 + ink.w); px++) {
					if (ink.inked(px, py)) {
						glyph.left = Math.min(glyph.left, px);
						glyph.top = Math.min(glyph.top, py);
						glyph.right = Math.max(glyph.right, px + 1);
						glyph.bottom = Math.max(glyph.bottom, py + 1);
					}
				}
			}
			if (glyph.left == Integer.MAX_VALUE) {
				glyph.left = cl;
				glyph.top = ct;
				glyph.right = cr;
				glyph.bottom = cb;
			}
			glyph.base = (int) Math.round(y0 + (set.baseRow + 1) * unit);
			glyph.fontSize = (float) (set.height * unit * 72.0 / (dpi > 0 ? dpi : 300));
			glyphs.add(glyph);
			previous = glyph;
		}
		if (previous != null)
			previous.positions |= DefineConstants.L_OcrCharacterPositions_EndOfWord;
		cost[0] = inked == 0 ? Double.MAX_VALUE : total / inked;
		return glyphs;
	}

	/** Mean darkness of each grid unit of the cell at (x0, y0) into v; returns their sum. */
	private static double sample(Ink ink, OcrGlyphs set, double unit, double x0, double y0, double[] v) {
		double sum = 0;
		for (int gy = 0; gy < set.height; gy++) {
			int t = (int) Math.round(y0 + gy * unit), b = (int) Math.round(y0 + (gy + 1) * unit);
			for (int gx = 0; gx < set.pitch; gx++) {
				int l = (int) Math.round(x0 + gx * unit), r = (int) Math.round(x0 + (gx + 1) * unit);
				v[gy * set.pitch + gx] = ink.mean(l, t, Math.max(r, l + 1), Math.max(b, t + 1));
				sum += v[gy * set.pitch + gx];
			}
		}
		return sum;
	}

	/** The three nearest glyphs (indices into the set, -1 for none) and their distances, nearest first. */
	private static void nearest(OcrGlyphs set, double[] v, int[] order, double[] dist) {
		for (int g = 0; g < set.bits.length; g++) {
			double d = 0;
			for (int gy = 0; gy < set.height && d < dist[2]; gy++) {
				for (int gx = 0; gx < set.pitch; gx++) {
					double e = v[gy * set.pitch + gx] - (gx < set.width && set.bits[g][gy * set.width + gx] ? 1 : 0);
					d += e * e;
				}
			}
			for (int i = 0; i < 3; i++) {
				if (d < dist[i]) {
					System.arraycopy(dist, i, dist, i + 1, 2 - i);
					System.arraycopy(order, i, order, i + 1, 2 - i);
					dist[i] = d;
					order[i] = g;
					break;
				}
			}
		}
	}

	/** 100 for an exact match, less by the distance against the glyph's own ink. */
	private static int confidence(double distance, boolean[] bits) {
		int n = 0;
		for (boolean b : bits) {
			if (b)
				n++;
		}
		return (int) Math.max(0, Math.round(100 * (1 - distance / Math.max(1, n))));
	}
}
