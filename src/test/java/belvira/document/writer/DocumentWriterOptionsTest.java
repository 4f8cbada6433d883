/*
 * Tests the options side of the document writer: supported formats with their extensions and
 * names, per-format option objects with cloning and replacement, conversion of PDF options into
 * the native DOCWRTPDFOPTIONS struct, saving and loading options as XML, and refusal of
 * unsupported formats, wrong option types, null arguments and calls without an open document.
 */
package belvira.document.writer;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.AbstractMap;
import java.util.Arrays;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import belvira.ArgumentNullException;
import belvira.ArgumentOutOfRangeException;
import belvira.InvalidOperationException;
import belvira.RasterException;
import belvira.RasterExceptionCode;

import zenvitec.DOCWRTPDFAUTOBOOKMARK;
import zenvitec.DOCWRTPDFOPTIONS;
import zenvitec.zenvitec_2;

public class DocumentWriterOptionsTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void formatsExtensionsAndNamesListAsTheCodeSays() {
		// The expected list is in the order getSupportedFormats returns, and it leaves out XPS and
		// USER.
		assertEquals(Arrays.asList(DocumentFormat.LTD, DocumentFormat.PDF, DocumentFormat.RTF, DocumentFormat.HTML, DocumentFormat.TEXT,
				DocumentFormat.DOCX, DocumentFormat.PUB, DocumentFormat.MOB, DocumentFormat.SVG, DocumentFormat.ALTO_XML),
				Arrays.asList(DocumentWriter.getSupportedFormats()));
		StringBuilder all = new StringBuilder();
		for (DocumentFormat f : DocumentWriter.getSupportedFormats())
			all.append(DocumentWriter.getFormatFileExtension(f)).append('=').append(DocumentWriter.getFormatFriendlyName(f)).append(';');
		assertEquals("ltd=LEAD Temporary Document;pdf=Adobe Portable Document Format;rtf=Rich Text Format;htm=Hyper Text Markup Language;"
				+ "txt=Text;docx=Microsoft Word;epub=Electronic Publication e-book;mob=Mobipocket;svg=Scalable Vector Graphics;"
				+ "xml=Analyzed Layout and Text Object;", all.toString());
		// XPS has a file extension even though it is not a supported format.
		assertEquals("xps", DocumentWriter.getFormatFileExtension(DocumentFormat.XPS));
	}

	@Test
	public void optionsGotAndSetPerFormatComeBackAsSet() {
		DocumentWriter writer = new DocumentWriter();
		for (DocumentFormat f : DocumentWriter.getSupportedFormats()) {
			DocumentOptions defaults = writer.getOptions(f);
			assertEquals(f, defaults.getFormat());
			// clone gives a separate object, which setOptions accepts for the same format.
			DocumentOptions copy = defaults.clone();
			assertNotSame(defaults, copy);
			writer.setOptions(f, copy);
		}
		PdfDocumentOptions pdf = (PdfDocumentOptions) writer.getOptions(DocumentFormat.PDF);
		pdf.setTitle("Cheques");
		// Null is replaced by fresh defaults, so the title set just before is gone.
		writer.setOptions(DocumentFormat.PDF, null);
		assertNull(((PdfDocumentOptions) writer.getOptions(DocumentFormat.PDF)).getTitle());

		AltoXmlDocumentOptions alto = new AltoXmlDocumentOptions();
		alto.setIndentation("\t");
		alto.setSort(true);
		// A clone is stored, so the values read back come from the copy and not from alto.
		writer.setOptions(DocumentFormat.ALTO_XML, alto.clone());
		AltoXmlDocumentOptions back = (AltoXmlDocumentOptions) writer.getOptions(DocumentFormat.ALTO_XML);
		assertEquals("\t", back.getIndentation());
		assertTrue(back.getSort());
	}

	@Test
	public void pdfOptionsReachTheNativeStructAsSet() {
		PdfDocumentOptions pdf = (PdfDocumentOptions) new DocumentWriter().getOptions(DocumentFormat.PDF);
		pdf.setTitle("Cheques");
		// The empty user password must reach the struct as null, as checked below.
		pdf.setUserPassword("");
		pdf.setImageOverTextSize(DocumentImageOverTextSize.HALF);
		pdf.setImageOverTextMode(DocumentImageOverTextMode.RELAXED);
		pdf.setDropObjects(DocumentDropObjects.DROP_TEXT.getValue());
		pdf.setAutoBookmarksEnabled(true);
		for (String face : new String[] { "Arial", "Courier" }) {
			PdfAutoBookmark b = new PdfAutoBookmark();
			b.setFontFaceName(face);
			b.setFontHeight(14);
			pdf.getAutoBookmarks().add(b);
		}

		// The writer flag is ORed into uFlags with the image-over-text and drop bits; the native
		// struct is released in the finally block even when an assertion fails.
		Object unmanaged = pdf.internalToUnmanagedObj(DocumentWriterFlags.OPTIMIZE_FONTS.getValue());
		try {
			DOCWRTPDFOPTIONS s = (DOCWRTPDFOPTIONS) unmanaged;
			assertEquals(zenvitec_2.SIZEOF_DOCWRTPDFOPTIONS, pdf.internalGetUnmanagedOptions(unmanaged).getUStructSize());
			assertEquals("Cheques", zenvitec_2.DOCWRTPDFOPTIONS_Get_pwszTitle(s));
			assertNull(zenvitec_2.DOCWRTPDFOPTIONS_Get_pszUserPassword(s));
			// uFlags must hold exactly these four bits, so a missing or extra flag fails the
			// check.
			assertEquals(zenvitec_2.DOCWRT_IMAGEOVERTEXT_SIZE_HALF | zenvitec_2.DOCWRT_IMAGEOVERTEXT_MODE_RELAXED
					| zenvitec_2.DOCWRT_FORCE_OPTIMIZEDFONTS | zenvitec_2.DOCWRTDROPOBJECTSMODE_DROPTEXT, s.getUFlags());
			DOCWRTPDFAUTOBOOKMARK slot = new DOCWRTPDFAUTOBOOKMARK();
			// Reads the second auto bookmark (index 1), the Courier one, into a slot the caller
			// owns and deletes afterwards.
			zenvitec_2.DOCWRTPDFBOOKMARK_Get_pAutoBookmark(s.getPdfBookmark(), 1, slot);
			assertEquals("Courier", slot.getSzFaceName());
			assertEquals(14.0, slot.getDFontHeight(), 0);
			slot.delete();
		} finally {
			pdf.internalFreeUnmanaged(unmanaged);
		}
	}

	@Test
	public void optionsSavedAndLoadedAgainEqualWhatWasSaved() throws Exception {
		DocumentWriter writer = new DocumentWriter();
		PdfDocumentOptions pdf = (PdfDocumentOptions) writer.getOptions(DocumentFormat.PDF);
		pdf.setTitle("Cheques");
		pdf.setAuthor("Teller");
		pdf.setProtected(true);
		pdf.setOwnerPassword("owner");
		pdf.setEncryptionMode(PdfDocumentEncryptionMode.RC40BIT);
		pdf.setPageFitType(PdfDocumentPageFitType.FIT_WIDTH);
		// A fractional zoom checks that the value survives the round trip without rounding.
		pdf.setZoomPercent(150.5);
		pdf.setDropObjects(DocumentDropObjects.DROP_IMAGES.getValue());
		PdfCustomBookmark mark = new PdfCustomBookmark();
		mark.setName("Total");
		mark.setPageNumber(2);
		pdf.getCustomBookmarks().add(mark);
		TextDocumentOptions text = (TextDocumentOptions) writer.getOptions(DocumentFormat.TEXT);
		text.setDocumentType(TextDocumentType.UTF8);
		text.setAddPageNumber(true);
		((DocxDocumentOptions) writer.getOptions(DocumentFormat.DOCX)).setTextMode(DocumentTextMode.FRAMED);
		AltoXmlDocumentOptions alto = (AltoXmlDocumentOptions) writer.getOptions(DocumentFormat.ALTO_XML);
		alto.setIndentation("\t");
		alto.setPlainText(true);
		alto.setSoftwareName("belvira");

		ByteArrayOutputStream saved = new ByteArrayOutputStream();
		writer.saveOptions(saved);
		DocumentWriter other = new DocumentWriter();
		other.loadOptions(new ByteArrayInputStream(saved.toByteArray()));

		PdfDocumentOptions pdf2 = (PdfDocumentOptions) other.getOptions(DocumentFormat.PDF);
		assertEquals("Cheques", pdf2.getTitle());
		assertEquals("owner", pdf2.getOwnerPassword());
		assertEquals(PdfDocumentEncryptionMode.RC40BIT, pdf2.getEncryptionMode());
		assertEquals(PdfDocumentPageFitType.FIT_WIDTH, pdf2.getPageFitType());
		assertEquals(150.5, pdf2.getZoomPercent(), 0);
		assertEquals("Total", pdf2.getCustomBookmarks().get(0).getName());
		assertEquals(TextDocumentType.UTF8, ((TextDocumentOptions) other.getOptions(DocumentFormat.TEXT)).getDocumentType());
		assertEquals(DocumentTextMode.FRAMED, ((DocxDocumentOptions) other.getOptions(DocumentFormat.DOCX)).getTextMode());
		assertEquals("\t", ((AltoXmlDocumentOptions) other.getOptions(DocumentFormat.ALTO_XML)).getIndentation());

		// Through a file, the loaded options save to the same XML again.
		File file = tmp.newFile("options.xml");
		other.saveOptions(file.getPath());
		DocumentWriter third = new DocumentWriter();
		third.loadOptions(file.getPath());
		ByteArrayOutputStream again = new ByteArrayOutputStream();
		third.saveOptions(again);
		// The file round trip must produce the same XML text as the first save, so load followed
		// by save loses nothing.
		assertEquals(saved.toString("UTF-8"), again.toString("UTF-8"));
	}

	@Test
	public void pdfOptionsReadTheirKeysByText() throws Exception {
		// A key made at run time, as a DOM that does not intern its names gives it.
		PdfDocumentOptions pdf = new PdfDocumentOptions();
		// new String("title") is a different instance from the literal, so this passes only when
		// keys are compared by their text.
		pdf.readXml(DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument().createElement("options"),
				Arrays.asList(new AbstractMap.SimpleEntry<String, String>(new String("title"), "Cheques")));
		assertEquals("Cheques", pdf.getTitle());
	}

	@Test
	public void unsupportedFormatsAndWrongOptionsAreRefused() {
		DocumentWriter writer = new DocumentWriter();
		try {
			// XPS has an extension but no options, and is reported as FEATURE_NOT_SUPPORTED.
			writer.getOptions(DocumentFormat.XPS);
			fail();
		} catch (RasterException ex) {
			assertEquals(RasterExceptionCode.FEATURE_NOT_SUPPORTED, ex.getCode());
		}
		assertThrows(IllegalArgumentException.class, () -> DocumentWriter.getFormatFileExtension(DocumentFormat.USER));
		assertThrows(IllegalArgumentException.class, () -> DocumentWriter.getFormatFriendlyName(DocumentFormat.USER));
		assertThrows(IllegalArgumentException.class, () -> writer.beginDocument(new File(tmp.getRoot(), "x").getPath(), DocumentFormat.USER));
		// USER is refused even with null options, which PDF accepts, so the format is checked
		// before the options.
		assertThrows(IllegalArgumentException.class, () -> writer.setOptions(DocumentFormat.USER, null));

		DocumentOptions pdf = writer.getOptions(DocumentFormat.PDF);
		assertThrows(IllegalArgumentException.class, () -> writer.setOptions(DocumentFormat.PDF, new TextDocumentOptions()));
		// A rejected setOptions keeps the stored PDF options object.
		assertSame(pdf, writer.getOptions(DocumentFormat.PDF));
	}

	@Test
	public void nullArgumentsAndMissingDocumentAreRefused() {
		DocumentWriter writer = new DocumentWriter();
		assertThrows(ArgumentNullException.class, () -> writer.setOptions(null, new PdfDocumentOptions()));
		assertThrows(ArgumentNullException.class, () -> writer.loadOptions((String) null));
		assertThrows(ArgumentNullException.class, () -> writer.loadOptions((InputStream) null));
		assertThrows(ArgumentNullException.class, () -> writer.saveOptions((String) null));
		assertThrows(ArgumentNullException.class, () -> writer.saveOptions((OutputStream) null));
		assertThrows(ArgumentNullException.class, () -> writer.beginDocument((String) null, DocumentFormat.PDF));
		assertThrows(ArgumentNullException.class, () -> writer.convert(null, "out.pdf", DocumentFormat.PDF));
		assertThrows(ArgumentNullException.class, () -> writer.appendLtd(null, "a.ltd"));
		assertThrows(ArgumentNullException.class, () -> writer.addPage(null));
		// No document has been begun, so even a valid page is refused.
		assertThrows(InvalidOperationException.class, () -> writer.addPage(new DocumentWriterEmptyPage()));
		// The index is refused as out of range, even though no document is open.
		assertThrows(ArgumentOutOfRangeException.class, () -> writer.insertPage(new DocumentWriterEmptyPage(), -1));
		// Malformed XML surfaces as a RasterException.
		assertThrows(RasterException.class, () -> writer.loadOptions(new ByteArrayInputStream("<not xml".getBytes())));
	}
}
