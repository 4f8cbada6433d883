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
	private OcrGlyphs micr;

	@Before
	public void start() throws Exception {
		// The work directory stands in for the app's copied runtime folder: it holds the MICR file.
		File runtime = tmp.newFolder("runtime");
		File micrFile = new File("src/main/assets/OCRRuntime/LEAD.Micr.bin");
		Files.copy(micrFile.toPath(), new File(runtime, micrFile.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
		micr = OcrGlyphs.load(micrFile);
		engine = OcrEngineManager.createEngine(OcrEngineType.LEAD);
		engine.startup(null, null, null, runtime.getPath());
	}

	@After
	public void stop() {
		engine.dispose();
	}

	private OcrPage page(Bitmap bitmap) {
		return engine.createPage(new RasterImage(bitmap), OcrImageSharingMode.AUTO_DISPOSE);
	}

	private static Bitmap text(String text, int scale) {
		Bitmap b = OcrGlyphs.newPage(400, 300, 300);
		OcrGlyphs.text().draw(b, 20, 20, text, scale);
		return b;
	}

	private static OcrZone zone(OcrZoneType type, int x, int y, int w, int h) {
		OcrZone z = new OcrZone();
		z.setZoneType(type);
		z.setBounds(new LeadRect(x, y, w, h));
		return z;
	}

	@Test
	public void twoTextLinesComeBackAsTextAndWords() {
		OcrPage page = page(text("Hello World 42\nsecond line, ok.", 3));
		page.autoZone(null);
		page.recognize(null);
		assertEquals("Hello World 42\nsecond line, ok.\n", page.getText(-1));
		assertEquals(6, engine.getLastStatistic().getRecognizedWords());

		OcrPageCharacters characters = page.getRecognizedCharacters();
		List<OcrWord> words = characters.get(0).getWords();
		assertEquals(6, words.size());
		assertEquals("World", words.get(1).getValue());
		// 'W' starts in cell 6 at 3 pixels a unit; 'd' ends in cell 10; both reach from the cap line to the base line.
		assertEquals(LeadRect.fromLTRB(20 + 6 * 18, 20, 20 + 10 * 18 + 15, 41), words.get(1).getBounds());

		// Words masked and set back read as the replacement.
		OcrWordUpdater.replaceIntersectedCharacters(characters, Collections.singletonList(words.get(1).getBounds()), 'X', 0);
		page.setRecognizedCharacters(characters);
		assertEquals("Hello XXXXX 42\n", page.getText(0).substring(0, 15));
		assertEquals(characters.get(0).get(0).getFontSize(), page.getRecognizedCharacters().get(0).get(0).getFontSize(), 0);
	}

	@Test
	public void autoZoneMakesOneZonePerBlock() {
		Bitmap b = text("First block\nof two lines", 2);
		OcrGlyphs.text().draw(b, 20, 200, "Second block", 2);
		OcrReader.invert(b);
		OcrPage page = page(b);
		page.autoPreprocess(OcrAutoPreprocessPageCommand.ALL, null);
		assertTrue(page.isInverted());
		page.autoZone(null);
		assertEquals(2, page.getZones().size());
		assertTrue(page.getZones().get(0).getBounds().getBottom() < 200);
		assertTrue(page.getZones().get(1).getBounds().getTop() < 200 && page.getZones().get(1).getBounds().getBottom() >= 214);
		page.recognize(null);
		assertEquals("Second block\n", page.getText(1));
	}

	@Test
	public void micrLineGivesItsFields() {
		assertTrue(engine.getZoneManager().isZoneTypeSupported(OcrZoneType.MICR));
		Bitmap b = OcrGlyphs.newPage(700, 200, 300);
		OcrGlyphs.text().draw(b, 20, 20, "PAY TO THE ORDER OF", 2);
		micr.draw(b, 20, 150, "\u2446123456789\u2446 1234567890\u2448 0123", 2);
		OcrPage page = page(b);
		page.getZones().add(zone(OcrZoneType.MICR, 0, 0, 700, 200));
		page.recognize(null);
		OcrZoneCharacters characters = page.getRecognizedCharacters().get(0);
		assertEquals("\u2446123456789\u2446 1234567890\u2448 0123\n", page.getText(0));
		OcrMicrData data = characters.extractMicrData();
		assertEquals("123456789", data.getRouting());
		assertEquals("1234567890", data.getAccount());
		assertEquals("0123", data.getCheckNumber());
	}

	@Test
	public void omrZonesReadFilledAndUnfilled() {
		Bitmap b = OcrGlyphs.newPage(300, 100, 300);
		for (int x : new int[] { 20, 120 }) {
			OcrGlyphs.fill(b, x, 20, 40, 40, 0xFF000000);
			OcrGlyphs.fill(b, x + 3, 23, 34, 34, 0xFFFFFFFF);
		}
		OcrGlyphs.fill(b, 128, 28, 24, 24, 0xFF000000);
		OcrPage page = page(b);
		page.getZones().add(zone(OcrZoneType.OMR, 18, 18, 44, 44));
		page.getZones().add(zone(OcrZoneType.OMR, 118, 18, 44, 44));
		page.recognize(null);
		OcrOmrOptions omr = engine.getZoneManager().getOmrOptions();
		OcrPageCharacters characters = page.getRecognizedCharacters();
		assertEquals(omr.getStateRecognitionCharacter(OcrOmrZoneState.UNFILLED), characters.get(0).get(0).getCode());
		assertEquals(omr.getStateRecognitionCharacter(OcrOmrZoneState.FILLED), characters.get(1).get(0).getCode());
	}

	@Test
	public void documentOfTwoPagesSavesAsTextAndPdf() throws Exception {
		OcrDocument document = engine.getDocumentManager().createDocument();
		for (String text : new String[] { "Page one text", "Page two text" }) {
			OcrPage page = page(text(text, 2));
			page.autoZone(null);
			page.recognize(null);
			document.getPages().add(page);
		}
		File txt = new File(tmp.getRoot(), "doc.txt"), pdf = new File(tmp.getRoot(), "doc.pdf");
		List<Integer> savedPages = new ArrayList<>();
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
		OcrPage page = page(text("Zoned words", 2));
		page.autoZone(null);
		page.getZones().add(zone(OcrZoneType.GRAPHIC, 10, 200, 50, 40));
		page.recognize(null);
		File zones = new File(tmp.getRoot(), "zones.xml");
		page.saveZones(zones.getPath());
		List<OcrZone> saved = new ArrayList<>();
		for (int i = 0; i < page.getZones().size(); i++)
			saved.add(page.getZones().get(i));
		page.getZones().clear();
		page.loadZones(zones.getPath(), 1);
		assertEquals(saved.size(), page.getZones().size());
		for (int i = 0; i < saved.size(); i++) {
			assertEquals(saved.get(i).getBounds(), page.getZones().get(i).getBounds());
			assertEquals(saved.get(i).getZoneType(), page.getZones().get(i).getZoneType());
		}

		page.recognize(null);
		File xml = new File(tmp.getRoot(), "page.xml");
		page.saveXml(xml.getPath(), 1, null, OcrXmlOutputOptions.CHARACTERS.getValue());
		org.w3c.dom.Element root = javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(xml).getDocumentElement();
		org.w3c.dom.NodeList values = root.getElementsByTagName("value");
		assertEquals("Zoned", values.item(0).getTextContent());
		assertEquals("words", values.item(1).getTextContent());
		assertEquals(11 - 1, root.getElementsByTagName("char").getLength());

		File svg = new File(tmp.getRoot(), "page.svg");
		page.saveSvg(svg.getPath());
		assertEquals("Zoned", belvira.svg.SvgDocument.load(svg.getPath()).getTextRuns().get(0).text);
	}

	@Test
	public void autoRecognizeJobTurnsAnImageIntoText() throws Exception {
		File image = new File(tmp.getRoot(), "page.png");
		RasterCodecs codecs = new RasterCodecs();
		codecs.save(new RasterImage(text("Job page text", 2)), image.getPath(), RasterImageFormat.PNG, 24);
		OcrAutoRecognizeManager manager = engine.getAutoRecognizeManager();
		List<String> events = Collections.synchronizedList(new ArrayList<>());
		CountDownLatch done = new CountDownLatch(2);
		manager.addJobStartedListener(e -> events.add("started"));
		manager.addJobCompletedListener(e -> {
			events.add("completed " + e.getStatus());
			done.countDown();
		});
		manager.addJobOperationListener(e -> events.add(e.getOperation() + (e.isPostOperation() ? " post" : " pre")));

		OcrAutoRecognizeJobData data = new OcrAutoRecognizeJobData();
		data.setImageFileName(image.getPath());
		data.setDocumentFileName(new File(tmp.getRoot(), "sync.txt").getPath());
		data.setFormat(DocumentFormat.TEXT);
		data.setFirstPageNumber(1);
		data.setLastPageNumber(-1);
		assertEquals(OcrAutoRecognizeManagerJobStatus.SUCCESS, manager.runJob(manager.createJob(data)));
		assertTrue(new String(Files.readAllBytes(new File(data.getDocumentFileName()).toPath())).contains("Job page text"));
		assertEquals("started", events.get(0));
		assertTrue(events.toString(), events.indexOf("RECOGNIZE_PAGE post") > events.indexOf("LOAD_PAGE pre"));
		assertEquals("completed SUCCESS", events.get(events.size() - 1));

		data.setDocumentFileName(new File(tmp.getRoot(), "async.txt").getPath());
		manager.runJobAsync(manager.createJob(data));
		assertTrue(done.await(20, TimeUnit.SECONDS));
		assertTrue(new String(Files.readAllBytes(new File(data.getDocumentFileName()).toPath())).contains("Job page text"));
	}

	@Test
	public void jobErrorModeAndAbortAllJobs() throws Exception {
		File image = new File(tmp.getRoot(), "page.png");
		new RasterCodecs().save(new RasterImage(text("Job", 2)), image.getPath(), RasterImageFormat.PNG, 24);
		OcrAutoRecognizeManager manager = engine.getAutoRecognizeManager();
		OcrAutoRecognizeJobData data = new OcrAutoRecognizeJobData();
		data.setImageFileName(image.getPath());
		data.setDocumentFileName(new File(tmp.getRoot(), "out.txt").getPath());
		data.setZonesFileName(new File(tmp.getRoot(), "missing.xml").getPath());
		data.setFormat(DocumentFormat.TEXT);
		data.setFirstPageNumber(1);
		data.setLastPageNumber(-1);

		// A page that fails is kept as an error and skipped, or stops the job, by the error mode.
		manager.setJobErrorMode(OcrAutoRecognizeManagerJobErrorMode.CONTINUE);
		OcrAutoRecognizeJob job = manager.createJob(data);
		assertEquals(OcrAutoRecognizeManagerJobStatus.SUCCESS, manager.runJob(job));
		assertEquals(OcrAutoRecognizeManagerJobOperation.ZONE_PAGE, job.getErrors().get(0).getOperation());
		manager.setJobErrorMode(OcrAutoRecognizeManagerJobErrorMode.ABORT);
		try {
			manager.runJob(manager.createJob(data));
			fail("the zones file is missing");
		} catch (RasterException expected) {
			assertEquals(RasterExceptionCode.FILE_NOT_FOUND, expected.getCode());
		}

		data.setZonesFileName(null);
		manager.addJobOperationListener(e -> manager.abortAllJobs());
		assertEquals(OcrAutoRecognizeManagerJobStatus.ABORT, manager.runJob(manager.createJob(data)));
		assertFalse(new File(data.getDocumentFileName()).exists());
	}

	@Test
	public void errorPathsOfReading() throws Exception {
		OcrPage page = page(text("Out", 2));
		page.getZones().add(zone(OcrZoneType.TEXT, 500, 500, 20, 20));
		try {
			page.recognize(null);
			fail("zone out of the page");
		} catch (RasterException expected) {
			assertEquals(RasterExceptionCode.INVALID_PARAMETER, expected.getCode());
			assertFalse(page.isRecognized());
		}
		page.getZones().clear();
		page.getZones().add(zone(OcrZoneType.ICR, 0, 0, 100, 100));
		try {
			page.recognize(null);
			fail("unsupported zone type");
		} catch (OcrException e) {
			assertEquals(DefineConstants.ERROR_OCR_INVALID_ZONE_TYPE, e.getCode());
		}

		// Without the MICR runtime file MICR is neither listed nor read.
		OcrEngine bare = OcrEngineManager.createEngine(OcrEngineType.LEAD);
		bare.startup(null, null, null, tmp.newFolder("empty").getPath());
		assertFalse(bare.getZoneManager().isZoneTypeSupported(OcrZoneType.MICR));
		OcrPage micrPage = bare.createPage(new RasterImage(text("1", 2)), OcrImageSharingMode.AUTO_DISPOSE);
		micrPage.getZones().add(zone(OcrZoneType.MICR, 0, 0, 100, 100));
		try {
			micrPage.recognize(null);
			fail("MICR without its runtime file");
		} catch (OcrException e) {
			assertEquals(DefineConstants.ERROR_OCR_COMPONENT_MISSING, e.getCode());
		}
		bare.shutdown();
		try {
			micrPage.recognize(null);
			fail("recognize before startup");
		} catch (InvalidOperationException expected) {
		}
		bare.dispose();
	}
}
