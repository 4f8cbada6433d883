package belvira.examples;

import java.io.File;

import belvira.RasterImage;
import belvira.document.writer.DocumentFormat;
import belvira.document.writer.DocumentWriter;
import belvira.document.writer.DocumentWriterRasterPage;
import belvira.document.writer.DocumentWriterSvgPage;
import belvira.internal.Bitmap;
import belvira.svg.SvgDocument;

/**
 * Writes a two-page document, a page of text and a page holding an image, in the format named on
 * the command line (Pdf, Text, Html, Rtf, Docx, Pub, Mob, Svg, AltoXml or Ltd), and prints its
 * progress.
 * Usage: DocumentWriterExample FORMAT [OUTPUT_FILE]
 */
public class DocumentWriterExample {
	public static void main(String[] args) {
		DocumentFormat format = null;
		for (DocumentFormat f : DocumentWriter.getSupportedFormats())
			if (args.length > 0 && (f.getName().equalsIgnoreCase(args[0]) || f.name().equalsIgnoreCase(args[0])))
				format = f;
		if (format == null) {
			StringBuilder names = new StringBuilder();
			for (DocumentFormat f : DocumentWriter.getSupportedFormats())
				names.append(' ').append(f.getName());
			System.err.println("Usage: DocumentWriterExample FORMAT [OUTPUT_FILE]\nFormats:" + names);
			System.exit(1);
			return;
		}
		String output = args.length > 1 ? args[1] : "example." + DocumentWriter.getFormatFileExtension(format);

		// Page 1: text on a letter-size page at 100 dpi.
		SvgDocument text = new SvgDocument(850, 1100, 100);
		text.addText(100, 100, 560, 36, "Document writer example");
		text.addText(100, 180, 600, 20, "This page holds text; the next page holds an image.");
		DocumentWriterSvgPage textPage = new DocumentWriterSvgPage();
		textPage.setSvgDocument(text);

		// Page 2: a colour gradient drawn here, 4 x 3 inches at 100 dpi.
		int width = 400, height = 300;
		int[] pixels = new int[width * height];
		for (int y = 0; y < height; y++)
			for (int x = 0; x < width; x++)
				pixels[y * width + x] = 0xFF000000 | (x * 255 / width) << 16 | (y * 255 / height) << 8 | 0x80;
		DocumentWriterRasterPage imagePage = new DocumentWriterRasterPage();
		imagePage.setImage(new RasterImage(new Bitmap(width, height, 24, 100, 100, pixels)));

		DocumentWriter writer = new DocumentWriter();
		writer.addProgressListener(e -> System.out.println("Writing: " + e.getPercentage() + "%"));
		writer.beginDocument(output, format);
		writer.addPage(textPage);
		writer.addPage(imagePage);
		writer.endDocument();
		System.out.println("Wrote " + DocumentWriter.getFormatFriendlyName(format) + " document " + new File(output).getAbsolutePath());
	}
}
