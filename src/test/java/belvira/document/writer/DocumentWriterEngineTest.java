/*
 * Exercises the document writer end to end. Each test builds pages, writes them with
 * beginDocument, addPage or insertPage and endDocument, then reads the file back with PDFBox, a
 * ZIP reader, an XML parser or the raw bytes. The tests cover text order in every supported
 * format, page insertion with text options, appending and converting LTD files, progress events
 * with cancellation, and conversion between editable formats.
 */
package belvira.document.writer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipFile;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import belvira.InvalidOperationException;
import belvira.RasterImage;
import belvira.internal.Bitmap;
import belvira.svg.SvgDocument;

public class DocumentWriterEngineTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private static DocumentWriterSvgPage svgPage(String... lines) {
		SvgDocument svg = new SvgDocument(850, 1100, 100);
		for (int i = 0; i < lines.length; i++)
			svg.addText(100, 100 + 40 * i, 20 * lines[i].length(), 24, lines[i]);
		DocumentWriterSvgPage page = new DocumentWriterSvgPage();
		page.setSvgDocument(svg);
		return page;
	}

	private static DocumentWriterRasterPage rasterPage() {
		int[] pixels = new int[64 * 48];
		for (int i = 0; i < pixels.length; i++)
			pixels[i] = 0xFF000000 | (i * 2654435761L > 0 ? 0x336699 : 0xCC9933);
		DocumentWriterRasterPage page = new DocumentWriterRasterPage();
		page.setImage(new RasterImage(new Bitmap(64, 48, 24, 96, 96, pixels)));
		return page;
	}

	private File write(DocumentWriter writer, DocumentFormat format, DocumentWriterPage... pages) throws Exception {
		// tmp.newFile creates the file, but the index is counted before that, so each call gets
		// the next number.
		File file = tmp.newFile("doc" + tmp.getRoot().list().length + "." + DocumentWriter.getFormatFileExtension(format));
		writer.beginDocument(file.getPath(), format);
		for (DocumentWriterPage page : pages)
			writer.addPage(page);
		writer.endDocument();
		return file;
	}

	private static String pdfText(File file) throws Exception {
		try (PDDocument pdf = Loader.loadPDF(file)) {
			return pdf.getNumberOfPages() + ":" + new PDFTextStripper().getText(pdf);
		}
	}

	private static String zipText(File file, String entry) throws Exception {
		try (ZipFile zip = new ZipFile(file)) {
			return new String(zip.getInputStream(zip.getEntry(entry)).readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/** Each supported format, written from an SVG page and a raster page, opens in its own reader and holds the page text. */
	@Test
	public void everyFormatHoldsThePageText() throws Exception {
		// Every format from getSupportedFormats is written, so a format without its own case below
		// is checked as raw UTF-8 text.
		for (DocumentFormat format : DocumentWriter.getSupportedFormats()) {
			File file = write(new DocumentWriter(), format, svgPage("Alpha Beta", "Gamma"), rasterPage());
			String raw = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), text;
			switch (format) {
			case PDF:
				text = pdfText(file);
				// Two pages in, two pages out: "2:" is the page count that pdfText puts in front.
				assertTrue(text.startsWith("2:"));
				break;
			case DOCX:
				text = zipText(file, "word/document.xml");
				break;
			case PUB:
				// Each page is read from its own XHTML entry, and the raster page must refer to
				// image1.png.
				text = zipText(file, "OEBPS/page1.xhtml") + zipText(file, "OEBPS/page2.xhtml");
				assertTrue(text.contains("<img src=\"image1.png\""));
				break;
			case SVG:
			case HTML:
				text = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file).getDocumentElement().getTextContent();
				// The raster page is embedded inline as a base64 PNG data URI.
				assertTrue(raw.contains("data:image/png;base64,"));
				break;
			case ALTO_XML:
				DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file);
				// Replaces everything up to each CONTENT value, plus the rest of that tag, with
				// the value and a space; for example two elements with CONTENT="Alpha" and
				// CONTENT="Beta" leave "Alpha Beta ".
				text = raw.replaceAll("(?s).*?CONTENT=\"([^\"]*)\"[^<]*(?=<|$)", "$1 ");
				// The raster page must appear as physical image number 2.
				assertTrue(raw.contains("PHYSICAL_IMG_NR=\"2\""));
				break;
			case MOB:
				text = raw;
				break;
			case LTD:
				// LTD is not read directly: it is converted to a TEXT file next to it, which is
				// read as ISO-8859-1.
				File txt = new File(file.getPath() + ".txt");
				new DocumentWriter().convert(file.getPath(), txt.getPath(), DocumentFormat.TEXT);
				text = new String(Files.readAllBytes(txt.toPath()), StandardCharsets.ISO_8859_1);
				break;
			default:
				text = raw;
			}
			// Collapsing whitespace lets "Alpha Beta" match even where a format splits words with
			// line breaks or several spaces.
			text = text.replaceAll("\\s+", " ");
			// Gamma must come after Alpha Beta, so line order is checked and not just presence.
			assertTrue(format + ": " + text, text.indexOf("Alpha Beta") >= 0 && text.indexOf("Gamma") > text.indexOf("Alpha Beta"));
		}
	}

	@Test
	public void insertedPageComesFirstAndOptionsReachTheFile() throws Exception {
		DocumentWriter writer = new DocumentWriter();
		// The options are changed in place and no setOptions follows, so the writer must hand back
		// its own instance for these settings to apply.
		TextDocumentOptions text = (TextDocumentOptions) writer.getOptions(DocumentFormat.TEXT);
		text.setDocumentType(TextDocumentType.UNICODE);
		text.setAddPageBreak(true);
		text.setAddPageNumber(true);
		File file = tmp.newFile("inserted.txt");
		writer.beginDocument(file.getPath(), DocumentFormat.TEXT);
		writer.addPage(svgPage("Second"));
		// Although it is added second, the page inserted at index 1 must come out ahead of
		// "Second".
		writer.insertPage(svgPage("First"), 1);
		writer.endDocument();
		byte[] data = Files.readAllBytes(file.toPath());
		// UNICODE output starts with FF FE, the UTF-16 little-endian byte order mark, so the rest
		// is decoded as UTF_16LE from offset 2.
		assertArrayEquals(new byte[] { (byte) 0xFF, (byte) 0xFE }, new byte[] { data[0], data[1] });
		String s = new String(data, 2, data.length - 2, StandardCharsets.UTF_16LE);
		// Page numbers appear as "- n -" and a form feed separates the pages.
		assertTrue(s, s.matches("(?s)First.*- 1 -.*\f.*Second.*- 2 -.*"));
	}

	@Test
	public void ltdFilesConvertAndAppend() throws Exception {
		File target = write(new DocumentWriter(), DocumentFormat.LTD, svgPage("One"));
		File more = write(new DocumentWriter(), DocumentFormat.LTD, svgPage("Two"), rasterPage());
		DocumentWriter writer = new DocumentWriter();
		// Appends more's two pages to target's one, giving the three pages the PDF check expects.
		writer.appendLtd(more.getPath(), target.getPath());
		File pdf = new File(tmp.getRoot(), "appended.pdf");
		writer.convert(target.getPath(), pdf.getPath(), DocumentFormat.PDF);
		// The optional space allows trailing whitespace after Two; the raster page must add no
		// text.
		assertTrue(pdfText(pdf).replaceAll("\\s+", " ").matches("3:One Two ?"));
	}

	@Test
	public void progressRisesAndCancelStopsTheDocument() throws Exception {
		List<Integer> seen = new ArrayList<>();
		DocumentWriter writer = new DocumentWriter();
		writer.addProgressListener(e -> seen.add(e.getPercentage()));
		File done = write(writer, DocumentFormat.PDF, svgPage("a"), svgPage("b"), svgPage("c"), svgPage("d"));
		// With four pages, progress is reported once per page as 25, 50, 75 and 100.
		assertEquals(List.of(25, 50, 75, 100), seen);
		assertTrue(done.length() > 0);

		seen.clear();
		DocumentWriter cancelled = new DocumentWriter();
		cancelled.addProgressListener(e -> {
			seen.add(e.getPercentage());
			// Cancellation is requested from 50 on, so no event after 50 arrives and no output
			// file is left.
			e.setCancel(e.getPercentage() >= 50);
		});
		File stopped = write(cancelled, DocumentFormat.TEXT, svgPage("a"), svgPage("b"), svgPage("c"), svgPage("d"));
		assertEquals(List.of(25, 50), seen);
		assertFalse(stopped.exists());
	}

	@Test
	public void editableDocumentsConvert() throws Exception {
		File rtf = write(new DocumentWriter(), DocumentFormat.RTF, svgPage("Caf\u00e9 {braces}", "line two"), svgPage("next page"));
		File docx = new File(tmp.getRoot(), "converted.docx"), txt = new File(tmp.getRoot(), "converted.txt");
		DocumentWriter.internalConvertEditableDocument(rtf.getPath(), docx.getPath(), DocumentFormat.DOCX);
		DocumentWriter.internalConvertEditableDocument(docx.getPath(), txt.getPath(), DocumentFormat.TEXT);
		String text = new String(Files.readAllBytes(txt.toPath()), "windows-1252");
		assertTrue(text, text.replaceAll("\\s+", " ").contains("Caf\u00e9 {braces} line two next page"));
		try {
			DocumentWriter.internalConvertEditableDocument(rtf.getPath(), txt.getPath(), DocumentFormat.PDF);
			fail();
		} catch (InvalidOperationException expected) {
		}
	}
}
