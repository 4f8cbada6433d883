package belvira.examples;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import belvira.codecs.CodecsLoadByteOrder;
import belvira.codecs.RasterCodecs;
import belvira.document.writer.DocumentFormat;
import belvira.document.writer.DocumentWriter;
import belvira.ocr.OcrAutoPreprocessPageCommand;
import belvira.ocr.OcrDocument;
import belvira.ocr.OcrEngine;
import belvira.ocr.OcrEngineManager;
import belvira.ocr.OcrEngineType;
import belvira.ocr.OcrImageSharingMode;
import belvira.ocr.OcrPage;

/**
 * Reads an image file, recognizes it and saves the text in the format named on the command line
 * (Text, Pdf, Html, Rtf, Docx, Pub, Mob, Svg, AltoXml or Ltd). When the image file does not exist,
 * a sample page of two blocks of text, drawn in a machine font (DejaVu Sans), is written there first as a PNG.
 * Usage: OcrExample IMAGE_FILE FORMAT [OUTPUT_FILE]
 */
public class OcrExample {
	public static void main(String[] args) throws Exception {
		DocumentFormat format = null;
		for (DocumentFormat f : DocumentWriter.getSupportedFormats())
			if (args.length > 1 && (f.getName().equalsIgnoreCase(args[1]) || f.name().equalsIgnoreCase(args[1])))
				format = f;
		if (format == null) {
			System.err.println("Usage: OcrExample IMAGE_FILE FORMAT [OUTPUT_FILE]");
			System.exit(1);
			return;
		}
		File image = new File(args[0]);
		String output = args.length > 2 ? args[2] : "ocr-example." + DocumentWriter.getFormatFileExtension(format);

		RasterCodecs codecs = new RasterCodecs();
		if (!image.exists()) {
			BufferedImage sample = new BufferedImage(1000, 420, BufferedImage.TYPE_INT_RGB);
			Graphics2D g = sample.createGraphics();
			g.setColor(Color.WHITE);
			g.fillRect(0, 0, sample.getWidth(), sample.getHeight());
			g.setColor(Color.BLACK);
			g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
			g.setFont(new Font("DejaVu Sans", Font.PLAIN, 32));
			g.drawString("OCR example page", 40, 80);
			g.drawString("Read by the engine, saved as a document.", 40, 130);
			g.drawString("A second block: 42 words, 7 lines?", 40, 330);
			g.dispose();
			ImageIO.write(sample, "png", image);
			System.out.println("Wrote a sample page to " + image);
		}

		OcrEngine engine = OcrEngineManager.createEngine(OcrEngineType.LEAD);
		try {
			engine.startup(codecs, null, null, Files.createTempDirectory("ocr").toString());
			OcrPage page = engine.createPage(codecs.load(image.getPath(), 0, CodecsLoadByteOrder.BGR_OR_GRAY, 1, 1), OcrImageSharingMode.AUTO_DISPOSE);
			page.autoPreprocess(OcrAutoPreprocessPageCommand.ALL, null);
			page.autoZone(null);
			page.recognize(null);
			System.out.println("Recognized " + page.getZones().size() + " zone(s):");
			System.out.print(page.getText(-1));

			OcrDocument document = engine.getDocumentManager().createDocument();
			document.getPages().add(page);
			document.save(output, format, null);
			System.out.println("Saved " + format.getName() + " document to " + output);
			document.dispose();
		} finally {
			engine.dispose();
		}
	}
}
