/*
 * JUnit tests of the OCR engine's Java API, run without Robolectric. Each test gets a new engine
 * started with a temporary folder as its work directory, and it is disposed after the test.
 * Helpers build white 24-bit images at a chosen resolution and text zones, and check the code of
 * an expected OcrException. The tests cover startup and shutdown, settings, languages, user words
 * for spell checking, pages, zones, native zones and a document's page collection.
 */
package belvira.ocr;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import belvira.LeadFileStream;
import belvira.LeadPoint;
import belvira.LeadRect;
import belvira.RasterException;
import belvira.RasterExceptionCode;
import belvira.RasterImage;
import belvira.RasterImageFormat;
import belvira.codecs.RasterCodecs;
import belvira.internal.Bitmap;

public class OcrEngineTest {
	/**
	 * JUnit makes a new folder for each test and deletes it afterwards.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private OcrEngine engine;

	@Before
	public void startEngine() throws Exception {
		engine = OcrEngineManager.createEngine(OcrEngineType.LEAD);
		// Only the fourth argument is given; engineStartsUpAndShutsDown shows it comes back as the
		// work directory.
		engine.startup(null, null, null, folder.getRoot().getPath());
	}

	@After
	public void disposeEngine() {
		// Runs after every test, including the one that already shut the engine down.
		engine.dispose();
	}

	private static RasterImage image(int width, int height, int dpi) {
		int[] pixels = new int[width * height];
		Arrays.fill(pixels, 0xFFFFFFFF);
		// 24 bits per pixel, with the same resolution horizontally and vertically.
		return new RasterImage(new Bitmap(width, height, 24, dpi, dpi, pixels));
	}

	private static OcrZone zone(String name, int x, int y, int width, int height) {
		OcrZone zone = new OcrZone();
		zone.setName(name);
		zone.setBounds(new LeadRect(x, y, width, height));
		zone.setZoneType(OcrZoneType.TEXT);
		return zone;
	}

	private static void assertOcrError(int code, Runnable action) {
		try {
			action.run();
			// fail throws AssertionError, not OcrException, so the catch below does not swallow
			// it.
			fail("no OcrException");
		} catch (OcrException e) {
			assertEquals(code, e.getCode());
		}
	}

	@Test
	public void engineStartsUpAndShutsDown() {
		assertTrue(engine.isStarted());
		assertEquals(folder.getRoot().getAbsolutePath(), engine.getWorkDirectory());
		engine.shutdown();
		assertFalse(engine.isStarted());
		// After shutdown, a startup whose third argument names a missing folder fails with the
		// init error.
		assertOcrError(DefineConstants.ERROR_OCR_INIT, () -> engine.startup(null, null, folder.getRoot().getPath() + "/missing", null));
	}

	@Test
	public void settingsReadBackAndRefuseUnknownNamesAndWrongTypes() {
		OcrSettingManager settings = engine.getSettingManager();
		assertTrue(settings.getSettingNames().contains("Recognition.ShareOriginalImage"));
		settings.setBooleanValue("Recognition.ModifyProcessingImage", true);
		assertTrue(settings.getBooleanValue("Recognition.ModifyProcessingImage"));
		// A string value is parsed into the integer setting.
		settings.setValue("Recognition.MaximumPageConventionalMemorySize", "2048");
		assertEquals(2048, settings.getIntegerValue("Recognition.MaximumPageConventionalMemorySize"));
		assertEquals(OcrSettingValueType.INTEGER, settings.getSettingDescriptor("Recognition.MaximumPageConventionalMemorySize").getValueType());
		assertFalse(settings.isSettingNameSupported("Recognition.NoSuchSetting"));
		assertOcrError(DefineConstants.ERROR_OCR_INVALID_SETTING_NAME, () -> settings.getBooleanValue("Recognition.NoSuchSetting"));
		// DetectColors is a boolean setting, so an integer set is refused by type.
		assertOcrError(DefineConstants.ERROR_OCR_INVALID_SETTING_TYPE, () -> settings.setIntegerValue("Recognition.DetectColors", 1));
		// "maybe" cannot be read as a boolean, so the value itself is refused.
		assertOcrError(DefineConstants.ERROR_OCR_INVALID_SETTING_VALUE, () -> settings.setValue("Recognition.DetectColors", "maybe"));
	}

	@Test
	public void languagesAreListedAndEnabled() {
		OcrLanguageManager languages = engine.getLanguageManager();
		assertEquals(Arrays.asList("en"), languages.getSupportedLanguages());
		assertTrue(languages.isLanguageSupported("en"));
		assertFalse(languages.isLanguageSupported("fr"));
		languages.enableLanguages(new String[] { "en" });
		assertArrayEquals(new String[] { "en" }, languages.getEnabledLanguages());
		// No additional languages gives null, not an empty array.
		assertNull(languages.getAdditionalLanguages());
	}

	@Test
	public void userWordsSpellRight() throws Exception {
		OcrSpellCheckManager spelling = engine.getSpellCheckManager();
		spelling.addUserWords("en", new String[] { "belvira", "zenvitec" });
		File dictionary = folder.newFile("words.dic");
		// The dictionary file is new and empty, yet the word added above is accepted.
		SpellChecker checker = new SpellChecker("en", dictionary.getPath());
		assertTrue(checker.isWordCorrect("belvira").isWordCorrect());
		assertFalse(checker.isWordCorrect("belvria").isWordCorrect());
		checker.dispose();
		assertOcrError(DefineConstants.ERROR_OCR_LANGUAGE_NOT_SUPPORTED, () -> new SpellChecker("fr", dictionary.getPath()));
	}

	@Test
	public void pageFromImageReportsSizeAndResolution() {
		OcrPage page = engine.createPage(image(120, 80, 150), OcrImageSharingMode.AUTO_DISPOSE);
		assertEquals(120, page.getWidth());
		assertEquals(80, page.getHeight());
		assertEquals(150, page.getDpiX());
		assertEquals(150, page.getDpiY());
		assertEquals(120, page.getRasterImage(OcrPageType.CURRENT).getWidth());
		page.dispose();
	}

	@Test
	public void zonesAreListedIteratedChangedAndRemoved() {
		OcrPage page = engine.createPage(image(200, 100, 300), OcrImageSharingMode.AUTO_DISPOSE);
		OcrZoneCollection zones = page.getZones();
		assertTrue(zones.isEmpty());
		zones.add(zone("first", 0, 0, 100, 50));
		zones.add(zone("second", 0, 50, 100, 50));
		assertFalse(zones.isEmpty());
		assertEquals(zones.get(0), zones.get(0));
		assertEquals(1, zones.subList(0, 1).size());
		ArrayList<String> names = new ArrayList<>();
		for (OcrZone zone : zones)
			names.add(zone.getName());
		assertEquals(Arrays.asList("first", "second"), names);
		// (10, 60) lies in the second zone, y 50 to 100; (150, 10) lies right of both zones, which
		// end at x 100.
		assertEquals(1, page.hitTestZone(new LeadPoint(10, 60)));
		assertEquals(-1, page.hitTestZone(new LeadPoint(150, 10)));
		zones.add(0, zone("third", 0, 20, 100, 10));
		// The zones are now third (top 20), first (top 0) and second (top 50); sorted by position
		// that is indexes 1, 0, 2.
		assertArrayEquals(new int[] { 1, 0, 2 }, page.getSortedZonesIndexMap(null));
		// Removing third leaves first and second again.
		zones.remove(0);

		OcrZone second = zones.get(1);
		second.setBounds(new LeadRect(100, 50, 100, 50));
		// The changed bounds are written back through set before they are read again.
		zones.set(1, second);
		assertEquals(new LeadRect(100, 50, 100, 50), zones.get(1).getBounds());
		assertEquals(1, zones.indexOf(second));

		assertTrue(zones.remove(zones.get(0)));
		assertEquals(1, zones.size());
		assertEquals("second", zones.toArray(new OcrZone[0])[0].getName());
		page.dispose();
	}

	@Test
	public void nativeZoneKeepsItsType() {
		OcrPage page = engine.createPage(image(200, 100, 300), OcrImageSharingMode.AUTO_DISPOSE);
		OcrZoneManager zoneManager = engine.getZoneManager();
		OcrZoneType[] types = { OcrZoneType.TEXT, OcrZoneType.OCR_A, OcrZoneType.CMC7 };
		for (int i = 0; i < types.length; i++) {
			OcrZone zone = zone("zone", 0, 0, 100, 50);
			zone.setZoneType(types[i]);
			page.getZones().add(zone);
			// Each zone makes a round trip through its native form; its type must survive it.
			zoneManager.setNativeZone(page, i, zoneManager.getNativeZone(page, i));
			assertEquals(types[i], page.getZones().get(i).getZoneType());
		}
		page.dispose();
	}

	@Test
	public void documentPagesAreAddedMovedAndRemoved() throws Exception {
		try {
			engine.getDocumentManager().createDocument(folder.getRoot() + "/missing/doc.ltd", OcrCreateDocumentOptions.NONE.getValue());
			fail("the document's folder is missing");
		} catch (RasterException expected) {
			assertEquals(RasterExceptionCode.FILE_OPEN, expected.getCode());
		}
		OcrDocument document = engine.getDocumentManager().createDocument();
		OcrPageCollection pages = document.getPages();
		OcrPage first = engine.createPage(image(10, 10, 96), OcrImageSharingMode.AUTO_DISPOSE);
		OcrPage second = engine.createPage(image(20, 10, 96), OcrImageSharingMode.AUTO_DISPOSE);
		OcrPage third = engine.createPage(image(30, 10, 96), OcrImageSharingMode.AUTO_DISPOSE);
		pages.add(first);
		pages.add(second);
		// Order is now third, first, second.
		pages.add(0, third);
		assertEquals(3, pages.size());
		assertEquals(0, pages.indexOf(third));

		// Moving third to index 2 gives first, second, third.
		pages.doMovePage(third, 2);
		assertEquals(2, pages.indexOf(third));
		assertEquals(30, pages.get(2).getWidth());

		// That leaves second, third.
		pages.remove(first);
		assertEquals(2, pages.size());
		assertEquals(0, pages.indexOf(second));

		// A page read from an image file's stream, over the page memory limit (1 KB): the load resolution, 300,
		// scaled by the root of 1024 / 2400 bytes is 196, which gives 150.
		File file = folder.newFile("page.png");
		new RasterCodecs().save(image(40, 20, 150), file.getPath(), RasterImageFormat.PNG, 24);
		// The 2400 bytes in the comment above are 40 × 20 pixels at 3 bytes each.
		engine.getSettingManager().setIntegerValue("Recognition.MaximumPageConventionalMemorySize", 1);
		int[] resolution = new int[1];
		// The callback records the load resolution as it stands when the page is read.
		OcrPage read = pages.addPage(new LeadFileStream(file.getPath()),
				d -> resolution[0] = document.getRasterCodecsInstance().getOptions().getRasterizeDocument().getLoad().getXResolution());
		assertEquals(150, resolution[0]);
		assertEquals(2, pages.indexOf(read));
		assertEquals(40, read.getWidth());
		assertEquals(150, read.getDpiX());
		assertEquals(RasterImageFormat.PNG, read.getOriginalFormat());

		// Pages kept or removed by an ordinary collection leave the engine document too.
		pages.retainAll(Arrays.asList(second, read));
		assertEquals(2, pages.size());
		pages.removeAll(new HashSet<>(Arrays.asList(read)));
		assertEquals(1, pages.size());
		assertEquals(20, pages.get(0).getWidth());
		document.dispose();
	}
}
