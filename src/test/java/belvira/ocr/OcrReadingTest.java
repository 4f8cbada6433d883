/*
 * Exercises the LEAD OCR engine end to end on pages drawn in memory by TestPages: text reading,
 * auto-zoning, preprocessing, language detection, MICR and OMR zones, saving documents and zone or
 * XML files, auto-recognize jobs and error paths. Each test gets a fresh engine from start, which
 * copies the MICR runtime file into a temporary folder and starts the engine on that folder, and
 * stop disposes it afterwards. Tests build pages through the page and text helpers, add zones by
 * hand or through autoZone, then call recognize before reading text, characters or saved output.
 */
package belvira.ocr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import belvira.InvalidOperationException;
import belvira.LeadRect;
import belvira.RasterException;
import belvira.RasterExceptionCode;
import belvira.RasterImage;
import belvira.RasterImageFormat;
import belvira.codecs.RasterCodecs;
import belvira.document.writer.DocumentFormat;
import belvira.document.writer.PdfDocumentOptions;
import belvira.internal.Bitmap;
import belvira.ocr.internal.OcrWordUpdater;

public class OcrReadingTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	private OcrEngine engine;

	@Before
	public void start() throws Exception {
		// The work directory stands in for the app's copied runtime folder: it holds the MICR file.
		File runtime = tmp.newFolder("runtime");
		// This is the same file TestPages.micr reads its glyph set from, so the MICR lines the
		// tests draw match what the engine loads from the runtime folder.
		File micrFile = new File("src/main/assets/OCRRuntime/LEAD.Micr.bin");
		Files.copy(micrFile.toPath(), new File(runtime, micrFile.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
		engine = OcrEngineManager.createEngine(OcrEngineType.LEAD);
		// Only the last argument, the runtime folder, is set; errorPathsOfReading starts a second
		// engine on an empty folder to show that MICR support depends on the file copied here.
		engine.startup(null, null, null, runtime.getPath());
	}

	@After
	public void stop() {
		// Only this engine is disposed here; tests that create another engine dispose it
		// themselves.
		engine.dispose();
	}

	private OcrPage page(Bitmap bitmap) {
		return engine.createPage(new RasterImage(bitmap), OcrImageSharingMode.AUTO_DISPOSE);
	}

	/** A page of 500 x 300 pixels with lines of text 32 pixels high, the first base line at (20, 50). */
	private static Bitmap text(String... lines) {
		Bitmap b = TestPages.page(500, 300, 300);
		TestPages.text(b, 20, 50, 32, 0, lines);
		return b;
	}

	private static OcrZone zone(OcrZoneType type, int x, int y, int w, int h) {
		OcrZone z = new OcrZone();
		z.setZoneType(type);
		z.setBounds(new LeadRect(x, y, w, h));
		return z;
	}

	/**
	 * Covers the basic path autoZone, recognize, getText, then editing the recognized characters
	 * and setting them back on the page.
	 */
	@Test
	public void twoTextLinesComeBackAsTextAndWords() {
		OcrPage page = page(text("Hello World 42", "second line, ok."));
		page.autoZone(null);
		page.recognize(null);
		// An index of -1 gives the text of the whole page, with each line ending in a newline.
		assertEquals("Hello World 42\nsecond line, ok.\n", page.getText(-1));
		// Six words, three on each line, and the engine's last statistic counts the same six as
		// the first zone's word list.
		assertEquals(6, engine.getLastStatistic().getRecognizedWords());

		OcrPageCharacters characters = page.getRecognizedCharacters();
		List<OcrWord> words = characters.get(0).getWords();
		assertEquals(6, words.size());
		assertEquals("World", words.get(1).getValue());
		// In page pixels: "Hello" starts where it was drawn (its ink a few pixels on), and "World" stands on the first
		// base line after it.
		assertEquals(20, words.get(0).getBounds().getLeft(), 6);
		assertEquals(50, words.get(1).getBounds().getBottom(), 3);
		assertTrue(words.get(1).getBounds().getLeft() > words.get(0).getBounds().getRight());

		// Words masked and set back read as the replacement.
		OcrWordUpdater.replaceIntersectedCharacters(characters, Collections.singletonList(words.get(1).getBounds()), 'X', 0);
		page.setRecognizedCharacters(characters);
		// The first 15 characters of zone 0 are the edited first line with its newline: "Hello
		// XXXXX 42\n".
		assertEquals("Hello XXXXX 42\n", page.getText(0).substring(0, 15));
		// The font size of the first character survives the round trip through
		// setRecognizedCharacters and getRecognizedCharacters.
		assertEquals(characters.get(0).get(0).getFontSize(), page.getRecognizedCharacters().get(0).get(0).getFontSize(), 0);
	}

	@Test
	public void autoZoneMakesOneZonePerBlock() {
		// Base lines at 50 and 98 for the first block and 230 for the second leave a wide empty
		// band between them, which autoZone must split into two zones.
		Bitmap b = text("First block", "of two lines");
		TestPages.text(b, 20, 230, 32, 0, "Second block");
		// The page is inverted before it reaches the engine, so the isInverted check below shows
		// that autoPreprocess with ALL detected the inversion.
		OcrReader.invert(b);
		OcrPage page = page(b);
		page.autoPreprocess(OcrAutoPreprocessPageCommand.ALL, null);
		assertTrue(page.isInverted());
		page.autoZone(null);
		assertEquals(2, page.getZones().size());
		assertTrue(page.getZones().get(0).getBounds().getBottom() < 200);
		// The second zone must begin below the first block's text and reach at least the base line
		// at 230, so it holds the whole "Second block" line.
		assertTrue(page.getZones().get(1).getBounds().getTop() > 190 && page.getZones().get(1).getBounds().getBottom() >= 230);
		page.recognize(null);
		// Zone index 1 reads only the second block.
		assertEquals("Second block\n", page.getText(1));
	}

	@Test
	public void preprocessingMeasuresAndTurnsARotatedAndASkewedPage() {
		String[] lines = { "The quick brown fox jumps", "over the lazy dog while the", "invoice waits on the desk." };
		// Turned a quarter clockwise: it needs three more quarters to stand upright.
		Bitmap turned = TestPages.page(600, 600, 300);
		TestPages.text(turned, 60, 220, 32, 90, lines);
		OcrPage page = page(turned);
		page.autoPreprocess(OcrAutoPreprocessPageCommand.ALL, null);
		// The page reports the angle still to apply, 270, not the 90 it was drawn at; no skew is
		// reported after the quarter turn.
		assertEquals(270, page.getRotateAngle());
		assertEquals(0, page.getDeskewAngle());
		page.autoZone(null);
		page.recognize(null);
		assertEquals(String.join("\n", lines) + "\n", page.getText(-1));

		// Skewed 4 degrees clockwise: deskew turns it back.
		Bitmap skewed = TestPages.page(600, 400, 300);
		TestPages.text(skewed, 60, 150, 32, 4, lines);
		page = page(skewed);
		page.autoPreprocess(OcrAutoPreprocessPageCommand.ALL, null);
		assertEquals(0, page.getRotateAngle());
		// Text drawn 4 degrees clockwise gives a deskew angle of -4, the opposite turn.
		assertEquals(-4, page.getDeskewAngle());
		page.autoZone(null);
		page.recognize(null);
		// Both pages must read exactly as drawn, so the angles were acted on and not only
		// measured.
		assertEquals(String.join("\n", lines) + "\n", page.getText(-1));
	}

	@Test
	public void englishIsDetectedOnlyWhereThePageReadsAsEnglishWords() {
		ArrayList<String> english = new ArrayList<>(Collections.singletonList("en"));
		// The list returned holds "en" for a page of English words and is empty for a blank page.
		assertEquals(english, page(text("Invoice 7731 is due Friday.")).detectLanguages(english));
		assertEquals(0, page(TestPages.page(500, 300, 300)).detectLanguages(english).size());
		int[] probability = new int[1];
		// A line of digits only gives the None language and leaves the probability at 0, although
		// English was the candidate.
		assertEquals(L_OcrLanguage.L_OcrLanguage_None.getValue(),
				engine.getLanguageManager().detectLanguage(page(text("4471 9035 0026")), new String[] { "en" }, probability, 0));
		assertEquals(0, probability[0]);
	}

	@Test
	public void micrLineGivesItsFields() throws Exception {
		// True only because start copied the MICR file into the runtime folder.
		assertTrue(engine.getZoneManager().isZoneTypeSupported(OcrZoneType.MICR));
		Bitmap b = TestPages.page(700, 200, 300);
		TestPages.text(b, 20, 50, 32, 0, "PAY TO THE ORDER OF");
		TestPages.micr(b, 20, 150, "\u2446123456789\u2446 1234567890\u2448 0123", 2);
		OcrPage page = page(b);
		// The MICR zone covers the whole page, ordinary text included, yet the text read below
		// holds only the MICR line.
		page.getZones().add(zone(OcrZoneType.MICR, 0, 0, 700, 200));
		page.recognize(null);
		OcrZoneCharacters characters = page.getRecognizedCharacters().get(0);
		assertEquals("\u2446123456789\u2446 1234567890\u2448 0123\n", page.getText(0));
		OcrMicrData data = characters.extractMicrData();
		// The routing number is taken from between the first two symbols, the account number from
		// before the third, and the check number from what follows.
		assertEquals("123456789", data.getRouting());
		assertEquals("1234567890", data.getAccount());
		assertEquals("0123", data.getCheckNumber());

		// A business cheque: the amount follows the On Us field right after its closing symbol.
		Bitmap c = TestPages.page(900, 200, 300);
		TestPages.micr(c, 20, 150, "\u2446011000015\u2446 98765432\u2448 \u24470000012550\u2447", 2);
		OcrPage business = page(c);
		business.getZones().add(zone(OcrZoneType.MICR, 0, 0, 900, 200));
		business.recognize(null);
		OcrMicrData cheque = business.getRecognizedCharacters().get(0).extractMicrData();
		assertEquals("0000012550", cheque.getAmount());
		// With the amount field in its place, no check number is found, and it comes back as an
		// empty string rather than null.
		assertEquals("", cheque.getCheckNumber());
	}

	@Test
	public void omrZonesReadFilledAndUnfilled() {
		Bitmap b = TestPages.page(300, 100, 300);
		// Each box is a 40 x 40 black square with a 34 x 34 white inside, which leaves a 3 pixel
		// frame.
		for (int x : new int[] { 20, 120 }) {
			TestPages.fill(b, x, 20, 40, 40, 0xFF000000);
			TestPages.fill(b, x + 3, 23, 34, 34, 0xFFFFFFFF);
		}
		// Only the second box gets a 24 x 24 black centre (128 = 120 + 8, 28 = 20 + 8), so it
		// alone should read as filled.
		TestPages.fill(b, 128, 28, 24, 24, 0xFF000000);
		OcrPage page = page(b);
		// Each OMR zone reaches 2 pixels beyond its box on every side so the frame lies fully
		// inside it.
		page.getZones().add(zone(OcrZoneType.OMR, 18, 18, 44, 44));
		page.getZones().add(zone(OcrZoneType.OMR, 118, 18, 44, 44));
		page.recognize(null);
		OcrOmrOptions omr = engine.getZoneManager().getOmrOptions();
		OcrPageCharacters characters = page.getRecognizedCharacters();
		// Each OMR zone yields one character, whose code is the one the zone manager's OMR options
		// set for that state.
		assertEquals(omr.getStateRecognitionCharacter(OcrOmrZoneState.UNFILLED), characters.get(0).get(0).getCode());
		assertEquals(omr.getStateRecognitionCharacter(OcrOmrZoneState.FILLED), characters.get(1).get(0).getCode());
	}

	@Test
	public void documentOfTwoPagesSavesAsTextAndPdf() throws Exception {
		OcrDocument document = engine.getDocumentManager().createDocument();
		for (String text : new String[] { "Page one text", "Page two text" }) {
			OcrPage page = page(text(text));
			page.autoZone(null);
			page.recognize(null);
			document.getPages().add(page);
		}
		File txt = new File(tmp.getRoot(), "doc.txt"), pdf = new File(tmp.getRoot(), "doc.pdf");
		List<Integer> savedPages = new ArrayList<>();
		// The progress callback reports SAVE_DOCUMENT once per page, in page order, so the list
		// must read 0 then 1.
		document.save(txt.getPath(), DocumentFormat.TEXT, d -> {
			if (d.getOperation() == OcrProgressOperation.SAVE_DOCUMENT)
				savedPages.add(d.getCurrentPageIndex());
		});
		assertEquals(java.util.Arrays.asList(0, 1), savedPages);
		File aborted = new File(tmp.getRoot(), "aborted.txt");
		document.save(aborted.getPath(), DocumentFormat.TEXT, d -> {
			if (d.getOperation() == OcrProgressOperation.SAVE_DOCUMENT)
				d.setStatus(OcrProgressStatus.ABORT);
		});
		assertFalse(aborted.exists());
		String saved = new String(Files.readAllBytes(txt.toPath()), StandardCharsets.UTF_8);
		assertTrue(saved, saved.indexOf("Page one text") >= 0 && saved.indexOf("Page two text") > saved.indexOf("Page one text"));
		// The options come from the engine's shared document writer, and document.save uses them,
		// so the title and image-over-text settings must be set before the save.
		PdfDocumentOptions pdfOptions = (PdfDocumentOptions) engine.getDocumentWriterInstance().getOptions(DocumentFormat.PDF);
		pdfOptions.setTitle("Two pages");
		pdfOptions.setImageOverText(true);
		try (FileOutputStream out = new FileOutputStream(pdf)) {
			document.save(out, DocumentFormat.PDF, null);
		}
		try (PDDocument read = Loader.loadPDF(pdf)) {
			assertEquals(2, read.getNumberOfPages());
			assertEquals("Two pages", read.getDocumentInformation().getTitle());
			// Image over text: the page image lies under the words.
			assertTrue(read.getPage(0).getResources().getXObjectNames().iterator().hasNext());
			String text = new PDFTextStripper().getText(read);
			assertTrue(text, text.contains("Page one text") && text.contains("Page two text"));
		}
	}

	@Test
	public void xmlAndZonesFileRoundTrip() throws Exception {
		OcrPage page = page(text("Zoned words"));
		page.autoZone(null);
		page.getZones().add(zone(OcrZoneType.GRAPHIC, 10, 200, 50, 40));
		page.recognize(null);
		File zones = new File(tmp.getRoot(), "zones.xml");
		page.saveZones(zones.getPath());
		List<OcrZone> saved = new ArrayList<>();
		// The zone references are kept before clearing so each loaded zone can be compared with
		// its original by bounds and type.
		for (int i = 0; i < page.getZones().size(); i++)
			saved.add(page.getZones().get(i));
		page.getZones().clear();
		// Clearing first makes the size check show that the zones come only from the saved file.
		page.loadZones(zones.getPath(), 1);
		assertEquals(saved.size(), page.getZones().size());
		for (int i = 0; i < saved.size(); i++) {
			assertEquals(saved.get(i).getBounds(), page.getZones().get(i).getBounds());
			assertEquals(saved.get(i).getZoneType(), page.getZones().get(i).getZoneType());
		}

		// Recognition runs again because the zones were replaced by the loaded ones.
		page.recognize(null);
		File xml = new File(tmp.getRoot(), "page.xml");
		page.saveXml(xml.getPath(), 1, null, OcrXmlOutputOptions.CHARACTERS.getValue());
		org.w3c.dom.Element root = javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(xml).getDocumentElement();
		org.w3c.dom.NodeList values = root.getElementsByTagName("value");
		assertEquals("Zoned", values.item(0).getTextContent());
		assertEquals("words", values.item(1).getTextContent());
		// "Zoned words" has 11 characters; the space gives no char element and the graphic zone
		// adds none, so 10 are expected.
		assertEquals(11 - 1, root.getElementsByTagName("char").getLength());

		File svg = new File(tmp.getRoot(), "page.svg");
		page.saveSvg(svg.getPath());
		assertTrue(new String(Files.readAllBytes(svg.toPath()), StandardCharsets.UTF_8).contains(">Zoned<"));
	}

	@Test
	public void autoRecognizeJobTurnsAnImageIntoText() throws Exception {
		File image = new File(tmp.getRoot(), "page.png");
		RasterCodecs codecs = new RasterCodecs();
		codecs.save(new RasterImage(text("Job page text")), image.getPath(), RasterImageFormat.PNG, 24);
		OcrAutoRecognizeManager manager = engine.getAutoRecognizeManager();
		List<String> events = Collections.synchronizedList(new ArrayList<>());
		// The count of 2 covers the completed events of both the synchronous and the asynchronous
		// job, so await returns only after the second job ends.
		CountDownLatch done = new CountDownLatch(2);
		manager.addJobStartedListener(e -> events.add("started"));
		manager.addJobCompletedListener(e -> {
			events.add("completed " + e.getStatus());
			done.countDown();
		});
		// Each operation is recorded twice, before and after, as in "LOAD_PAGE pre" and
		// "RECOGNIZE_PAGE post".
		manager.addJobOperationListener(e -> events.add(e.getOperation() + (e.isPostOperation() ? " post" : " pre")));

		OcrAutoRecognizeJobData data = new OcrAutoRecognizeJobData();
		data.setImageFileName(image.getPath());
		data.setDocumentFileName(new File(tmp.getRoot(), "sync.txt").getPath());
		data.setFormat(DocumentFormat.TEXT);
		data.setFirstPageNumber(1);
		data.setLastPageNumber(-1);
		// The same job built again from its file names equals it.
		assertEquals(data, new OcrAutoRecognizeJobData(new File(tmp.getRoot(), "page.png").getPath(), DocumentFormat.TEXT,
				new File(tmp.getRoot(), "sync.txt").getPath()));
		// runJob returns only when the job is done, so the output file and the event order can be
		// checked right away.
		assertEquals(OcrAutoRecognizeManagerJobStatus.SUCCESS, manager.runJob(manager.createJob(data)));
		assertTrue(new String(Files.readAllBytes(new File(data.getDocumentFileName()).toPath())).contains("Job page text"));
		assertEquals("started", events.get(0));
		assertTrue(events.toString(), events.indexOf("RECOGNIZE_PAGE post") > events.indexOf("LOAD_PAGE pre"));
		assertEquals("completed SUCCESS", events.get(events.size() - 1));

		data.setDocumentFileName(new File(tmp.getRoot(), "async.txt").getPath());
		// The same data with a new output name is run in the background; the listeners added above
		// still count down the latch.
		manager.runJobAsync(manager.createJob(data));
		assertTrue(done.await(20, TimeUnit.SECONDS));
		assertTrue(new String(Files.readAllBytes(new File(data.getDocumentFileName()).toPath())).contains("Job page text"));
	}

	@Test
	public void jobErrorModeAndAbortAllJobs() throws Exception {
		File image = new File(tmp.getRoot(), "page.png");
		new RasterCodecs().save(new RasterImage(text("Job")), image.getPath(), RasterImageFormat.PNG, 24);
		OcrAutoRecognizeManager manager = engine.getAutoRecognizeManager();
		OcrAutoRecognizeJobData data = new OcrAutoRecognizeJobData();
		data.setImageFileName(image.getPath());
		data.setDocumentFileName(new File(tmp.getRoot(), "out.txt").getPath());
		// The zones file does not exist, so zoning each page fails.
		data.setZonesFileName(new File(tmp.getRoot(), "missing.xml").getPath());
		data.setFormat(DocumentFormat.TEXT);
		data.setFirstPageNumber(1);
		data.setLastPageNumber(-1);

		// A page that fails is kept as an error and skipped, or stops the job, by the error mode.
		manager.setJobErrorMode(OcrAutoRecognizeManagerJobErrorMode.CONTINUE);
		OcrAutoRecognizeJob job = manager.createJob(data);
		// With CONTINUE the job still succeeds, and the failure is kept in the job's errors with
		// the ZONE_PAGE operation.
		assertEquals(OcrAutoRecognizeManagerJobStatus.SUCCESS, manager.runJob(job));
		assertEquals(OcrAutoRecognizeManagerJobOperation.ZONE_PAGE, job.getErrors().get(0).getOperation());
		manager.setJobErrorMode(OcrAutoRecognizeManagerJobErrorMode.ABORT);
		try {
			// With ABORT the same failure is thrown as a RasterException carrying FILE_NOT_FOUND.
			manager.runJob(manager.createJob(data));
			fail("the zones file is missing");
		} catch (RasterException expected) {
			assertEquals(RasterExceptionCode.FILE_NOT_FOUND, expected.getCode());
		}

		data.setZonesFileName(null);
		// The listener aborts all jobs on the first operation event, so the job ends with ABORT
		// before any output file is written.
		manager.addJobOperationListener(e -> manager.abortAllJobs());
		assertEquals(OcrAutoRecognizeManagerJobStatus.ABORT, manager.runJob(manager.createJob(data)));
		assertFalse(new File(data.getDocumentFileName()).exists());
	}

	@Test
	public void errorPathsOfReading() throws Exception {
		OcrPage page = page(text("Out"));
		// The zone starts at (500, 500), beyond the 500 x 300 page.
		page.getZones().add(zone(OcrZoneType.TEXT, 500, 500, 20, 20));
		try {
			page.recognize(null);
			fail("zone out of the page");
		} catch (RasterException expected) {
			assertEquals(RasterExceptionCode.INVALID_PARAMETER, expected.getCode());
			// The failed recognize leaves the page not recognized.
			assertFalse(page.isRecognized());
		}
		page.getZones().clear();
		// ICR is a zone type this engine rejects with its own error code, not a RasterException.
		page.getZones().add(zone(OcrZoneType.ICR, 0, 0, 100, 100));
		try {
			page.recognize(null);
			fail("unsupported zone type");
		} catch (OcrException e) {
			assertEquals(DefineConstants.ERROR_OCR_INVALID_ZONE_TYPE, e.getCode());
		}

		// Without the MICR runtime file MICR is neither listed nor read.
		OcrEngine bare = OcrEngineManager.createEngine(OcrEngineType.LEAD);
		// An empty runtime folder has no MICR file, so MICR is neither listed as supported nor
		// readable.
		bare.startup(null, null, null, tmp.newFolder("empty").getPath());
		assertFalse(bare.getZoneManager().isZoneTypeSupported(OcrZoneType.MICR));
		OcrPage micrPage = bare.createPage(new RasterImage(text("1")), OcrImageSharingMode.AUTO_DISPOSE);
		micrPage.getZones().add(zone(OcrZoneType.MICR, 0, 0, 100, 100));
		try {
			micrPage.recognize(null);
			fail("MICR without its runtime file");
		} catch (OcrException e) {
			assertEquals(DefineConstants.ERROR_OCR_COMPONENT_MISSING, e.getCode());
		}
		bare.shutdown();
		try {
			// After shutdown, a page of that engine can no longer be recognized and throws
			// InvalidOperationException.
			micrPage.recognize(null);
			fail("recognize before startup");
		} catch (InvalidOperationException expected) {
		}
		// The @After method disposes only the main engine, so this second engine is disposed here.
		bare.dispose();
	}
}
