// Part of the OCR engine stand-in: hands the reading of text on to Tesseract (Debian's tesseract-ocr, run
// as the `tesseract` program with its English `eng` and orientation `osd` data). An area of a page goes to
// it as a temporary PNG; its hOCR output (with character boxes) comes back as the engine's characters and
// text blocks, in page pixels. Its orientation detection gives the page's rotation.
package belvira.ocr;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import belvira.internal.Bitmap;

final class TesseractReader {
	/** White border around an area, so that ink at its edges reads like ink inside it. */
	private static final int MARGIN = 10;
	private static final Pattern ROTATE = Pattern.compile("Rotate: (\\d+)");
	private static final Pattern CONFIDENCE = Pattern.compile("Orientation confidence: ([\\d.]+)");

	/** What Tesseract read in an area: its characters (word and line ends flagged) and its text blocks {left, top, right, bottom}. */
	static final class Result {
		final List<OcrReader.Glyph> glyphs = new ArrayList<>();
		final List<int[]> blocks = new ArrayList<>();
	}

	private TesseractReader() {
	}

	/**
	 * Reads an area of the page: as one block of text (a zone), or with Tesseract's own layout analysis
	 * (the whole page, for its blocks). dpi gives the font size in points.
	 */
	static Result read(Bitmap page, int x, int y, int width, int height, boolean oneBlock, int dpi) throws IOException {
		String hocr = run(page, x, y, width, height, dpi, "--psm", oneBlock ? "6" : "3", "-l", "eng", "-c", "hocr_char_boxes=1", "hocr");
		NodeList all;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			all = factory.newDocumentBuilder().parse(new ByteArrayInputStream(hocr.getBytes("UTF-8"))).getElementsByTagName("*");
		} catch (Exception e) {
			throw new IOException("tesseract gave no hOCR", e);
		}
		// Elements come in document order: a block holds lines, a line words, a word its characters.
		Result result = new Result();
		int dx = x - MARGIN, dy = y - MARGIN;
		int[] block = null, lineBox = null;
		double[] baseline = null;
		double lineSize = 0;
		int wordConfidence = 0;
		OcrReader.Glyph last = null;
		for (int i = 0; i < all.getLength(); i++) {
			Element e = (Element) all.item(i);
			String type = e.getAttribute("class");
			Map<String, double[]> title = title(e.getAttribute("title"));
			double[] box = title.get(type.equals("ocrx_cinfo") ? "x_bboxes" : "bbox");
			if (type.equals("ocr_carea"))
				block = new int[] { (int) box[0] + dx, (int) box[1] + dy, (int) box[2] + dx, (int) box[3] + dy };
			else if (type.equals("ocr_line") || type.equals("ocr_header") || type.equals("ocr_caption") || type.equals("ocr_textfloat")) {
				if (last != null)
					last.positions |= DefineConstants.L_OcrCharacterPositions_EndOfLine | DefineConstants.L_OcrCharacterPositions_EndOfWord;
				last = null;
				lineBox = new int[] { (int) box[0], (int) box[3] };
				baseline = title.getOrDefault("baseline", new double[] { 0, 0 });
				// The line's text size (Tesseract's measure of its box height), else the box height itself.
				lineSize = title.containsKey("x_size") ? title.get("x_size")[0] : box[3] - box[1];
			} else if (type.equals("ocrx_word")) {
				if (last != null)
					last.positions |= DefineConstants.L_OcrCharacterPositions_EndOfWord;
				last = null;
				wordConfidence = title.containsKey("x_wconf") ? (int) title.get("x_wconf")[0] : 0;
			} else if (type.equals("ocrx_cinfo") && box != null && lineBox != null) {
				// A block counts once a character is read in it.
				if (block != null)
					result.blocks.add(block);
				block = null;
				int confidence = title.containsKey("x_conf") ? (int) Math.round(title.get("x_conf")[0]) : wordConfidence;
				for (int code : e.getTextContent().trim().codePoints().toArray()) {
					OcrReader.Glyph g = new OcrReader.Glyph();
					g.code = g.guess1 = g.guess2 = code;
					g.confidence = confidence;
					g.left = (int) box[0] + dx;
					g.top = (int) box[1] + dy;
					g.right = (int) box[2] + dx;
					g.bottom = (int) box[3] + dy;
					// hOCR's baseline: slope and offset from the bottom-left corner of the line's box.
					g.base = (int) Math.round(lineBox[1] + baseline[1] + baseline[0] * ((box[0] + box[2]) / 2 - lineBox[0])) + dy;
					g.fontSize = (float) (lineSize * 72.0 / (dpi > 0 ? dpi : 300));
					result.glyphs.add(g);
					last = g;
				}
			}
		}
		if (last != null)
			last.positions |= DefineConstants.L_OcrCharacterPositions_EndOfLine | DefineConstants.L_OcrCharacterPositions_EndOfWord;
		return result;
	}

	/**
	 * The page's orientation by Tesseract's orientation detection: {degrees to turn it clockwise to be upright,
	 * confidence 0..100}; {0, 0} where it finds too little text to tell (it then prints no answer).
	 */
	static int[] orientation(Bitmap page, int dpi) throws IOException {
		String osd = run(page, 0, 0, page.width, page.height, dpi, "--psm", "0");
		Matcher rotate = ROTATE.matcher(osd), confidence = CONFIDENCE.matcher(osd);
		if (!rotate.find())
			return new int[] { 0, 0 };
		// Tesseract's orientation confidence is a score (about 2 on clean text): ten times it, at most 100.
		int sure = confidence.find() ? (int) Math.min(100, Math.round(Double.parseDouble(confidence.group(1)) * 10)) : 0;
		return new int[] { Integer.parseInt(rotate.group(1)) % 360, sure };
	}

	/** Runs tesseract on a copy of the area, with a white margin, and gives what it prints (nothing where it fails). */
	private static String run(Bitmap page, int x, int y, int width, int height, int dpi, String... options) throws IOException {
		BufferedImage image = new BufferedImage(width + 2 * MARGIN, height + 2 * MARGIN, BufferedImage.TYPE_INT_RGB);
		for (int py = 0; py < image.getHeight(); py++) {
			for (int px = 0; px < image.getWidth(); px++) {
				int sx = x + px - MARGIN, sy = y + py - MARGIN;
				boolean inside = px >= MARGIN && py >= MARGIN && px < MARGIN + width && py < MARGIN + height
						&& sx >= 0 && sy >= 0 && sx < page.width && sy < page.height;
				image.setRGB(px, py, inside ? page.getPixel(sx, sy) : 0xFFFFFFFF);
			}
		}
		File png = File.createTempFile("ocr-area", ".png");
		try {
			ImageIO.write(image, "png", png);
			List<String> command = new ArrayList<>(List.of("tesseract", png.getPath(), "stdout", "--dpi", String.valueOf(dpi > 0 ? dpi : 300)));
			command.addAll(List.of(options));
			Process process = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.DISCARD).start();
			String out = new String(process.getInputStream().readAllBytes(), "UTF-8");
			process.waitFor();
			return out;
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			throw new IOException(e);
		} finally {
			png.delete();
		}
	}

	/** An hOCR title: "key v1 v2 ...; key ..." as numbers per key. */
	private static Map<String, double[]> title(String title) {
		Map<String, double[]> result = new HashMap<>();
		for (String part : title.split(";")) {
			String[] words = part.trim().split("\\s+");
			double[] values = new double[words.length - 1];
			try {
				for (int i = 1; i < words.length; i++)
					values[i - 1] = Double.parseDouble(words[i]);
			} catch (NumberFormatException e) {
				continue;
			}
			result.put(words[0], values);
		}
		return result;
	}
}
