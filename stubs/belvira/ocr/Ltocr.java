// Stand-in for the native OCR engine that belvira.ocr reaches through these static calls. Its
// objects (engine, managers, pages, zones, documents, jobs) are the Ltocr* model classes beside
// this file, each kept in HandleTable so that its handle is a long; bitmap handles map to
// belvira.internal.Bitmap. Status codes are L_ERROR values (DefineConstants.ERROR_OCR_* for the
// engine's own errors).
package belvira.ocr;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import belvira.L_ERROR;
import belvira.LeadPoint;
import belvira.LeadRect;
import belvira.RasterImageFormat;
import belvira.internal.Bitmap;
import belvira.internal.HandleTable;
import zenvitec.zenvitecJNI;

final class Ltocr {
	private static final int SUCCESS = L_ERROR.SUCCESS.getValue();
	private static final int INVALID = L_ERROR.ERROR_INV_PARAMETER.getValue();
	private static final int NOT_STARTED = DefineConstants.ERROR_OCR_ENGINE_NOT_STARTED;

	private Ltocr() {
	}

	// ********************************************************************************************
	// Shared helpers
	// ********************************************************************************************

	/** The bitmap behind a bitmap handle, or null. */
	static Bitmap bitmap(long bitmapHandle) {
		return HandleTable.get(bitmapHandle, Bitmap.class);
	}

	/** Fills the caller's bitmap handle with a copy of the bitmap, which the caller then owns. */
	static void fillBitmap(long bitmapHandle, Bitmap source) {
		Bitmap copy = source.copy();
		Bitmap target = bitmap(bitmapHandle);
		if (target == null) {
			HandleTable.replace(bitmapHandle, copy);
			return;
		}
		target.assign(copy);
	}

	/** The engine behind a handle when it is started, else null. */
	private static LtocrEngine started(long engineHandle) {
		LtocrEngine engine = LtocrEngine.of(engineHandle);
		return engine != null && engine.started ? engine : null;
	}

	private static int notFound(Object owner) {
		return owner == null ? INVALID : NOT_STARTED;
	}

	private static LtocrSettings settings(long manager) {
		LtocrSettings settings = LtocrSettings.of(manager);
		return settings != null && settings.engine.started ? settings : null;
	}

	private static LtocrPage page(long page) {
		return LtocrPage.of(page);
	}

	// ********************************************************************************************
	// Engine
	// ********************************************************************************************

	static int OcrEngineManagerCreateEngine(int engineType, long[] engine) {
		if (engineType != L_OcrEngineType.L_OcrEngineType_LEAD.getValue() || engine == null)
			return INVALID;
		engine[0] = HandleTable.add(new LtocrEngine());
		return SUCCESS;
	}

	static int OcrEngineStartup(long engineHandle, String engineDirectory, String workDirectory) {
		LtocrEngine engine = LtocrEngine.of(engineHandle);
		if (engine == null)
			return INVALID;
		if (engine.started)
			return SUCCESS;
		File work = new File(workDirectory != null ? workDirectory : System.getProperty("java.io.tmpdir"));
		if (!work.isDirectory() && !work.mkdirs())
			return DefineConstants.ERROR_OCR_INIT;
		// With no engine directory the engine reads its runtime files from its work directory.
		File runtime = engineDirectory != null ? new File(engineDirectory) : work;
		if (!runtime.isDirectory())
			return DefineConstants.ERROR_OCR_INIT;
		engine.workDirectory = work.getAbsolutePath();
		engine.engineDirectory = runtime.getAbsolutePath();
		engine.started = true;
		return SUCCESS;
	}

	static int OcrEngineShutdown(long engineHandle) {
		LtocrEngine engine = LtocrEngine.of(engineHandle);
		if (engine == null)
			return INVALID;
		engine.started = false;
		return SUCCESS;
	}

	static int OcrEngineDestroy(long engineHandle) {
		LtocrEngine engine = LtocrEngine.of(engineHandle);
		if (engine == null)
			return INVALID;
		engine.started = false;
		engine.destroy();
		HandleTable.remove(engineHandle);
		return SUCCESS;
	}

	static int OcrEngineIsStarted(long engineHandle) {
		return started(engineHandle) != null ? 1 : 0;
	}

	static String OcrEngineGetWorkDirectory(long engineHandle) {
		LtocrEngine engine = LtocrEngine.of(engineHandle);
		return engine != null && engine.workDirectory != null ? engine.workDirectory : System.getProperty("java.io.tmpdir");
	}

	static String OcrEngineGetEngineDirectory(long engineHandle) {
		LtocrEngine engine = LtocrEngine.of(engineHandle);
		return engine != null && engine.engineDirectory != null ? engine.engineDirectory : OcrEngineGetWorkDirectory(engineHandle);
	}

	static int OcrEngineGetDefaultLanguage(long engineHandle, int[] language) {
		LtocrEngine engine = started(engineHandle);
		if (engine == null)
			return notFound(LtocrEngine.of(engineHandle));
		int[] enabled = LtocrLanguages.of(engine.languageManager).enabled;
		language[0] = enabled.length > 0 ? enabled[0] : LtocrLanguages.SUPPORTED[0];
		return SUCCESS;
	}

	static long OcrEngineGetManagedCallbacks(long engineHandle) {
		LtocrEngine engine = LtocrEngine.of(engineHandle);
		return engine == null ? 0 : engine.managedCallbacks;
	}

	private static int manager(long engineHandle, long[] manager, int which) {
		LtocrEngine engine = started(engineHandle);
		if (engine == null)
			return notFound(LtocrEngine.of(engineHandle));
		long[] managers = { engine.settingManager, engine.languageManager, engine.spellCheckManager, engine.zoneManager,
				engine.documentManager, engine.autoRecognizeManager };
		manager[0] = managers[which];
		return SUCCESS;
	}

	static int OcrEngineGetSettingManager(long engineHandle, long[] manager) {
		return manager(engineHandle, manager, 0);
	}

	static int OcrEngineGetLanguageManager(long engineHandle, long[] manager) {
		return manager(engineHandle, manager, 1);
	}

	static int OcrEngineGetSpellCheckManager(long engineHandle, long[] manager) {
		return manager(engineHandle, manager, 2);
	}

	static int OcrEngineGetZoneManager(long engineHandle, long[] manager) {
		return manager(engineHandle, manager, 3);
	}

	static int OcrEngineGetDocumentManager(long engineHandle, long[] manager) {
		return manager(engineHandle, manager, 4);
	}

	static int OcrEngineGetAutoRecognizeManager(long engineHandle, long[] manager) {
		return manager(engineHandle, manager, 5);
	}

	/** The file name of an engine component, e.g. template "LEAD.%s.bin" and component "Micr". */
	static String OcrEngineGetEngineFile(String engineDirectory, boolean withDirectory, String languageTemplate, String component) {
		String name = String.format(languageTemplate, component);
		return withDirectory && engineDirectory != null ? new File(engineDirectory, name).getPath() : name;
	}

	static long OcrEngineSetRuntimeFileCallback(long engineHandle, RuntimeFileRedirects target, long thunkToRelease) {
		LtocrEngine engine = LtocrEngine.of(engineHandle);
		if (engine == null)
			return 0;
		HandleTable.remove(thunkToRelease);
		engine.runtimeFileTarget = target;
		engine.runtimeFileThunk = target == null ? 0 : HandleTable.add(target);
		return engine.runtimeFileThunk;
	}

	// ********************************************************************************************
	// Settings
	// ********************************************************************************************

	static int OcrSettingManagerGetSettingCount(long manager, int[] count) {
		LtocrSettings settings = settings(manager);
		if (settings == null)
			return notFound(LtocrSettings.of(manager));
		count[0] = settings.table.size();
		return SUCCESS;
	}

	static String OcrSettingManagerGetSettingName(long manager, int index) {
		LtocrSettings settings = settings(manager);
		if (settings == null || index < 0 || index >= settings.table.size())
			return null;
		return new ArrayList<>(settings.table.keySet()).get(index);
	}

	static int OcrSettingManagerIsSettingNameSupported(long manager, String name) {
		LtocrSettings settings = settings(manager);
		if (settings == null)
			return notFound(LtocrSettings.of(manager));
		return settings.find(name) != null ? SUCCESS : DefineConstants.ERROR_OCR_INVALID_SETTING_NAME;
	}

	static int OcrSettingManagerGetSettingValueType(long manager, String name, int[] type) {
		LtocrSettings settings = settings(manager);
		if (settings == null)
			return notFound(LtocrSettings.of(manager));
		LtocrSettings.Setting setting = settings.find(name);
		if (setting == null)
			return DefineConstants.ERROR_OCR_INVALID_SETTING_NAME;
		type[0] = setting.type;
		return SUCCESS;
	}

	static int OcrSettingManagerGetSettingDescriptor(long manager, String name, LTOcrSettingDescriptor descriptor) {
		LtocrSettings settings = settings(manager);
		if (settings == null)
			return notFound(LtocrSettings.of(manager));
		LtocrSettings.Setting setting = settings.find(name);
		if (setting == null)
			return DefineConstants.ERROR_OCR_INVALID_SETTING_NAME;
		descriptor._Name = setting.name;
		descriptor._ValueType = setting.type;
		descriptor._FriendlyName = setting.friendlyName;
		descriptor._Units = setting.units;
		descriptor._IntegerMinimumValue = setting.integerMinimum;
		descriptor._IntegerMaximumValue = setting.integerMaximum;
		descriptor._EnumIsFlags = setting.enumIsFlags;
		descriptor._EnumMemberFriendlyNames = setting.enumNames == null ? null : String.join(",", setting.enumNames);
		descriptor._DoubleMinimumValue = setting.doubleMinimum;
		descriptor._DoubleMaximumValue = setting.doubleMaximum;
		descriptor._StringNullAllowed = setting.stringNullAllowed;
		descriptor._StringMaximumLength = setting.stringMaximumLength;
		return SUCCESS;
	}

	/** Reads a typed value into value[0] of the out-array, or returns the error. */
	private static int getValue(long manager, String name, int type, Object out) {
		LtocrSettings settings = settings(manager);
		if (settings == null)
			return notFound(LtocrSettings.of(manager));
		int code = settings.check(name, type);
		if (code != SUCCESS)
			return code;
		Object value = settings.find(name).value;
		if (out instanceof int[])
			((int[])out)[0] = (Integer)value;
		else if (out instanceof double[])
			((double[])out)[0] = (Double)value;
		else
			((boolean[])out)[0] = (Boolean)value;
		return SUCCESS;
	}

	private static int setValue(long manager, String name, int type, Object value) {
		LtocrSettings settings = settings(manager);
		return settings == null ? notFound(LtocrSettings.of(manager)) : settings.set(name, type, value);
	}

	static int OcrSettingManagerGetIntegerValue(long manager, String name, int[] value) {
		return getValue(manager, name, LtocrSettings.INTEGER, value);
	}

	static int OcrSettingManagerSetIntegerValue(long manager, String name, int value) {
		return setValue(manager, name, LtocrSettings.INTEGER, value);
	}

	static int OcrSettingManagerGetEnumValue(long manager, String name, int[] value) {
		return getValue(manager, name, LtocrSettings.ENUM, value);
	}

	static int OcrSettingManagerSetEnumValue(long manager, String name, int value) {
		return setValue(manager, name, LtocrSettings.ENUM, value);
	}

	static String OcrSettingManagerGetEnumValueAsString(long manager, String name) {
		LtocrSettings settings = settings(manager);
		Object value = settings == null ? null : settings.get(name, LtocrSettings.ENUM);
		return value == null ? null : LtocrSettings.enumName(settings.find(name), (Integer)value);
	}

	static int OcrSettingManagerSetEnumValueAsString(long manager, String name, String value) {
		LtocrSettings settings = settings(manager);
		if (settings == null)
			return notFound(LtocrSettings.of(manager));
		int code = settings.check(name, LtocrSettings.ENUM);
		if (code != SUCCESS)
			return code;
		Integer parsed = LtocrSettings.enumParse(settings.find(name), value);
		return parsed == null ? DefineConstants.ERROR_OCR_INVALID_SETTING_VALUE : settings.set(name, LtocrSettings.ENUM, parsed);
	}

	static int OcrSettingManagerGetDoubleValue(long manager, String name, double[] value) {
		return getValue(manager, name, LtocrSettings.DOUBLE, value);
	}

	static int OcrSettingManagerSetDoubleValue(long manager, String name, double value) {
		return setValue(manager, name, LtocrSettings.DOUBLE, value);
	}

	static int OcrSettingManagerGetBooleanValue(long manager, String name, boolean[] value) {
		return getValue(manager, name, LtocrSettings.BOOLEAN, value);
	}

	static int OcrSettingManagerSetBooleanValue(long manager, String name, boolean value) {
		return setValue(manager, name, LtocrSettings.BOOLEAN, value);
	}

	static String OcrSettingManagerGetStringValue(long manager, String name) {
		LtocrSettings settings = settings(manager);
		return settings == null ? null : (String)settings.get(name, LtocrSettings.STRING);
	}

	static int OcrSettingManagerSetStringValue(long manager, String name, String value) {
		return setValue(manager, name, LtocrSettings.STRING, value);
	}

	/** Any setting's value as text. */
	static String OcrSettingManagerGetValue(long manager, String name) {
		LtocrSettings settings = settings(manager);
		LtocrSettings.Setting setting = settings == null ? null : settings.find(name);
		return setting == null ? null : LtocrSettings.asString(setting);
	}

	/** Sets any setting from text, parsed by the setting's type. */
	static int OcrSettingManagerSetValue(long manager, String name, String value) {
		LtocrSettings settings = settings(manager);
		if (settings == null)
			return notFound(LtocrSettings.of(manager));
		LtocrSettings.Setting setting = settings.find(name);
		if (setting == null)
			return DefineConstants.ERROR_OCR_INVALID_SETTING_NAME;
		Object parsed = value == null ? null : LtocrSettings.parse(setting, value);
		if (parsed == null && setting.type != LtocrSettings.STRING)
			return DefineConstants.ERROR_OCR_INVALID_SETTING_VALUE;
		return settings.set(name, setting.type, parsed);
	}

	// ********************************************************************************************
	// Languages
	// ********************************************************************************************

	static String OcrLanguageManagerGetLanguageName(int language) {
		return LtocrLanguages.name(language);
	}

	static int OcrLanguageManagerGetLanguageValue(String name, int[] language) {
		language[0] = LtocrLanguages.value(name);
		return SUCCESS;
	}

	static int[] OcrLanguageManagerGetSupportedLanguages(long manager) {
		return LtocrLanguages.of(manager) == null ? null : LtocrLanguages.SUPPORTED.clone();
	}

	static int OcrLanguageManagerIsLanguageSupported(long manager, int language) {
		return LtocrLanguages.isSupported(language) ? 1 : 0;
	}

	/** Languages installed beyond the supported ones: the engine has none. */
	static int[] OcrLanguageManagerGetAdditionalLanguages(long manager) {
		return new int[0];
	}

	static int OcrLanguageManagerEnableLanguages(long manager, int[] languages) {
		LtocrLanguages languageManager = LtocrLanguages.of(manager);
		if (languageManager == null)
			return INVALID;
		if (languages == null || languages.length == 0) {
			languageManager.enabled = LtocrLanguages.SUPPORTED.clone();
			return SUCCESS;
		}
		for (int language : languages)
			if (!LtocrLanguages.isSupported(language))
				return DefineConstants.ERROR_OCR_LANGUAGE_NOT_SUPPORTED;
		languageManager.enabled = Arrays.stream(languages).distinct().toArray();
		return SUCCESS;
	}

	static int[] OcrLanguageManagerGetEnabledLanguages(long manager) {
		LtocrLanguages languageManager = LtocrLanguages.of(manager);
		return languageManager == null ? null : languageManager.enabled.clone();
	}

	static int OcrLanguageManagerDetectLanguage(long manager, long page, int[] languages, int[] probabilities, int pagePart, int[] result) {
		return LtocrReading.detectLanguage(page, languages, probabilities, result);
	}

	// ********************************************************************************************
	// Spell checking
	// ********************************************************************************************

	static int OcrSpellCheckManagerGetSpellCheckEngine(long manager, int[] engine) {
		LtocrSpelling spelling = LtocrSpelling.of(manager);
		if (spelling == null)
			return INVALID;
		engine[0] = spelling.spellCheckEngine;
		return SUCCESS;
	}

	static int OcrSpellCheckManagerSetSpellCheckEngine(long manager, int engine) {
		LtocrSpelling spelling = LtocrSpelling.of(manager);
		if (spelling == null)
			return INVALID;
		if (engine != DefineConstants.L_OcrSpellCheckEngine_None && engine != DefineConstants.L_OcrSpellCheckEngine_Native)
			return DefineConstants.ERROR_OCR_SPELLCHECKER_NOT_FOUND;
		spelling.spellCheckEngine = engine;
		return SUCCESS;
	}

	static int[] OcrSpellCheckManagerGetSupportedLanguages(long manager) {
		LtocrSpelling spelling = LtocrSpelling.of(manager);
		return spelling == null ? new int[0] : spelling.supportedLanguages();
	}

	/** Adds words separated by spaces to the user words of the language. */
	static int OcrSpellCheckManagerAddUserWords(long manager, int language, String words) {
		LtocrSpelling spelling = LtocrSpelling.of(manager);
		if (spelling == null || words == null)
			return INVALID;
		if (Arrays.stream(spelling.supportedLanguages()).noneMatch(l -> l == language))
			return DefineConstants.ERROR_OCR_LANGUAGE_NOT_SUPPORTED;
		for (String word : words.trim().split("\\s+"))
			if (!word.isEmpty())
				LtocrSpelling.userWords(language).add(word);
		return SUCCESS;
	}

	/** A spell checker for the language over the words of a dictionary file (one or more a line; "word/flags" allowed). */
	static int SpellCheckCreate(long[] handle, int language, String dictionaryFileName) {
		if (!LtocrLanguages.isSupported(language))
			return DefineConstants.ERROR_OCR_LANGUAGE_NOT_SUPPORTED;
		LtocrSpellChecker checker = new LtocrSpellChecker(language);
		try {
			for (String line : Files.readAllLines(new File(dictionaryFileName).toPath(), StandardCharsets.UTF_8))
				for (String word : line.trim().split("\\s+"))
					if (!word.isEmpty() && !word.matches("\\d+"))
						checker.dictionary.add(word.split("/")[0]);
		} catch (IOException | RuntimeException e) {
			return L_ERROR.ERROR_FILE_OPEN.getValue();
		}
		handle[0] = HandleTable.add(checker);
		return SUCCESS;
	}

	static int SpellCheckDestroy(long handle) {
		return HandleTable.remove(handle) instanceof LtocrSpellChecker ? SUCCESS : INVALID;
	}

	static int SpellCheckGetOptions(long handle, SpellCheckerOptions options) {
		LtocrSpellChecker checker = LtocrSpellChecker.of(handle);
		if (checker == null || options == null)
			return INVALID;
		options.setIgnoreHtml(checker.ignoreHtml);
		options.setIgnoreWordsWithDigits(checker.ignoreWordsWithDigits);
		options.setIgnoreAllCapsWords(checker.ignoreAllCapsWords);
		options.setMaximumWordLength(checker.maximumWordLength);
		options.setOcrMode(checker.ocrMode);
		options.setMaximumEditDistance(checker.maximumEditDistance);
		options.setEnableTraining(checker.enableTraining);
		options.setBusinessCardMode(checker.businessCardMode);
		options.setMinimumWordLength(checker.minimumWordLength);
		return SUCCESS;
	}

	static int SpellCheckSetOptions(long handle, SpellCheckerOptions options) {
		LtocrSpellChecker checker = LtocrSpellChecker.of(handle);
		if (checker == null || options == null || options.getMaximumEditDistance() < 0 || options.getMinimumWordLength() < 0)
			return INVALID;
		checker.ignoreHtml = options.getIgnoreHtml();
		checker.ignoreWordsWithDigits = options.getIgnoreWordsWithDigits();
		checker.ignoreAllCapsWords = options.getIgnoreAllCapsWords();
		checker.maximumWordLength = options.getMaximumWordLength();
		checker.ocrMode = options.getOcrMode();
		checker.maximumEditDistance = options.getMaximumEditDistance();
		checker.enableTraining = options.getEnableTraining();
		checker.businessCardMode = options.getBusinessCardMode();
		checker.minimumWordLength = options.getMinimumWordLength();
		return SUCCESS;
	}

	static int SpellCheckSpell(long handle, String word, LTSpellCheckerResult result, Object reserved) {
		int code = SpellCheckerIsWordCorrect(handle, word, result, reserved);
		if (code == SUCCESS && !result._IsWordCorrect) {
			List<String> suggestions = LtocrSpellChecker.of(handle).suggestions(word, result._Suggestions.length);
			for (int i = 0; i < suggestions.size(); i++)
				result.setSuggestionWord(suggestions.get(i), i);
			result._SuggestionCount = suggestions.size();
		}
		return code;
	}

	static int SpellCheckerIsWordCorrect(long handle, String word, LTSpellCheckerResult result, Object reserved) {
		LtocrSpellChecker checker = LtocrSpellChecker.of(handle);
		if (checker == null || word == null)
			return INVALID;
		result._Word = word;
		result._IsWordCorrect = checker.isCorrect(word);
		result._IsUserWord = LtocrSpelling.userWords(checker.language).contains(word);
		result._SuggestionCount = 0;
		return SUCCESS;
	}

	/**
	 * Scores how word-like a string is from its letter pairs and triples: a pair or triple that
	 * holds a vowel is likely, a run of consonants less so, and digits or signs between letters
	 * least. A word is rubbish when its likelihood is low or it has no letters.
	 */
	static int SpellCheckerGetRubbishWord(String word, SpellCheckerRubbishWord rubbishWord) {
		if (word == null || rubbishWord == null)
			return INVALID;
		String w = word.trim();
		double[] bi = gramScores(w, 2);
		double[] tri = gramScores(w, 3);
		rubbishWord.setAllAlpha(!w.isEmpty() && w.chars().allMatch(Character::isLetter));
		rubbishWord.setAllUpperDigit(!w.isEmpty() && w.chars().allMatch(c -> Character.isUpperCase(c) || Character.isDigit(c)));
		rubbishWord.setBiGramAverage(bi[0]);
		rubbishWord.setBiGramMinimum(bi[1]);
		rubbishWord.setBiGramMaximum(bi[2]);
		rubbishWord.setTriGramAverage(tri[0]);
		rubbishWord.setTriGramMinimum(tri[1]);
		rubbishWord.setTriGramMaximum(tri[2]);
		double likelihood = Math.sqrt(bi[0] * tri[0]);
		rubbishWord.setLikelihood(likelihood);
		rubbishWord.setRubbish(likelihood < 0.35 || w.chars().noneMatch(Character::isLetter));
		return SUCCESS;
	}

	/** Average, minimum and maximum score of the n-letter grams of a word (a shorter word is one gram). */
	private static double[] gramScores(String word, int n) {
		String w = word.toLowerCase();
		int count = Math.max(1, w.length() - n + 1);
		double sum = 0;
		double min = 1;
		double max = 0;
		for (int i = 0; i < count; i++) {
			String gram = w.substring(Math.min(i, w.length()), Math.min(i + n, w.length()));
			double score;
			if (gram.isEmpty() || !gram.chars().allMatch(Character::isLetter))
				score = gram.chars().allMatch(Character::isDigit) && !gram.isEmpty() ? 0.5 : 0.05;
			else
				score = gram.chars().anyMatch(c -> "aeiouy".indexOf(c) >= 0) ? 0.9 : 0.2;
			sum += score;
			min = Math.min(min, score);
			max = Math.max(max, score);
		}
		return new double[] { sum / count, min, max };
	}

	// ********************************************************************************************
	// Zone manager
	// ********************************************************************************************

	static int OcrZoneManagerGetOMROptions(long manager, LTOcrOMROptions options) {
		LtocrZoneManager zoneManager = LtocrZoneManager.of(manager);
		if (zoneManager == null)
			return INVALID;
		options._FrameDetectionMethod = zoneManager.omrFrameDetectionMethod;
		options._Sensitivity = zoneManager.omrSensitivity;
		options._StateRecognitionCharacters = zoneManager.omrStateCharacters.clone();
		return SUCCESS;
	}

	static int OcrZoneManagerSetOMROptions(long manager, LTOcrOMROptions options) {
		LtocrZoneManager zoneManager = LtocrZoneManager.of(manager);
		if (zoneManager == null || options._StateRecognitionCharacters == null || options._StateRecognitionCharacters.length != 2
				|| options._FrameDetectionMethod < 0 || options._FrameDetectionMethod > L_OcrOMRFrameDetectionMethod.Last.getValue()
				|| options._Sensitivity < 0 || options._Sensitivity > L_OcrOMRSensitivity.L_OcrOMRSensitivity_Lowest.getValue())
			return INVALID;
		zoneManager.omrFrameDetectionMethod = options._FrameDetectionMethod;
		zoneManager.omrSensitivity = options._Sensitivity;
		System.arraycopy(options._StateRecognitionCharacters, 0, zoneManager.omrStateCharacters, 0, 2);
		return SUCCESS;
	}

	// ********************************************************************************************
	// Pages
	// ********************************************************************************************

	/** A new page that owns a copy of the bitmap. */
	static int OcrPageFromBitmap(long engineHandle, long[] page, long bitmapHandle, int flags, ProgressCallbackHelper progress) {
		LtocrEngine engine = started(engineHandle);
		if (engine == null)
			return notFound(LtocrEngine.of(engineHandle));
		Bitmap bitmap = bitmap(bitmapHandle);
		if (bitmap == null || bitmap.pixels == null)
			return INVALID;
		int code = LtocrReading.progress(progress, L_OcrProgressOperation.LoadImage, 0);
		if (code != SUCCESS)
			return code;
		page[0] = HandleTable.add(new LtocrPage(engine, bitmap.copy(), bitmap.originalFormat.getValue()));
		LtocrReading.progress(progress, L_OcrProgressOperation.LoadImage, 100);
		return SUCCESS;
	}

	/** Returns the sharing mode itself. */
	static int OcrPageGetBitmapSharingMode(long page) {
		LtocrPage p = page(page);
		return p == null ? 0 : p.sharingMode;
	}

	static int OcrPageSetBitmapSharingMode(long page, int mode) {
		LtocrPage p = page(page);
		if (p == null || mode < 0 || mode > 1)
			return INVALID;
		p.sharingMode = mode;
		return SUCCESS;
	}

	static int OcrPageSetPageImageSharingMode(long page, int mode) {
		return OcrPageSetBitmapSharingMode(page, mode);
	}

	/**
	 * Fills the caller's bitmap handle with a copy of the original (0) or processing (1) bitmap: both are the
	 * original, which preprocessing changes in place.
	 */
	static int OcrPageGetBitmap(long page, int bitmapType, long bitmapHandle) {
		LtocrPage p = page(page);
		if (p == null || bitmapHandle == 0 || bitmapType < 0 || bitmapType > 1)
			return INVALID;
		fillBitmap(bitmapHandle, p.original);
		return SUCCESS;
	}

	/** Replaces the original bitmap with a copy of the given one; earlier results no longer hold. */
	static int OcrPageSetBitmap(long page, long bitmapHandle, int flags) {
		LtocrPage p = page(page);
		Bitmap bitmap = bitmap(bitmapHandle);
		if (p == null || bitmap == null || bitmap.pixels == null)
			return INVALID;
		p.original = bitmap.copy();
		p.unrecognize();
		return SUCCESS;
	}

	static int OcrPageSetOverlayBitmap(long page, long bitmapHandle) {
		LtocrPage p = page(page);
		Bitmap bitmap = bitmap(bitmapHandle);
		if (p == null || (bitmapHandle != 0 && bitmap == null))
			return INVALID;
		p.overlay = bitmap == null ? null : bitmap.copy();
		return SUCCESS;
	}

	static int OcrPageGetWidth(long page) {
		LtocrPage p = page(page);
		return p == null ? 0 : p.original.width;
	}

	static int OcrPageGetHeight(long page) {
		LtocrPage p = page(page);
		return p == null ? 0 : p.original.height;
	}

	static int OcrPageGetBitsPerPixel(long page) {
		LtocrPage p = page(page);
		return p == null ? 0 : p.original.bitsPerPixel;
	}

	/** Bytes of one row, padded to 4 bytes. */
	static int OcrPageGetBytesPerLine(long page) {
		LtocrPage p = page(page);
		return p == null ? 0 : (p.original.width * p.original.bitsPerPixel + 31) / 32 * 4;
	}

	static int OcrPageGetDpiX(long page) {
		LtocrPage p = page(page);
		return p == null ? 0 : p.original.xResolution;
	}

	static int OcrPageGetDpiY(long page) {
		LtocrPage p = page(page);
		return p == null ? 0 : p.original.yResolution;
	}

	static int OcrPageGetOriginalFormat(long page) {
		LtocrPage p = page(page);
		return p == null ? RasterImageFormat.UNKNOWN.getValue() : p.originalFormat;
	}

	static boolean OcrPageIsRecognized(long page) {
		LtocrPage p = page(page);
		return p != null && p.recognized;
	}

	static int OcrPageDestroy(long page) {
		LtocrPage p = page(page);
		if (p == null)
			return INVALID;
		if (p.document != null)
			p.document.pages.remove(page);
		HandleTable.remove(page);
		return SUCCESS;
	}

	static int OcrPageCopy(long page, long[] newPage) {
		LtocrPage p = page(page);
		if (p == null)
			return INVALID;
		newPage[0] = HandleTable.add(p.copy());
		return SUCCESS;
	}

	static int OcrPageAutoPreprocess(long page, int commands, ProgressCallbackHelper progress) {
		return LtocrReading.autoPreprocess(page, commands, progress);
	}

	static int OcrPageGetAutoPreprocessValues(long page, LTOcrPageAutoPreprocessValues values) {
		LtocrPage p = page(page);
		if (p == null)
			return INVALID;
		values._IsInverted = p.inverted;
		values._RotationAngle = p.rotationAngle;
		values._DeskewAngle = p.deskewAngle;
		return SUCCESS;
	}

	static int OcrPageGetDeskewAngle(long page, int[] degrees) {
		LtocrPage p = page(page);
		if (p == null)
			return INVALID;
		degrees[0] = p.deskewAngle;
		return SUCCESS;
	}

	static int OcrPageIsInverted(long page, boolean[] inverted) {
		LtocrPage p = page(page);
		if (p == null)
			return INVALID;
		inverted[0] = p.inverted;
		return SUCCESS;
	}

	static int OcrPageGetRotateAngle(long page, int[] degrees, int[] confidence) {
		LtocrPage p = page(page);
		if (p == null)
			return INVALID;
		degrees[0] = p.rotationAngle;
		if (confidence != null)
			confidence[0] = p.rotationConfidence;
		return SUCCESS;
	}

	static int OcrPageAutoZone(long page, ProgressCallbackHelper progress) {
		return LtocrReading.autoZone(page, progress);
	}

	static int OcrPageRecognize(long page, ProgressCallbackHelper progress) {
		return LtocrReading.recognize(page, progress);
	}

	static int OcrPageUnrecognize(long page) {
		LtocrPage p = page(page);
		if (p == null)
			return INVALID;
		p.unrecognize();
		return SUCCESS;
	}

	static int OcrPageGetRecognizeStatistics(long page, LTOcrRecognizeStatistic statistic) {
		LtocrPage p = page(page);
		if (p == null)
			return INVALID;
		statistic._RecognizedCharacters = p.recognizedCharacters;
		statistic._RecognizedWords = p.recognizedWords;
		statistic._RejectedCharacters = p.rejectedCharacters;
		return SUCCESS;
	}

	static int OcrPageDetectLanguages(long page, int[] languages, LTOcrDetectedLanguages detected) {
		return LtocrReading.detectLanguages(page, languages, detected);
	}

	static int OcrPageSaveSvg(long page, String fileName) {
		return LtocrReading.saveSvg(page, fileName);
	}

	static int OcrPageSaveXml(long page, String fileName, int pageNumber, LTOcrWriteXmlOptions options, int outputOptions) {
		return LtocrReading.savePageXml(page, fileName, pageNumber, options, outputOptions);
	}

	static int OcrPageSaveZonesFile(long page, String fileName, int pageNumber, LTOcrWriteXmlOptions options) {
		return LtocrReading.saveZonesFile(page, fileName, pageNumber, options);
	}

	static int OcrPageLoadZonesFile(long page, String fileName, int pageNumber) {
		return LtocrReading.loadZonesFile(page, fileName, pageNumber);
	}

	static int OcrPageSetAreaOptions(long page, OcrPageAreaOptions options) {
		LtocrPage p = page(page);
		if (p == null || options == null || options.getIntersectPercentage() < 0 || options.getIntersectPercentage() > 100)
			return INVALID;
		OcrPageAreaOptions copy = new OcrPageAreaOptions();
		copy.setArea(options.getArea());
		copy.setIntersectPercentage(options.getIntersectPercentage());
		copy.setUseTextZone(options.getUseTextZone());
		p.areaOptions = copy;
		return SUCCESS;
	}

	/** The page's area options (a copy), or defaults when none were set; status in code[0]. */
	static Object OcrPageGetAreaOptions(long page, int[] code) {
		LtocrPage p = page(page);
		if (p == null) {
			code[0] = INVALID;
			return null;
		}
		OcrPageAreaOptions copy = new OcrPageAreaOptions();
		if (p.areaOptions != null) {
			copy.setArea(p.areaOptions.getArea());
			copy.setIntersectPercentage(p.areaOptions.getIntersectPercentage());
			copy.setUseTextZone(p.areaOptions.getUseTextZone());
		}
		code[0] = SUCCESS;
		return copy;
	}

	/** Zone indices in reading order: top to bottom, then left to right. */
	static int[] OcrPageGetSortedZonesIndexMap(long page, LTOcrPageSortedZonesIndexMapOptions options, int[] code) {
		LtocrPage p = page(page);
		if (p == null) {
			code[0] = INVALID;
			return null;
		}
		Integer[] order = new Integer[p.zones.size()];
		for (int i = 0; i < order.length; i++)
			order[i] = i;
		Arrays.sort(order, Comparator.<Integer>comparingInt(i -> p.zones.get(i).getBounds().getTop())
				.thenComparingInt(i -> p.zones.get(i).getBounds().getLeft()));
		code[0] = SUCCESS;
		return Arrays.stream(order).mapToInt(Integer::intValue).toArray();
	}

	static int OcrPageSetBitmapChangedCallback(long page, long thunk) {
		LtocrPage p = page(page);
		if (p == null)
			return INVALID;
		p.bitmapChangedThunk = thunk;
		return SUCCESS;
	}

	/** The last zone (the one on top) whose bounds hold the point, in pixels. */
	static int OcrPageHitTestZone(long page, LeadPoint point, int[] zoneIndex) {
		LtocrPage p = page(page);
		if (p == null || point == null)
			return INVALID;
		for (int i = p.zones.size() - 1; i >= 0; i--) {
			LeadRect bounds = p.zones.get(i).getBounds();
			if (point.getX() >= bounds.getLeft() && point.getX() < bounds.getRight() && point.getY() >= bounds.getTop()
					&& point.getY() < bounds.getBottom()) {
				zoneIndex[0] = i;
				break;
			}
		}
		return SUCCESS;
	}

	static int OcrPageSetZoneCustomData(long page, int zoneIndex, long data) {
		LtocrPage p = page(page);
		LtocrZone zone = p == null ? null : p.zone(zoneIndex);
		if (zone == null)
			return INVALID;
		zone.customData = data;
		return SUCCESS;
	}

	static int OcrPageGetZoneCustomData(long page, int zoneIndex, long[] data) {
		LtocrPage p = page(page);
		LtocrZone zone = p == null ? null : p.zone(zoneIndex);
		if (zone == null)
			return INVALID;
		data[0] = zone.customData;
		return SUCCESS;
	}

	// ********************************************************************************************
	// Zones
	// ********************************************************************************************

	/** SUCCESS when the zone can be put on a page, else the engine's error. */
	private static int checkZone(LTOcrZone zone) {
		if (zone == null || zone._Bounds == null)
			return INVALID;
		if (OcrZoneType.forValue(zone._ZoneType) == null)
			return DefineConstants.ERROR_OCR_INVALID_ZONE_TYPE;
		if (zone._Bounds.getWidth() < 0 || zone._Bounds.getHeight() < 0)
			return INVALID;
		return SUCCESS;
	}

	static int OcrPageGetZoneCount(long page, int[] count) {
		LtocrPage p = page(page);
		if (p == null)
			return INVALID;
		count[0] = p.zones.size();
		return SUCCESS;
	}

	static int OcrPageGetZoneAt(long page, int index, LTOcrZone zone) {
		LtocrPage p = page(page);
		LtocrZone z = p == null ? null : p.zone(index);
		if (z == null)
			return INVALID;
		LtocrZone.copy(z.zone, zone);
		return SUCCESS;
	}

	/** Replaces a zone's fields; a zone without an id keeps the id of the zone it replaces. */
	static int OcrPageSetZoneAt(long page, int index, LTOcrZone zone) {
		LtocrPage p = page(page);
		LtocrZone z = p == null ? null : p.zone(index);
		if (z == null)
			return INVALID;
		int code = checkZone(zone);
		if (code != SUCCESS)
			return code;
		int id = z.zone._Id;
		LtocrZone.copy(zone, z.zone);
		if (z.zone._Id == 0)
			z.zone._Id = id;
		z.characters = null;
		return SUCCESS;
	}

	static int OcrPageAddZone(long page, LTOcrZone zone) {
		LtocrPage p = page(page);
		return p == null ? INVALID : OcrPageInsertZone(page, p.zones.size(), zone);
	}

	static int OcrPageInsertZone(long page, int index, LTOcrZone zone) {
		LtocrPage p = page(page);
		if (p == null || index < 0 || index > p.zones.size())
			return INVALID;
		int code = checkZone(zone);
		if (code == SUCCESS)
			p.zones.add(index, p.newZone(zone));
		return code;
	}

	static int OcrPageRemoveZoneAt(long page, int index) {
		LtocrPage p = page(page);
		if (p == null || p.zone(index) == null)
			return INVALID;
		p.zones.remove(index);
		return SUCCESS;
	}

	/** Removes the first zone with the zone's id. */
	static int OcrPageRemoveZone(long page, LTOcrZone zone) {
		LtocrPage p = page(page);
		int index = p == null || zone == null ? -1 : p.indexOfZone(zone._Id);
		return index < 0 ? INVALID : OcrPageRemoveZoneAt(page, index);
	}

	static int OcrPageClearZones(long page) {
		LtocrPage p = page(page);
		if (p == null)
			return INVALID;
		p.zones.clear();
		return SUCCESS;
	}

	/** Index of the first zone with the zone's id; index[0] is left as it is when there is none. */
	static int OcrPageIndexOfZone(long page, LTOcrZone zone, int[] index) {
		LtocrPage p = page(page);
		if (p == null || zone == null)
			return INVALID;
		int found = p.indexOfZone(zone._Id);
		if (found >= 0)
			index[0] = found;
		return SUCCESS;
	}

	static LTOcrZoneCell[] OcrPageGetZoneCells(long page, int zoneIndex, int[] status) {
		LtocrPage p = page(page);
		LtocrZone zone = p == null ? null : p.zone(zoneIndex);
		if (zone == null) {
			status[0] = INVALID;
			return null;
		}
		status[0] = SUCCESS;
		return LtocrZone.copyCells(zone.cells);
	}

	static int OcrPageSetZoneCells(long page, int zoneIndex, LTOcrZoneCell[] cells) {
		LtocrPage p = page(page);
		LtocrZone zone = p == null ? null : p.zone(zoneIndex);
		if (zone == null || cells == null)
			return INVALID;
		for (LTOcrZoneCell cell : cells)
			if (cell == null || OcrZoneType.forValue(cell._CellType) == null)
				return DefineConstants.ERROR_OCR_INVALID_ZONE_TYPE;
		zone.cells = LtocrZone.copyCells(cells);
		return SUCCESS;
	}

	// ********************************************************************************************
	// Recognized characters and words
	// ********************************************************************************************

	static int OcrPageGetRecognizedCharacters(long page, LTOcrPageCharacters characters) {
		return LtocrReading.getRecognizedCharacters(page, characters);
	}

	static int OcrPageSetRecognizedCharacters(long page, LTOcrPageCharacters characters) {
		return LtocrReading.setRecognizedCharacters(page, characters);
	}

	static int OcrPageGetZoneWords(LTOcrPageCharacters characters, int zoneIndex, LTOcrWords words) {
		return LtocrReading.getZoneWords(characters, zoneIndex, words);
	}

	static String OcrPageGetText(long page, int zoneIndex) {
		return LtocrReading.getText(page, zoneIndex);
	}

	// ********************************************************************************************
	// Thunks
	// ********************************************************************************************

	static int AllocThunkHandle(Object target, long[] thunk) {
		if (target == null)
			return INVALID;
		thunk[0] = HandleTable.add(target);
		return SUCCESS;
	}

	static int FreeThunkHandle(long thunk) {
		return HandleTable.remove(thunk) != null ? SUCCESS : INVALID;
	}

	// ********************************************************************************************
	// Managed-object links
	// ********************************************************************************************

	static void OcrPageSetManagedObject(long page, Object obj) {
		LtocrPage p = page(page);
		if (p != null)
			p.managedObject = obj;
	}

	static Object OcrPageGetManagedObject(long page) {
		LtocrPage p = page(page);
		return p == null ? null : p.managedObject;
	}

	static void OcrDocumentSetManagedObject(long document, Object obj) {
		LtocrDocument d = LtocrDocument.of(document);
		if (d != null)
			d.managedObject = obj;
	}

	static Object OcrDocumentGetManagedObject(long document) {
		LtocrDocument d = LtocrDocument.of(document);
		return d == null ? null : d.managedObject;
	}

	/** set 1 stores the job's Java object, 0 drops it (target is then a boxed 0, not null). */
	static void ManagedCallbacksAutoRecognizeSetObject(long callbacks, long job, Object target, int set) {
		LtocrManagedCallbacks registry = HandleTable.get(callbacks, LtocrManagedCallbacks.class);
		if (registry == null)
			return;
		if (set != 0 && target != null)
			registry.jobs.put(job, target);
		else
			registry.jobs.remove(job);
	}

	static Object ManagedCallbacksAutoRecognizeJobGetObject(long callbacks, long job) {
		LtocrManagedCallbacks registry = HandleTable.get(callbacks, LtocrManagedCallbacks.class);
		return registry == null ? null : registry.jobs.get(job);
	}

	// ********************************************************************************************
	// Documents
	// ********************************************************************************************

	/**
	 * A new document: in memory (file name "") or kept in a file, which is the given one or a new
	 * one in the work directory; a file whose folder is missing cannot be opened.
	 */
	static int OcrDocumentManagerCreateDocument(long manager, long[] document, int createOptions, String fileName) {
		LtocrDocumentManager documentManager = LtocrDocumentManager.of(manager);
		if (documentManager == null)
			return INVALID;
		if (!documentManager.engine.started)
			return NOT_STARTED;
		boolean inMemory = (createOptions & DefineConstants.L_OcrCreateDocumentOptions_InMemory) != 0;
		String name = "";
		if (!inMemory)
			name = fileName != null ? fileName
					: new File(documentManager.engine.workDirectory, UUID.randomUUID().toString().replace("-", "") + ".ltd").getPath();
		if (!inMemory && !new File(name).getAbsoluteFile().getParentFile().isDirectory())
			return L_ERROR.ERROR_FILE_OPEN.getValue();
		boolean autoDelete = (createOptions & DefineConstants.L_OcrCreateDocumentOptions_AutoDeleteFile) != 0;
		document[0] = HandleTable.add(new LtocrDocument(documentManager, inMemory, name, autoDelete));
		return SUCCESS;
	}

	static int OcrDocumentIsInMemory(long document, boolean[] inMemory) {
		LtocrDocument d = LtocrDocument.of(document);
		if (d == null)
			return INVALID;
		inMemory[0] = d.inMemory;
		return SUCCESS;
	}

	static String OcrDocumentGetFileName(long document) {
		LtocrDocument d = LtocrDocument.of(document);
		return d == null ? null : d.fileName;
	}

	/** Frees the document and the pages it still owns; deletes its file when asked at creation. */
	static int OcrDocumentDestroy(long document) {
		LtocrDocument d = LtocrDocument.of(document);
		if (d == null)
			return INVALID;
		for (long page : d.pages)
			HandleTable.remove(page);
		d.pages.clear();
		if (d.autoDeleteFile && !d.fileName.isEmpty())
			new File(d.fileName).delete();
		HandleTable.remove(document);
		return SUCCESS;
	}

	static int OcrDocumentAddPage(long document, long page) {
		LtocrDocument d = LtocrDocument.of(document);
		return d == null ? INVALID : OcrDocumentInsertPage(document, d.pages.size(), page);
	}

	/** The document takes the page over; an index outside 0..count appends it. */
	static int OcrDocumentInsertPage(long document, int index, long page) {
		LtocrDocument d = LtocrDocument.of(document);
		LtocrPage p = page(page);
		if (d == null || p == null || p.document != null)
			return INVALID;
		d.pages.add(index >= 0 && index <= d.pages.size() ? index : d.pages.size(), page);
		p.document = d;
		return SUCCESS;
	}

	/** Takes the page out of the document and frees it. */
	static int OcrDocumentRemovePage(long document, long page) {
		LtocrDocument d = LtocrDocument.of(document);
		if (d == null || !d.pages.remove(page))
			return INVALID;
		HandleTable.remove(page);
		return SUCCESS;
	}

	static int OcrDocumentMovePage(long document, long page, int newIndex) {
		LtocrDocument d = LtocrDocument.of(document);
		if (d == null || newIndex < 0 || newIndex >= d.pages.size() || !d.pages.remove(page))
			return INVALID;
		d.pages.add(newIndex, page);
		return SUCCESS;
	}

	static int OcrDocumentGetPageAt(long document, int index, long[] page) {
		LtocrDocument d = LtocrDocument.of(document);
		if (d == null || index < 0 || index >= d.pages.size())
			return INVALID;
		page[0] = d.pages.get(index);
		return SUCCESS;
	}

	static int OcrDocumentGetPageCount(long document, int[] count) {
		LtocrDocument d = LtocrDocument.of(document);
		if (d == null)
			return INVALID;
		count[0] = d.pages.size();
		return SUCCESS;
	}

	/** index[0] is left as it is when the page is not in the document. */
	static int OcrDocumentIndexOfPage(long document, long page, int[] index) {
		LtocrDocument d = LtocrDocument.of(document);
		if (d == null)
			return INVALID;
		int found = d.pages.indexOf(page);
		if (found >= 0)
			index[0] = found;
		return SUCCESS;
	}

	static int OcrDocumentSave(long document, String fileName, int format, ProgressCallbackHelper progress) {
		return LtocrReading.saveDocument(document, fileName, format, progress);
	}

	/** Keeps the document-writer options (a DOCWRTOPTIONS pointer) the next save of that format uses. */
	static int OcrDocumentManagerSetOptions(long manager, int format, long docWriterOptions) {
		LtocrDocumentManager documentManager = LtocrDocumentManager.of(manager);
		zenvitecJNI.Struct given = zenvitecJNI.optionsStruct(format, docWriterOptions);
		if (documentManager == null || given == null)
			return INVALID;
		// The manager keeps its own copy (the caller frees its struct once the options are set).
		Long old = documentManager.writerOptions.put(format, zenvitecJNI.copyOf(given).getLong("Options"));
		if (old != null)
			zenvitecJNI.freeStruct(HandleTable.get(old, zenvitecJNI.Struct.class).outer);
		return SUCCESS;
	}

	static String OcrDocumentManagerGetFontName(long manager, int language, int fontType) {
		LtocrDocumentManager documentManager = LtocrDocumentManager.of(manager);
		if (documentManager == null || fontType < 0 || fontType >= LtocrDocumentManager.DEFAULT_FONTS.length)
			return null;
		return documentManager.fonts(language)[fontType];
	}

	static int OcrDocumentManagerSetFontName(long manager, int language, int fontType, String name) {
		LtocrDocumentManager documentManager = LtocrDocumentManager.of(manager);
		if (documentManager == null || name == null || name.isEmpty() || fontType < 0
				|| fontType >= LtocrDocumentManager.DEFAULT_FONTS.length)
			return INVALID;
		documentManager.fonts(language)[fontType] = name;
		return SUCCESS;
	}

	static int OcrDocumentSaveXml(long document, String fileName, LTOcrWriteXmlOptions options, int outputOptions) {
		return LtocrReading.saveDocumentXml(document, fileName, options, outputOptions);
	}

	// ********************************************************************************************
	// Auto-recognize manager and jobs
	// ********************************************************************************************

	static int OcrAutoRecognizeManagerGetOptions(long manager, LTOcrAutoRecognizeManagerOptions options) {
		LtocrAutoRecognizeManager m = LtocrAutoRecognizeManager.of(manager);
		if (m == null)
			return INVALID;
		options.UseThreads = m.useThreads;
		options.JobErrorMode = m.jobErrorMode;
		options.PreprocessPageCommands = m.preprocessPageCommands;
		options.TraceCallback = m.traceCallback;
		return SUCCESS;
	}

	static int OcrAutoRecognizeManagerSetOptions(long manager, LTOcrAutoRecognizeManagerOptions options) {
		LtocrAutoRecognizeManager m = LtocrAutoRecognizeManager.of(manager);
		if (m == null || options.JobErrorMode < 0 || options.JobErrorMode > 1)
			return INVALID;
		m.useThreads = options.UseThreads;
		m.jobErrorMode = options.JobErrorMode;
		m.preprocessPageCommands = options.PreprocessPageCommands;
		m.traceCallback = options.TraceCallback;
		return SUCCESS;
	}

	static int OcrAutoRecognizeManagerCreateJob(long manager, long[] job, LTOcrAutoRecognizeJobData data) {
		LtocrAutoRecognizeManager m = LtocrAutoRecognizeManager.of(manager);
		if (m == null || data == null)
			return INVALID;
		job[0] = HandleTable.add(new LtocrJob(m, data));
		return SUCCESS;
	}

	static int OcrAutoRecognizeManagerRunJob(long manager, long job) {
		return LtocrJobs.runJob(manager, job);
	}

	static int OcrAutoRecognizeManagerRunJobAsync(long manager, long job) {
		return LtocrJobs.runJobAsync(manager, job);
	}

	static int OcrAutoRecognizeManagerAbortAllJobs(long manager) {
		return LtocrJobs.abortAllJobs(manager);
	}

	/** Registers the manager's run-job callback target (a thunk back), or releases it when target is null. */
	static long OcrAutoRecognizeManagerSetRunJobCallback(long manager, OcrAutoRecognizeManager target, long thunkToRelease) {
		LtocrAutoRecognizeManager m = LtocrAutoRecognizeManager.of(manager);
		if (m == null)
			return 0;
		HandleTable.remove(thunkToRelease);
		m.runJobTarget = target;
		m.runJobThunk = target == null ? 0 : HandleTable.add(target);
		return m.runJobThunk;
	}

	static long OcrAutoRecognizeManagerSetJobOperationCallback(long manager, OcrAutoRecognizeManager target, long thunkToRelease) {
		LtocrAutoRecognizeManager m = LtocrAutoRecognizeManager.of(manager);
		if (m == null)
			return 0;
		HandleTable.remove(thunkToRelease);
		m.jobOperationTarget = target;
		m.jobOperationThunk = target == null ? 0 : HandleTable.add(target);
		return m.jobOperationThunk;
	}

	/**
	 * A trace thunk for the target (its handle maps to the target, so options.TraceCallback leads
	 * back to it); releases the given thunk instead when it is not 0.
	 */
	static long OcrAutoRecognizeManagerSetTraceWriteCallback(OcrAutoRecognizeManager target, long thunkToRelease) {
		if (thunkToRelease != 0) {
			HandleTable.remove(thunkToRelease);
			return 0;
		}
		return target == null ? 0 : HandleTable.add(target);
	}

	static int OcrAutoRecognizeJobGetJobData(long job, LTOcrAutoRecognizeJobData data) {
		LtocrJob j = LtocrJob.of(job);
		if (j == null || data == null)
			return INVALID;
		LtocrJob.copy(j.data, data);
		return SUCCESS;
	}

	static int OcrAutoRecognizeJobDestroy(long job) {
		return HandleTable.remove(job) instanceof LtocrJob ? SUCCESS : INVALID;
	}

	/** The asynchronous run's thread drops the job from the registry when it ends (LtocrJobs.runJobAsync). */
	static int OcrAutoRecognizeJobSetAfterRunAsyncCleanupFunction(long job) {
		return LtocrJob.of(job) == null ? INVALID : SUCCESS;
	}
}
