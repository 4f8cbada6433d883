// Stand-in for the reading part of the native OCR engine (Ltocr's reading entry points come here):
// preprocessing, auto-zoning, recognition per zone type (text through Tesseract, MICR against the E-13B set),
// characters, words and text, detected languages, SVG and XML output, zones files and saving documents
// through the document-writer engine.
package belvira.ocr;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import belvira.L_ERROR;
import belvira.LeadRect;
import belvira.internal.Bitmap;
import belvira.internal.HandleTable;
import belvira.internal.RasterStreamRedirects;
import belvira.svg.SvgDocument;
import zenvitec.DOCWRTFORMAT;
import zenvitec.DOCWRTPAGE;
import zenvitec.DOCWRTPAGETYPE;
import zenvitec.DOCWRTSVGPAGE;
import zenvitec.zenvitecJNI;
import zenvitec.zenvitec_2;

final class LtocrReading {
	static final int ENGLISH = L_OcrLanguage.L_OcrLanguage_EN.getValue();
	private static final int END_OF_LINE = DefineConstants.L_OcrCharacterPositions_EndOfLine;
	private static final int END_OF_WORD = DefineConstants.L_OcrCharacterPositions_EndOfWord;
	private static final int END_OF_ZONE = DefineConstants.L_OcrCharacterPositions_EndOfZone;
	private static final int END_OF_CELL = DefineConstants.L_OcrCharacterPositions_EndOfCell;

	private LtocrReading() {
	}

	static int ok() {
		return L_ERROR.SUCCESS.getValue();
	}

	static int invalid() {
		return L_ERROR.ERROR_INV_PARAMETER.getValue();
	}

	/** Reports a percentage of an operation; a non-SUCCESS answer (ERROR_USER_ABORT) means stop. */
	static int progress(ProgressCallbackHelper p, L_OcrProgressOperation operation, int percentage) {
		return progress(p, operation, 0, 0, percentage);
	}

	/** The same, for a save, whose progress carries its own page indices (the last page and the current one). */
	static int progress(ProgressCallbackHelper p, L_OcrProgressOperation operation, int lastPage, int page, int percentage) {
		if (p == null)
			return ok();
		LTOcrProgressData d = new LTOcrProgressData();
		d._Operation = operation.getValue();
		d._LastPageIndex = lastPage;
		d._CurrentPageIndex = page;
		d._Percentage = percentage;
		int r = p.doCallback(d);
		return r == ok() ? r : L_ERROR.ERROR_USER_ABORT.getValue();
	}

	// ---------------------------------------------------------------- the MICR runtime file

	/** The E-13B set from the engine's MICR runtime file (through the runtime-file callback or the engine directory); null when missing. */
	static OcrGlyphs loadMicr(LtocrEngine engine) {
		byte[] data = engine.readRuntimeFile(Ltocr.OcrEngineGetEngineFile(null, false, OcrSettingManager.getDefaultLanguageTemplate(), "Micr"));
		try {
			return data == null ? null : OcrGlyphs.parse(new String(data, StandardCharsets.UTF_8));
		} catch (RuntimeException e) {
			return null;
		}
	}

	// ---------------------------------------------------------------- preprocessing and zoning

	/**
	 * Invert turns a mostly dark page; rotate turns the page upright by Tesseract's orientation detection; deskew
	 * turns it by the angle its rows of ink measure. The angles kept are those the page was turned by (clockwise,
	 * whole degrees); a changed page goes to the bitmap-changed callback once, with the commands that changed it.
	 */
	static int autoPreprocess(long pageHandle, int commands, ProgressCallbackHelper p) {
		LtocrPage page = LtocrPage.of(pageHandle);
		if (page == null)
			return invalid();
		int r = progress(p, L_OcrProgressOperation.PreprocessImage, 0);
		if (r != ok())
			return r;
		Bitmap image = page.original;
		int changed = 0;
		if ((commands & L_OcrAutoPreprocessPageCommands.Invert.getValue()) != 0 && OcrReader.isMostlyDark(image)) {
			image = image.copy();
			OcrReader.invert(image);
			changed |= L_OcrAutoPreprocessPageCommands.Invert.getValue();
		}
		if ((commands & L_OcrAutoPreprocessPageCommands.Rotate.getValue()) != 0) {
			int[] orientation;
			try {
				orientation = TesseractReader.orientation(image, image.yResolution);
			} catch (IOException e) {
				return DefineConstants.ERROR_OCR_COMPONENT_MISSING;
			}
			page.rotationAngle = orientation[0];
			page.rotationConfidence = orientation[1];
			if (orientation[0] != 0) {
				image = OcrReader.turn(image, orientation[0]);
				changed |= L_OcrAutoPreprocessPageCommands.Rotate.getValue();
			}
		}
		if ((commands & L_OcrAutoPreprocessPageCommands.Deskew.getValue()) != 0) {
			double skew = OcrReader.skew(image);
			page.deskewAngle = (int) Math.round(-skew);
			if (page.deskewAngle != 0) {
				image = OcrReader.turn(image, -skew);
				changed |= L_OcrAutoPreprocessPageCommands.Deskew.getValue();
			}
		}
		page.inverted |= (changed & L_OcrAutoPreprocessPageCommands.Invert.getValue()) != 0;
		if (changed != 0)
			page.replaceOriginal(image, pageHandle, changed);
		return progress(p, L_OcrProgressOperation.PreprocessImage, 100);
	}

	/** Replaces the zones with one text zone per text block that Tesseract finds on the page. */
	static int autoZone(long pageHandle, ProgressCallbackHelper p) {
		LtocrPage page = LtocrPage.of(pageHandle);
		if (page == null)
			return invalid();
		int r = progress(p, L_OcrProgressOperation.AutoZone, 0);
		if (r != ok())
			return r;
		TesseractReader.Result read;
		try {
			read = TesseractReader.read(page.original, 0, 0, page.original.width, page.original.height, false, page.original.yResolution);
		} catch (IOException e) {
			return DefineConstants.ERROR_OCR_COMPONENT_MISSING;
		}
		page.unrecognize();
		page.zones.clear();
		for (int[] block : read.blocks) {
			LTOcrZone z = new LTOcrZone();
			// The block's box with a few pixels around its ink.
			z._Bounds = LeadRect.intersect(LeadRect.fromLTRB(block[0] - 4, block[1] - 4, block[2] + 4, block[3] + 4),
					new LeadRect(0, 0, page.original.width, page.original.height));
			z._ZoneType = OcrZoneType.TEXT.getValue();
			z._IsEngineZone = true;
			z._Language = ENGLISH;
			LtocrZone zone = page.newZone(z);
			zone.zone._Name = "Zone " + zone.zone._Id;
			page.zones.add(zone);
		}
		return progress(p, L_OcrProgressOperation.AutoZone, 100);
	}

	// ---------------------------------------------------------------- recognition

	/**
	 * Reads each zone by its type: text, OCR-A and table zones by Tesseract (a table cell by cell),
	 * MICR zones against the E-13B set, OMR zones as filled or unfilled, graphic and barcode zones (which the zone manager
	 * lists as supported) give no characters, each within the page.
	 * A zone wholly out of the page or of a type the engine can't read fails before anything is read.
	 */
	static int recognize(long pageHandle, ProgressCallbackHelper p) {
		LtocrPage page = LtocrPage.of(pageHandle);
		if (page == null)
			return invalid();
		Bitmap image = page.original;
		OcrGlyphs micr = null;
		LeadRect all = new LeadRect(0, 0, image.width, image.height);
		for (LtocrZone zone : page.zones) {
			if (LeadRect.intersect(zone.zone._Bounds, all).isEmpty())
				return invalid();
			OcrZoneType type = OcrZoneType.forValue(zone.zone._ZoneType);
			// The MICR runtime file also enables OCR-A zones (as the zone manager lists them), which read as text.
			if ((type == OcrZoneType.MICR || type == OcrZoneType.OCR_A) && micr == null) {
				micr = loadMicr(page.engine);
				if (micr == null)
					return DefineConstants.ERROR_OCR_COMPONENT_MISSING;
			} else if (type != OcrZoneType.TEXT && type != OcrZoneType.TABLE && type != OcrZoneType.OMR && type != OcrZoneType.MICR
					&& type != OcrZoneType.OCR_A && type != OcrZoneType.GRAPHIC && type != OcrZoneType.BARCODE)
				return DefineConstants.ERROR_OCR_INVALID_ZONE_TYPE;
		}
		page.unrecognize();
		int dpi = image.yResolution > 0 ? image.yResolution : 300;
		for (int i = 0; i < page.zones.size(); i++) {
			int r = progress(p, L_OcrProgressOperation.Recognize, 100 * i / page.zones.size());
			if (r != ok()) {
				page.unrecognize();
				return r;
			}
			LtocrZone zone = page.zones.get(i);
			LeadRect b = LeadRect.intersect(zone.zone._Bounds, all);
			List<LTOcrCharacter> chars = new ArrayList<>();
			OcrZoneType type = OcrZoneType.forValue(zone.zone._ZoneType);
			try {
				if (type == OcrZoneType.OMR)
					chars.add(omr(page, b));
				else if (type == OcrZoneType.TABLE && zone.cells.length > 0) {
					for (int c = 0; c < zone.cells.length; c++) {
						LeadRect cb = LeadRect.intersect(zone.cells[c]._Bounds, b);
						if (cb.isEmpty())
							continue;
						List<LTOcrCharacter> cell = characters(text(image, cb, dpi), ENGLISH, c);
						if (!cell.isEmpty())
							cell.get(cell.size() - 1)._Positions |= END_OF_CELL;
						chars.addAll(cell);
					}
				} else if (type == OcrZoneType.MICR) {
					chars.addAll(characters(OcrReader.read(image, b.getLeft(), b.getTop(), b.getWidth(), b.getHeight(), micr, dpi),
							L_OcrLanguage.L_OcrLanguage_None.getValue(), 0));
					keepMicrLines(chars);
				} else if (type != OcrZoneType.GRAPHIC && type != OcrZoneType.BARCODE)
					chars.addAll(characters(text(image, b, dpi), ENGLISH, 0));
			} catch (IOException e) {
				page.unrecognize();
				return DefineConstants.ERROR_OCR_COMPONENT_MISSING;
			}
			if (!chars.isEmpty())
				chars.get(chars.size() - 1)._Positions |= END_OF_ZONE | END_OF_LINE | END_OF_WORD;
			zone.characters = chars.toArray(new LTOcrCharacter[0]);
		}
		page.recognized = true;
		count(page);
		return progress(p, L_OcrProgressOperation.Recognize, 100);
	}

	/** The characters Tesseract reads in an area of the page, as one block of text. */
	private static List<OcrReader.Glyph> text(Bitmap image, LeadRect b, int dpi) throws IOException {
		return TesseractReader.read(image, b.getLeft(), b.getTop(), b.getWidth(), b.getHeight(), true, dpi).glyphs;
	}

	/** Drops the lines of a MICR zone that are not in E-13B: those read with a mean confidence under 60. */
	private static void keepMicrLines(List<LTOcrCharacter> chars) {
		List<LTOcrCharacter> kept = new ArrayList<>();
		int start = 0;
		for (int i = 0; i < chars.size(); i++) {
			if ((chars.get(i)._Positions & END_OF_LINE) == 0 && i + 1 < chars.size())
				continue;
			int sum = 0;
			for (int j = start; j <= i; j++)
				sum += chars.get(j)._Confidence;
			if (sum >= 60 * (i + 1 - start))
				kept.addAll(chars.subList(start, i + 1));
			start = i + 1;
		}
		chars.clear();
		chars.addAll(kept);
	}

	/** An OMR zone as one character: filled or unfilled by its share of ink (inside the frame, if it has one). */
	private static LTOcrCharacter omr(LtocrPage page, LeadRect b) {
		LtocrZoneManager m = LtocrZoneManager.of(page.engine.zoneManager);
		Bitmap image = page.original;
		int insetX = b.getWidth() / 5, insetY = b.getHeight() / 5;
		boolean framed = m.omrFrameDetectionMethod == L_OcrOMRFrameDetectionMethod.WithFrame.getValue();
		if (m.omrFrameDetectionMethod == L_OcrOMRFrameDetectionMethod.Auto.getValue()) {
			// A frame: the edges of the zone are inked where its inside may not be.
			double edges = OcrReader.inkShare(image, b.getLeft(), b.getTop(), b.getWidth(), Math.max(1, insetY / 2))
					+ OcrReader.inkShare(image, b.getLeft(), b.getBottom() - Math.max(1, insetY / 2), b.getWidth(), Math.max(1, insetY / 2));
			framed = edges > 0.6;
		}
		double share = framed ? OcrReader.inkShare(image, b.getLeft() + insetX, b.getTop() + insetY, b.getWidth() - 2 * insetX, b.getHeight() - 2 * insetY)
				: OcrReader.inkShare(image, b.getLeft(), b.getTop(), b.getWidth(), b.getHeight());
		double threshold = 0.15 + 0.1 * m.omrSensitivity;
		boolean filled = share >= threshold;
		LTOcrCharacter c = new LTOcrCharacter();
		c._Code = m.omrStateCharacters[filled ? OcrOmrZoneState.FILLED.getValue() : OcrOmrZoneState.UNFILLED.getValue()];
		c._GuessCode1 = m.omrStateCharacters[filled ? OcrOmrZoneState.UNFILLED.getValue() : OcrOmrZoneState.FILLED.getValue()];
		c._GuessCode2 = c._GuessCode1;
		c._Confidence = (int) Math.round(100 * Math.min(1, Math.abs(share - threshold) / threshold));
		c._WordIsCertain = c._Confidence >= 50;
		c._Bounds_left = b.getLeft();
		c._Bounds_top = b.getTop();
		c._Bounds_right = b.getRight();
		c._Bounds_bottom = b.getBottom();
		c._Base = c._ActualBase = b.getBottom();
		c._BackgroundColor = 0xFFFFFF;
		return c;
	}

	private static List<LTOcrCharacter> characters(List<OcrReader.Glyph> glyphs, int language, int cellIndex) {
		List<LTOcrCharacter> result = new ArrayList<>();
		for (OcrReader.Glyph g : glyphs) {
			LTOcrCharacter c = new LTOcrCharacter();
			c._Code = g.code;
			c._GuessCode1 = g.guess1;
			c._GuessCode2 = g.guess2;
			c._Confidence = g.confidence;
			c._GuessConfidence1 = g.guessConfidence1;
			c._GuessConfidence2 = g.guessConfidence2;
			c._WordIsCertain = g.confidence >= 80;
			c._Bounds_left = g.left;
			c._Bounds_top = g.top;
			c._Bounds_right = g.right;
			c._Bounds_bottom = g.bottom;
			c._Base = c._ActualBase = g.base;
			c._Positions = g.positions;
			c._LeadingSpaces = g.leadingSpaces;
			c._LeadingSpacesConfidence = g.leadingSpaces > 0 ? 100 : 0;
			c._FontSize = g.fontSize;
			c._Color = 0;
			c._BackgroundColor = 0xFFFFFF;
			c._Language = language;
			c._CellIndex = cellIndex;
			result.add(c);
		}
		return result;
	}

	/** The page's statistics from its characters: recognized, words (ends of words) and rejected (confidence under 50). */
	private static void count(LtocrPage page) {
		page.recognizedCharacters = page.recognizedWords = page.rejectedCharacters = 0;
		for (LtocrZone zone : page.zones) {
			for (LTOcrCharacter c : zone.characters == null ? new LTOcrCharacter[0] : zone.characters) {
				page.recognizedCharacters++;
				if ((c._Positions & END_OF_WORD) != 0)
					page.recognizedWords++;
				if (c._Confidence < 50)
					page.rejectedCharacters++;
			}
		}
	}

	// ---------------------------------------------------------------- characters, words, text

	static LTOcrCharacter copy(LTOcrCharacter from) {
		LTOcrCharacter to = new LTOcrCharacter();
		to._Code = from._Code;
		to._GuessCode1 = from._GuessCode1;
		to._GuessCode2 = from._GuessCode2;
		to._Confidence = from._Confidence;
		to._WordIsCertain = from._WordIsCertain;
		to._Bounds_left = from._Bounds_left;
		to._Bounds_top = from._Bounds_top;
		to._Bounds_right = from._Bounds_right;
		to._Bounds_bottom = from._Bounds_bottom;
		to._Positions = from._Positions;
		to._Base = from._Base;
		to._CellIndex = from._CellIndex;
		to._LeadingSpaces = from._LeadingSpaces;
		to._LeadingSpacesConfidence = from._LeadingSpacesConfidence;
		to._FontSize = from._FontSize;
		to._FontStyles = from._FontStyles;
		to._Color = from._Color;
		to._Language = from._Language;
		to._RotationAngle = from._RotationAngle;
		to._ActualBase = from._ActualBase;
		to._BackgroundColor = from._BackgroundColor;
		to._GuessConfidence1 = from._GuessConfidence1;
		to._GuessConfidence2 = from._GuessConfidence2;
		return to;
	}

	/** One slot per zone, in zone order (empty zones included). */
	static int getRecognizedCharacters(long pageHandle, LTOcrPageCharacters c) {
		LtocrPage page = LtocrPage.of(pageHandle);
		if (page == null || c == null)
			return invalid();
		c.InitPageChars(page.zones.size());
		for (int i = 0; i < page.zones.size(); i++) {
			LTOcrCharacter[] chars = page.zones.get(i).characters;
			LTOcrZoneCharacters zc = c.getZoneChars(i);
			zc.InitZoneChars(chars == null ? 0 : chars.length);
			for (int j = 0; j < zc._CharacterCount; j++)
				zc._Characters[j] = copy(chars[j]);
		}
		return ok();
	}

	static int setRecognizedCharacters(long pageHandle, LTOcrPageCharacters c) {
		LtocrPage page = LtocrPage.of(pageHandle);
		if (page == null || c == null)
			return invalid();
		for (int i = 0; i < page.zones.size(); i++) {
			LTOcrZoneCharacters zc = i < c._ZoneCharacterCount ? c.getZoneChars(i) : null;
			List<LTOcrCharacter> chars = new ArrayList<>();
			for (int j = 0; zc != null && j < zc._CharacterCount; j++)
				chars.add(copy(zc._Characters[j]));
			page.zones.get(i).characters = chars.toArray(new LTOcrCharacter[0]);
		}
		count(page);
		return ok();
	}

	/** True when a word ends after this character: its flags say so, or the next one has spaces before it. */
	private static boolean endsWord(LTOcrCharacter[] chars, int i) {
		return (chars[i]._Positions & (END_OF_WORD | END_OF_LINE | END_OF_ZONE | END_OF_CELL)) != 0 || i + 1 >= chars.length
				|| chars[i + 1]._LeadingSpaces > 0;
	}

	/** The words of one zone of c: runs of characters up to an end of word, whitespace left out. */
	static int getZoneWords(LTOcrPageCharacters c, int zoneIndex, LTOcrWords w) {
		if (c == null || w == null || zoneIndex < 0 || zoneIndex >= c._ZoneCharacterCount)
			return invalid();
		LTOcrZoneCharacters zc = c.getZoneChars(zoneIndex);
		LTOcrCharacter[] chars = zc._Characters == null ? new LTOcrCharacter[0] : java.util.Arrays.copyOf(zc._Characters, zc._CharacterCount);
		List<int[]> words = new ArrayList<>();
		int start = -1;
		for (int i = 0; i < chars.length; i++) {
			boolean space = Character.isWhitespace(chars[i]._Code);
			if (!space && start < 0)
				start = i;
			if (start >= 0 && (space || endsWord(chars, i))) {
				words.add(new int[] { start, space ? i - 1 : i });
				start = -1;
			}
		}
		w.InitOcrWords(words.size());
		for (int k = 0; k < words.size(); k++) {
			LTOcrWord word = w.getWord(k);
			int first = words.get(k)[0], last = words.get(k)[1];
			StringBuilder value = new StringBuilder();
			word._Bounds_left = word._Bounds_top = Integer.MAX_VALUE;
			word._Bounds_right = word._Bounds_bottom = Integer.MIN_VALUE;
			for (int i = first; i <= last; i++) {
				value.appendCodePoint(chars[i]._Code);
				word._Bounds_left = Math.min(word._Bounds_left, chars[i]._Bounds_left);
				word._Bounds_top = Math.min(word._Bounds_top, chars[i]._Bounds_top);
				word._Bounds_right = Math.max(word._Bounds_right, chars[i]._Bounds_right);
				word._Bounds_bottom = Math.max(word._Bounds_bottom, chars[i]._Bounds_bottom);
			}
			word._Value = value.toString();
			word._FirstCharacterIndex = first;
			word._LastCharacterIndex = last;
			word._ActualBaseStartPoint_x = chars[first]._Bounds_left;
			word._ActualBaseStartPoint_y = chars[first]._ActualBase;
			word._ActualBaseEndPoint_x = chars[last]._Bounds_right;
			word._ActualBaseEndPoint_y = chars[last]._ActualBase;
		}
		return ok();
	}

	/** The text of a zone: its lines, each ending with a line feed, spaces where the characters have them. */
	static String zoneText(LTOcrCharacter[] chars) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; chars != null && i < chars.length; i++) {
			for (int s = 0; s < chars[i]._LeadingSpaces; s++)
				sb.append(' ');
			sb.appendCodePoint(chars[i]._Code);
			if ((chars[i]._Positions & (END_OF_LINE | END_OF_ZONE | END_OF_CELL)) != 0 || i + 1 == chars.length)
				sb.append('\n');
			else if ((chars[i]._Positions & END_OF_WORD) != 0 && (i + 1 >= chars.length || chars[i + 1]._LeadingSpaces == 0))
				sb.append(' ');
		}
		return sb.toString();
	}

	/** The text of one zone, or of the whole page (zones one after another, a blank line between) for a negative index. */
	static String getText(long pageHandle, int zoneIndex) {
		LtocrPage page = LtocrPage.of(pageHandle);
		if (page == null || zoneIndex >= page.zones.size())
			return null;
		if (zoneIndex >= 0)
			return zoneText(page.zones.get(zoneIndex).characters);
		StringBuilder sb = new StringBuilder();
		for (LtocrZone zone : page.zones) {
			String text = zoneText(zone.characters);
			if (text.isEmpty())
				continue;
			if (sb.length() > 0)
				sb.append('\n');
			sb.append(text);
		}
		return sb.toString();
	}

	/** The page's words (all zones), for the SVG page and the XML output. */
	static List<LTOcrWord> pageWords(LtocrPage page) {
		List<LTOcrWord> result = new ArrayList<>();
		for (LtocrZone zone : page.zones)
			result.addAll(zoneWords(zone));
		return result;
	}

	static List<LTOcrWord> zoneWords(LtocrZone zone) {
		List<LTOcrWord> result = new ArrayList<>();
		if (zone.characters == null || zone.characters.length == 0)
			return result;
		LTOcrPageCharacters c = new LTOcrPageCharacters();
		c.InitPageChars(1);
		c.getZoneChars(0)._Characters = zone.characters;
		c.getZoneChars(0)._CharacterCount = zone.characters.length;
		LTOcrWords w = new LTOcrWords();
		getZoneWords(c, 0, w);
		for (int i = 0; i < w._WordCount; i++)
			result.add(w.getWord(i));
		return result;
	}

	// ---------------------------------------------------------------- languages

	/**
	 * The share (0..100) of the page's words that read as English words: letters (an apostrophe or hyphen
	 * between them), without the punctuation around them, read by Tesseract with a confidence of 70 or more.
	 * A page without words gives 0.
	 */
	private static int englishShare(LtocrPage page) throws IOException {
		Bitmap image = page.original;
		int words = 0, english = 0, confidence = 0;
		StringBuilder word = new StringBuilder();
		for (OcrReader.Glyph g : TesseractReader.read(image, 0, 0, image.width, image.height, false, image.yResolution).glyphs) {
			word.appendCodePoint(g.code);
			confidence += g.confidence;
			if ((g.positions & END_OF_WORD) == 0)
				continue;
			words++;
			if (confidence >= 70 * word.length() && word.toString().replaceAll("^\\p{Punct}+|\\p{Punct}+$", "").matches("[A-Za-z]+(['-][A-Za-z]+)*"))
				english++;
			word.setLength(0);
			confidence = 0;
		}
		return words == 0 ? 0 : 100 * english / words;
	}

	/** English is detected where it is among the languages asked and at least half of the page's words read as English. */
	static int detectLanguages(long pageHandle, int[] languages, LTOcrDetectedLanguages d) {
		int[] result = new int[1];
		int r = d == null ? invalid() : detectLanguage(pageHandle, languages, null, result);
		if (r != ok())
			return r;
		boolean english = result[0] == ENGLISH;
		d.setCount(english ? 1 : 0);
		if (english)
			d.setLanguage(0, ENGLISH);
		return ok();
	}

	static int detectLanguage(long pageHandle, int[] languages, int[] probabilities, int[] result) {
		LtocrPage page = LtocrPage.of(pageHandle);
		if (page == null || languages == null || result == null)
			return invalid();
		int share;
		try {
			share = englishShare(page);
		} catch (IOException e) {
			return DefineConstants.ERROR_OCR_COMPONENT_MISSING;
		}
		result[0] = L_OcrLanguage.L_OcrLanguage_None.getValue();
		for (int i = 0; i < languages.length; i++) {
			if (languages[i] == ENGLISH && share >= 50)
				result[0] = ENGLISH;
			if (probabilities != null && i < probabilities.length)
				probabilities[i] = languages[i] == ENGLISH ? share : 0;
		}
		return ok();
	}

	// ---------------------------------------------------------------- output to a file or "Stream"

	/** Writes bytes to the file, or to the active redirected stream for the name "Stream". */
	static int write(String fileName, byte[] data) {
		if (fileName == null)
			return invalid();
		try {
			if (RasterStreamRedirects.STREAM_FILE_NAME.equals(fileName))
				RasterStreamRedirects.writeActiveStream(data);
			else
				Files.write(new File(fileName).toPath(), data);
			return ok();
		} catch (IOException e) {
			return L_ERROR.ERROR_FILE_WRITE.getValue();
		} catch (belvira.RasterException e) {
			return e.getCode().getValue();
		}
	}

	/**
	 * The page as an SVG document: its size and resolution, each recognized word a text run at its place and,
	 * when asked, the page image under them (its overlay image when it has one).
	 */
	static SvgDocument svgPage(LtocrPage page, boolean withImage) {
		Bitmap image = page.original;
		SvgDocument svg = new SvgDocument(image.width, image.height, image.xResolution > 0 ? image.xResolution : 300);
		for (LTOcrWord w : pageWords(page))
			svg.addText(w._Bounds_left, w._Bounds_top, w._Bounds_right - w._Bounds_left, w._Bounds_bottom - w._Bounds_top, w._Value);
		if (withImage)
			svg.setImage(page.overlay != null ? page.overlay : image);
		return svg;
	}

	static int saveSvg(long pageHandle, String fileName) {
		LtocrPage page = LtocrPage.of(pageHandle);
		if (page == null)
			return invalid();
		return write(fileName, svgPage(page, false).toSvg().getBytes(StandardCharsets.UTF_8));
	}

	// ---------------------------------------------------------------- XML output and zones files

	private static String attr(String s) {
		StringBuilder sb = new StringBuilder();
		for (char ch : (s == null ? "" : s).toCharArray()) {
			switch (ch) {
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '&': sb.append("&amp;"); break;
			case '"': sb.append("&quot;"); break;
			default:
				// XML 1.0 has no form, not even a character reference, for the other control characters.
				if (ch >= 0x20 || ch == '\t' || ch == '\n' || ch == '\r')
					sb.append(ch);
			}
		}
		return sb.toString();
	}

	/** Builds the engine's plain XML: elements one per line, indented when the options ask for it. */
	private static final class Xml {
		final StringBuilder sb = new StringBuilder();
		final boolean formatted;
		final String indent;
		final boolean utf16;
		int depth;

		Xml(LTOcrWriteXmlOptions o) {
			formatted = o == null || o._Formatted != 0;
			indent = o == null || o._Indent == null ? "  " : o._Indent;
			utf16 = o != null && o._Encoding == L_OcrXmlEncoding.L_OcrXmlEncoding_UTF16.getValue();
			sb.append("<?xml version=\"1.0\" encoding=\"").append(utf16 ? "UTF-16" : "UTF-8").append("\"?>");
		}

		Xml open(String name, Object... attrs) {
			line().append('<').append(name);
			for (int i = 0; i < attrs.length; i += 2)
				sb.append(' ').append(attrs[i]).append("=\"").append(attr(String.valueOf(attrs[i + 1]))).append('"');
			sb.append('>');
			depth++;
			return this;
		}

		Xml empty(String name, Object... attrs) {
			open(name, attrs);
			sb.setLength(sb.length() - 1);
			sb.append("/>");
			depth--;
			return this;
		}

		Xml text(String name, String text, Object... attrs) {
			open(name, attrs);
			sb.append(attr(text)).append("</").append(name).append('>');
			depth--;
			return this;
		}

		Xml close(String name) {
			depth--;
			line().append("</").append(name).append('>');
			return this;
		}

		private StringBuilder line() {
			if (formatted) {
				sb.append('\n');
				for (int i = 0; i < depth; i++)
					sb.append(indent);
			}
			return sb;
		}

		byte[] bytes() {
			return (sb.toString() + (formatted ? "\n" : "")).getBytes(utf16 ? StandardCharsets.UTF_16 : StandardCharsets.UTF_8);
		}
	}

	private static String typeName(int zoneType) {
		OcrZoneType t = OcrZoneType.forValue(zoneType);
		return t == null ? String.valueOf(zoneType) : t.name();
	}

	/** A page's results: its zones with their text, words and (when asked) characters and their attributes. */
	private static void pageXml(Xml x, LtocrPage page, int pageNumber, int outputOptions) {
		boolean characters = (outputOptions & OcrXmlOutputOptions.CHARACTERS.getValue()) != 0;
		boolean attributes = (outputOptions & OcrXmlOutputOptions.CHARACTER_ATTRIBUTES.getValue()) != 0;
		x.open("page", "number", pageNumber, "width", page.original.width, "height", page.original.height, "dpiX", page.original.xResolution,
				"dpiY", page.original.yResolution, "recognized", page.recognized);
		for (LtocrZone zone : page.zones) {
			LeadRect b = zone.zone._Bounds;
			x.open("zone", "id", zone.zone._Id, "name", zone.zone._Name, "type", typeName(zone.zone._ZoneType), "left", b.getLeft(), "top",
					b.getTop(), "right", b.getRight(), "bottom", b.getBottom());
			if (zone.characters != null) {
				x.text("text", zoneText(zone.characters));
				for (LTOcrWord w : zoneWords(zone)) {
					x.open("word", "left", w._Bounds_left, "top", w._Bounds_top, "right", w._Bounds_right, "bottom", w._Bounds_bottom);
					x.text("value", w._Value);
					for (int i = w._FirstCharacterIndex; characters && i <= w._LastCharacterIndex; i++) {
						LTOcrCharacter c = zone.characters[i];
						String code = new String(Character.toChars(c._Code));
						if (attributes)
							x.text("char", code, "left", c._Bounds_left, "top", c._Bounds_top, "right", c._Bounds_right, "bottom", c._Bounds_bottom,
									"confidence", c._Confidence, "fontSize", c._FontSize, "positions", c._Positions, "base", c._ActualBase);
						else
							x.text("char", code);
					}
					x.close("word");
				}
			}
			x.close("zone");
		}
		x.close("page");
	}

	static int savePageXml(long pageHandle, String fileName, int pageNumber, LTOcrWriteXmlOptions o, int outputOptions) {
		LtocrPage page = LtocrPage.of(pageHandle);
		if (page == null)
			return invalid();
		Xml x = new Xml(o).open("document");
		pageXml(x, page, pageNumber, outputOptions);
		return write(fileName, x.close("document").bytes());
	}

	static int saveDocumentXml(long documentHandle, String fileName, LTOcrWriteXmlOptions o, int outputOptions) {
		LtocrDocument doc = LtocrDocument.of(documentHandle);
		if (doc == null)
			return invalid();
		Xml x = new Xml(o).open("document");
		for (int i = 0; i < doc.pages.size(); i++) {
			LtocrPage page = LtocrPage.of(doc.pages.get(i));
			if (page != null)
				pageXml(x, page, i + 1, outputOptions);
		}
		return write(fileName, x.close("document").bytes());
	}

	private static Element parse(File file) {
		try {
			return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file).getDocumentElement();
		} catch (Exception e) {
			return null;
		}
	}

	private static Object[] zoneAttributes(LTOcrZone z) {
		return new Object[] { "id", z._Id, "name", z._Name, "type", typeName(z._ZoneType), "left", z._Bounds.getLeft(), "top", z._Bounds.getTop(),
				"width", z._Bounds.getWidth(), "height", z._Bounds.getHeight(), "language", z._Language, "characterFilters", z._CharacterFilters,
				"foreColor", z._ForeColor, "backColor", z._BackColor, "viewPerspective", z._ViewPerspective, "textDirection", z._TextDirection,
				"textStyle", z._TextStyle, "fontRatio", z._FontRatio, "isEngineZone", z._IsEngineZone };
	}

	private static Object[] cellAttributes(LTOcrZoneCell c) {
		return new Object[] { "type", typeName(c._CellType), "left", c._Bounds.getLeft(), "top", c._Bounds.getTop(), "width", c._Bounds.getWidth(),
				"height", c._Bounds.getHeight(), "backgroundColor", c._BackgroundColor, "backgroundFillStyle", c._BackgroundFillStyle,
				"leftBorderColor", c._LeftBorderColor, "topBorderColor", c._TopBorderColor, "rightBorderColor", c._RightBorderColor,
				"bottomBorderColor", c._BottomBorderColor, "leftBorderStyle", c._LeftBorderStyle, "topBorderStyle", c._TopBorderStyle,
				"rightBorderStyle", c._RightBorderStyle, "bottomBorderStyle", c._BottomBorderStyle, "leftBorderWidth", c._LeftBorderWidth,
				"topBorderWidth", c._TopBorderWidth, "rightBorderWidth", c._RightBorderWidth, "bottomBorderWidth", c._BottomBorderWidth };
	}

	/**
	 * Writes the page's zones under its page number into a zones file: the pages already in the file (when it is
	 * one) stay, one with the same number is replaced.
	 */
	static int saveZonesFile(long pageHandle, String fileName, int pageNumber, LTOcrWriteXmlOptions o) {
		LtocrPage page = LtocrPage.of(pageHandle);
		if (page == null || fileName == null)
			return invalid();
		Xml x = new Xml(o).open("zones");
		File file = new File(fileName);
		Element old = file.isFile() ? parse(file) : null;
		List<Object[]> written = new ArrayList<>();
		if (old != null && old.getTagName().equals("zones")) {
			NodeList pages = old.getElementsByTagName("page");
			for (int i = 0; i < pages.getLength(); i++) {
				Element p = (Element) pages.item(i);
				if (Integer.parseInt(p.getAttribute("number")) != pageNumber)
					written.add(new Object[] { Integer.parseInt(p.getAttribute("number")), p });
			}
		}
		written.add(new Object[] { pageNumber, page });
		written.sort((a, b) -> Integer.compare((Integer) a[0], (Integer) b[0]));
		for (Object[] entry : written) {
			x.open("page", "number", entry[0]);
			if (entry[1] instanceof LtocrPage) {
				for (LtocrZone zone : page.zones) {
					x.open("zone", zoneAttributes(zone.zone));
					for (LTOcrZoneCell c : zone.cells)
						x.empty("cell", cellAttributes(c));
					x.close("zone");
				}
			} else {
				NodeList zones = ((Element) entry[1]).getElementsByTagName("zone");
				for (int i = 0; i < zones.getLength(); i++) {
					Element z = (Element) zones.item(i);
					x.open("zone", attributes(z));
					NodeList cells = z.getElementsByTagName("cell");
					for (int j = 0; j < cells.getLength(); j++)
						x.empty("cell", attributes((Element) cells.item(j)));
					x.close("zone");
				}
			}
			x.close("page");
		}
		return write(fileName, x.close("zones").bytes());
	}

	private static Object[] attributes(Element e) {
		Object[] result = new Object[2 * e.getAttributes().getLength()];
		for (int i = 0; i < e.getAttributes().getLength(); i++) {
			result[2 * i] = e.getAttributes().item(i).getNodeName();
			result[2 * i + 1] = e.getAttributes().item(i).getNodeValue();
		}
		return result;
	}

	private static int zoneType(String name) {
		try {
			return OcrZoneType.valueOf(name).getValue();
		} catch (IllegalArgumentException e) {
			return Integer.parseInt(name);
		}
	}

	private static int integer(Element e, String name) {
		String v = e.getAttribute(name);
		return v.isEmpty() ? 0 : Integer.parseInt(v);
	}

	/** Adds the zones saved under the page number (none when the file has no such page). */
	static int loadZonesFile(long pageHandle, String fileName, int pageNumber) {
		LtocrPage page = LtocrPage.of(pageHandle);
		if (page == null || fileName == null)
			return invalid();
		if (!new File(fileName).isFile())
			return L_ERROR.ERROR_FILE_NOT_FOUND.getValue();
		Element root = parse(new File(fileName));
		if (root == null || !root.getTagName().equals("zones"))
			return L_ERROR.ERROR_FILE_FORMAT.getValue();
		try {
			NodeList pages = root.getElementsByTagName("page");
			for (int i = 0; i < pages.getLength(); i++) {
				Element p = (Element) pages.item(i);
				if (integer(p, "number") != pageNumber)
					continue;
				NodeList zones = p.getElementsByTagName("zone");
				for (int j = 0; j < zones.getLength(); j++) {
					Element z = (Element) zones.item(j);
					LTOcrZone zone = new LTOcrZone();
					zone._Id = integer(z, "id");
					zone._Name = z.getAttribute("name");
					zone._ZoneType = zoneType(z.getAttribute("type"));
					zone._Bounds = new LeadRect(integer(z, "left"), integer(z, "top"), integer(z, "width"), integer(z, "height"));
					zone._Language = integer(z, "language");
					zone._CharacterFilters = integer(z, "characterFilters");
					zone._ForeColor = integer(z, "foreColor");
					zone._BackColor = integer(z, "backColor");
					zone._ViewPerspective = integer(z, "viewPerspective");
					zone._TextDirection = integer(z, "textDirection");
					zone._TextStyle = integer(z, "textStyle");
					zone._FontRatio = Double.parseDouble(z.getAttribute("fontRatio"));
					zone._IsEngineZone = Boolean.parseBoolean(z.getAttribute("isEngineZone"));
					LtocrZone added = page.newZone(zone);
					NodeList cells = z.getElementsByTagName("cell");
					added.cells = new LTOcrZoneCell[cells.getLength()];
					for (int k = 0; k < cells.getLength(); k++) {
						Element c = (Element) cells.item(k);
						LTOcrZoneCell cell = new LTOcrZoneCell();
						cell._CellType = zoneType(c.getAttribute("type"));
						cell._Bounds = new LeadRect(integer(c, "left"), integer(c, "top"), integer(c, "width"), integer(c, "height"));
						cell._BackgroundColor = integer(c, "backgroundColor");
						cell._BackgroundFillStyle = integer(c, "backgroundFillStyle");
						cell._LeftBorderColor = integer(c, "leftBorderColor");
						cell._TopBorderColor = integer(c, "topBorderColor");
						cell._RightBorderColor = integer(c, "rightBorderColor");
						cell._BottomBorderColor = integer(c, "bottomBorderColor");
						cell._LeftBorderStyle = integer(c, "leftBorderStyle");
						cell._TopBorderStyle = integer(c, "topBorderStyle");
						cell._RightBorderStyle = integer(c, "rightBorderStyle");
						cell._BottomBorderStyle = integer(c, "bottomBorderStyle");
						cell._LeftBorderWidth = integer(c, "leftBorderWidth");
						cell._TopBorderWidth = integer(c, "topBorderWidth");
						cell._RightBorderWidth = integer(c, "rightBorderWidth");
						cell._BottomBorderWidth = integer(c, "bottomBorderWidth");
						added.cells[k] = cell;
					}
					page.zones.add(added);
				}
			}
			page.unrecognize();
			return ok();
		} catch (RuntimeException e) {
			return L_ERROR.ERROR_FILE_FORMAT.getValue();
		}
	}

	// ---------------------------------------------------------------- documents

	/**
	 * Writes the document's pages through the document-writer engine in the format asked, with the writer
	 * options last set for that format: one SVG page per OCR page with its words at their places, over the page
	 * image where the options ask for image over text (the writer serves the name "Stream").
	 */
	static int saveDocument(long documentHandle, String fileName, int format, ProgressCallbackHelper p) {
		LtocrDocument doc = LtocrDocument.of(documentHandle);
		if (doc == null || fileName == null)
			return invalid();
		DOCWRTFORMAT writerFormat;
		try {
			writerFormat = DOCWRTFORMAT.swigToEnum(format);
		} catch (IllegalArgumentException e) {
			return invalid();
		}
		// The manager's copy of the options last set for the format.
		Long options = doc.manager.writerOptions.get(format);
		zenvitecJNI.Struct struct = options == null ? null : zenvitecJNI.optionsStruct(format, options);
		boolean imageOverText = struct != null && struct.getInt("bImageOverText") != 0;
		long[] writer = new long[1];
		int r = progress(p, L_OcrProgressOperation.SaveDocumentPrepare, doc.pages.size() - 1, 0, 0);
		if (r == ok())
			r = zenvitec_2.L_DocWriterInitA(writer, fileName, writerFormat, options == null ? 0 : options, null, 0);
		for (int i = 0; r == ok() && i < doc.pages.size(); i++) {
			SvgDocument svg = svgPage(LtocrPage.of(doc.pages.get(i)), imageOverText);
			DOCWRTSVGPAGE svgPage = new DOCWRTSVGPAGE();
			try {
				svgPage.getPage().setUStructSize(zenvitec_2.SIZEOF_DOCWRTSVGPAGE);
				svgPage.setHSvgHandle(svg.getHandle());
				r = zenvitec_2.L_DocWriterAddPageA(writer[0], DOCWRTPAGETYPE.DOCWRTPAGETYPE_SVG, DOCWRTPAGE.getCPtr(svgPage.getPage()));
			} finally {
				svgPage.delete();
				svg.dispose();
			}
			if (r == ok())
				r = progress(p, L_OcrProgressOperation.SaveDocument, doc.pages.size() - 1, i, 100 * (i + 1) / doc.pages.size());
		}
		// A save that failed or was aborted leaves no file, as the writer's own aborted saves do: its
		// document is dropped unwritten.
		if (writer[0] != 0 && r == ok())
			r = zenvitec_2.L_DocWriterFinishA(writer[0]);
		else if (writer[0] != 0)
			HandleTable.remove(writer[0]);
		return r;
	}
}
