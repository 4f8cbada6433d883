/*
 * Static conversion routines that copy data between the package's Java OCR objects and the
 * native-side structures (NativeOcrZone and the LT-prefixed records) used with the Ltocr calls.
 * They cover zones, table cells, characters, words, statistics and preprocess values, and they
 * also translate integer codes and bit flags into Java enums and lists, and back. The class keeps
 * no state of its own. Several methods fill a container the caller supplies: a one-element status
 * array, an output list that is cleared first, or a word list that is only appended to. The
 * NativeOcrZone path depends on call order: convertZone resets defaults before convertZoneType
 * applies the zone kind.
 */
package belvira.ocr;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import belvira.L_ERROR;
import belvira.LeadPoint;
import belvira.LeadRect;
import belvira.RasterColor;
import belvira.RasterException;
import belvira.RasterExceptionCode;

/**
 * Only static members, so the class is used without an instance; every method takes its inputs and
 * output holders as arguments.
 */
class Helper {

    /**
     * Delegates to the native language manager to turn a numeric language value into its name;
     * convertCharacter uses it to fill language1.
     */
    static String getLanguageName(int language) {
        return Ltocr.OcrLanguageManagerGetLanguageName(language);
    }

    /**
     * The native call writes its result into a one-element array that acts as an out parameter.
     * The call's return code is not examined, so if the slot is left untouched the method returns
     * 0, the default of a new int array.
     */
    static int getLanguageValue(String languageName) {
        int[] language = new int[1];
        Ltocr.OcrLanguageManagerGetLanguageValue(languageName, language);
        return language[0];
    }

    // ///////////////////////////////////////////////////////////////////////////////////////////
    // Conversions from OcrZone fields and properties to the LTOcrZone structure
    // and vice versa
    // ///////////////////////////////////////////////////////////////////////////////////////////

    static void convertZoneType(OcrZoneType zoneFamily, NativeOcrZone nativeZone) {
        // Only TEXT, TABLE and GRAPHIC change the zone type. Every other kind sets the fill method
        // and recognition module and leaves the zone type as the caller preset it. OMR uses the
        // OMR module and ICR uses ICR_CHARACTER; the other kinds use AUTO. Unlisted values fall to
        // default, which behaves the same as NONE.
        switch (zoneFamily) {
        case TEXT:
            nativeZone.setZoneType(NativeOcrZoneType.TEXT);
            break;

        case TABLE:
            nativeZone.setZoneType(NativeOcrZoneType.TABLE);
            break;
        case GRAPHIC:
            nativeZone.setZoneType(NativeOcrZoneType.GRAPHIC);
            break;
        case OMR:
            nativeZone.setFillMethod(NativeOcrZoneFillMethod.OMR);
            nativeZone.setRecognitionModule(NativeOcrZoneRecognitionModule.OMR);
            break;
        case MICR:
            nativeZone.setFillMethod(NativeOcrZoneFillMethod.MICR);
            nativeZone.setRecognitionModule(NativeOcrZoneRecognitionModule.AUTO);
            break;
        case OCR_A:
            nativeZone.setFillMethod(NativeOcrZoneFillMethod.OCR_A);
            nativeZone.setRecognitionModule(NativeOcrZoneRecognitionModule.AUTO);
            break;
        case CMC7:
            nativeZone.setFillMethod(NativeOcrZoneFillMethod.CMC7);
            nativeZone.setRecognitionModule(NativeOcrZoneRecognitionModule.AUTO);
            break;
        case ICR:
            nativeZone.setFillMethod(NativeOcrZoneFillMethod.ICR);
            nativeZone.setRecognitionModule(NativeOcrZoneRecognitionModule.ICR_CHARACTER);
            break;
        case NONE:
            nativeZone.setFillMethod(NativeOcrZoneFillMethod.NO_RECOGNITION);
            nativeZone.setRecognitionModule(NativeOcrZoneRecognitionModule.AUTO);
            break;
        case FIELD_DATA:
            nativeZone.setFillMethod(NativeOcrZoneFillMethod.FIELD_DATA);
            nativeZone.setRecognitionModule(NativeOcrZoneRecognitionModule.AUTO);
            break;
        default:
            nativeZone.setFillMethod(NativeOcrZoneFillMethod.NO_RECOGNITION);
            nativeZone.setRecognitionModule(NativeOcrZoneRecognitionModule.AUTO);
            break;
        }
    }

    /**
     * Copies identity, bounds, filters, language and the engine flag, but no colors or text
     * attributes.
     */
    static void convertZone(OcrZone zone, NativeOcrZone nativeZone) {
        nativeZone.setId(zone.getId());
        nativeZone.setName(zone.getName());
        nativeZone.setBounds(zone.getBounds());
        // These three resets must come before convertZoneType, because each branch sets only some
        // of the fields. Example: an OMR zone ends as type TEXT, fill OMR, module OMR. A TABLE
        // zone ends as fill DEFAULT, module AUTO, type TABLE.
        nativeZone.setFillMethod(NativeOcrZoneFillMethod.DEFAULT);
        nativeZone.setRecognitionModule(NativeOcrZoneRecognitionModule.AUTO);
        nativeZone.setZoneType(NativeOcrZoneType.TEXT);
        convertZoneType(zone.getZoneType(), nativeZone);
        nativeZone.setCharacterFilters(zone.getCharacterFilters());
        nativeZone.setLanguage(zone.getLanguage());
        nativeZone.setIsEngineZone(zone.isEngineZone());
    }

    /**
     * Works in the reverse direction of the NativeOcrZone overload and does not set _Id.
     */
    static void convertZone(NativeOcrZone nativeZone, LTOcrZone zone) {
        zone._Name = nativeZone.getName();
        zone._Bounds = nativeZone.getBounds();
        // This is a first guess only. The switch below replaces it when the fill method names a
        // special kind. Example: a native zone with type TEXT and fill OMR ends with _ZoneType =
        // OcrZoneType.OMR's value.
        zone._ZoneType = nativeZone.getZoneType().getValue();

        switch (nativeZone.getFillMethod()) {
        case OMR:
            zone._ZoneType = OcrZoneType.OMR.getValue();
            break;
        case MICR:
            zone._ZoneType = OcrZoneType.MICR.getValue();
            break;
        case OCR_A:
            zone._ZoneType = OcrZoneType.OCR_A.getValue();
            break;
        case ICR:
            zone._ZoneType = OcrZoneType.ICR.getValue();
            break;
        case CMC7:
            zone._ZoneType = OcrZoneType.CMC7.getValue();
            break;
        case FIELD_DATA:
            zone._ZoneType = OcrZoneType.FIELD_DATA.getValue();
            break;
        case NO_RECOGNITION:
            zone._ZoneType = OcrZoneType.NONE.getValue();
            break;
        // DEFAULT and any other fill method keep the value taken from the native zone type.
        default:
            break;
        }

        zone._CharacterFilters = nativeZone.getCharacterFilters();
        zone._Language = nativeZone.getLanguage().getValue();
        zone._IsEngineZone = nativeZone.isEngineZone();

    }

    /**
     * Reads zone number index from the native page. The native result code is always stored in
     * status[0] so the caller can tell why null came back. A zone object is built only on SUCCESS.
     */
    static OcrZone convertZone(long pageHandle, int index, int[] status) {
        LTOcrZone zone = new LTOcrZone();
        status[0] = Ltocr.OcrPageGetZoneAt(pageHandle, index, zone);
        if (status[0] == L_ERROR.SUCCESS.getValue()) {
            OcrZone ocrZone = new OcrZone();
            ocrZone.internalClone(zone);
            return ocrZone;
        }
        return null;

    }

    /**
     * Builds a full native zone record, including colors as color refs and the view, direction and
     * style enums as their integer values. A null bounds, language or color on cz would throw
     * NullPointerException here.
     */
    static LTOcrZone convertZone(OcrZone cz, int dpiX, int dpiY) {
        LTOcrZone zone = new LTOcrZone();

        zone._Id = cz.getId();
        zone._Name = cz.getName();
        zone._Bounds = cz.getBounds().clone();
        zone._ZoneType = cz.getZoneType().getValue();
        zone._CharacterFilters = cz.getCharacterFilters();
        zone._Language = cz.getLanguage().getValue();
        zone._IsEngineZone = cz.isEngineZone();
        zone._ForeColor = cz.getForeColor().getColorRef();
        zone._BackColor = cz.getBackColor().getColorRef();
        zone._ViewPerspective = cz.getViewPerspective().getValue();
        zone._TextDirection = cz.getTextDirection().getValue();
        zone._TextStyle = cz.getTextStyle().getValue();
        zone._FontRatio = cz.getFontRatio();

        return zone;
    }

    /**
     * Integer fields become Java enums through forValue and colors through fromColorRef; widths
     * and bounds pass through as they are.
     */
    static OcrZoneCell convertZoneCell(LTOcrZoneCell zoneCell) {
        OcrZoneCell cell = new OcrZoneCell();
        cell.setCellType(OcrZoneType.forValue(zoneCell._CellType));
        cell.setBounds(zoneCell._Bounds);
        cell.setBackgroundColor(RasterColor.fromColorRef(zoneCell._BackgroundColor));
        cell.setLeftBorderColor(RasterColor.fromColorRef(zoneCell._LeftBorderColor));
        cell.setTopBorderColor(RasterColor.fromColorRef(zoneCell._TopBorderColor));
        cell.setRightBorderColor(RasterColor.fromColorRef(zoneCell._RightBorderColor));
        cell.setBottomBorderColor(RasterColor.fromColorRef(zoneCell._BottomBorderColor));

        cell.setLeftBorderStyle(OcrCellBorderLineStyle.forValue(zoneCell._LeftBorderStyle));
        cell.setTopBorderStyle(OcrCellBorderLineStyle.forValue(zoneCell._TopBorderStyle));
        cell.setRightBorderStyle(OcrCellBorderLineStyle.forValue(zoneCell._RightBorderStyle));
        cell.setBottomBorderStyle(OcrCellBorderLineStyle.forValue(zoneCell._BottomBorderStyle));

        cell.setLeftBorderWidth(zoneCell._LeftBorderWidth);
        cell.setTopBorderWidth(zoneCell._TopBorderWidth);
        cell.setRightBorderWidth(zoneCell._RightBorderWidth);
        cell.setBottomBorderWidth(zoneCell._BottomBorderWidth);

        cell.setBackgroundFillStyle(OcrBackgroundFillStyle.forValue(zoneCell._BackgroundFillStyle));
        return cell;
    }

    /**
     * A null cell is not an error: the method returns a freshly constructed LTOcrZoneCell with its
     * default field values.
     */
    static LTOcrZoneCell convertZoneCell(OcrZoneCell cell, int dpiX, int dpiY) {
        LTOcrZoneCell zoneCell = new LTOcrZoneCell();
        if (cell != null) {
            zoneCell._CellType = cell.getCellType().getValue();
            zoneCell._Bounds = cell.getBounds().clone();
            zoneCell._BackgroundColor = cell.getBackgroundColor().getColorRef();
            zoneCell._LeftBorderColor = cell.getLeftBorderColor().getColorRef();
            zoneCell._TopBorderColor = cell.getTopBorderColor().getColorRef();
            zoneCell._RightBorderColor = cell.getRightBorderColor().getColorRef();
            zoneCell._BottomBorderColor = cell.getBottomBorderColor().getColorRef();
            zoneCell._LeftBorderStyle = cell.getLeftBorderStyle().getValue();
            zoneCell._TopBorderStyle = cell.getTopBorderStyle().getValue();
            zoneCell._RightBorderStyle = cell.getRightBorderStyle().getValue();
            zoneCell._BottomBorderStyle = cell.getBottomBorderStyle().getValue();
            zoneCell._LeftBorderWidth = cell.getLeftBorderWidth();
            zoneCell._TopBorderWidth = cell.getTopBorderWidth();
            zoneCell._RightBorderWidth = cell.getRightBorderWidth();
            zoneCell._BottomBorderWidth = cell.getBottomBorderWidth();
            zoneCell._BackgroundFillStyle = cell.getBackgroundFillStyle().getValue();

        }
        return zoneCell;
    }

    // ///////////////////////////////////////////////////////////////////////////////////////////
    // End of conversions from OcrZone
    // ///////////////////////////////////////////////////////////////////////////////////////////

    static boolean String_IsNullOrEmpty(String str) {
        if (str == null) {
            return true;
        } else if (str.isEmpty()) {
            return true;
        }

        return false;
    }

    public static boolean isFileExists(String fileName) {
        // Null or empty names return false without touching the file system; otherwise a relative
        // name is resolved against the working directory by java.io.File.
        if (fileName == null || fileName.length() == 0) {
            return false;
        }
        File file = new File(fileName);
        return file.exists();
    }

    static OcrSettingDescriptor convertSettingDescriptor(LTOcrSettingDescriptor ltSetting) {
        return new OcrSettingDescriptor(ltSetting);
    }

    /**
     * Copies only the inverted flag and the two angles found by automatic preprocessing.
     */
    static OcrPageAutoPreprocessValues convertPreprocessValues(LTOcrPageAutoPreprocessValues ltValues) {
        OcrPageAutoPreprocessValues values = new OcrPageAutoPreprocessValues();
        values.setInverted(ltValues._IsInverted);
        values.setRotationAngle(ltValues._RotationAngle);
        values.setDeskewAngle(ltValues._DeskewAngle);

        return values;
    }

    static OcrCharacter convertCharacter(LTOcrCharacter ltChar) {
        OcrCharacter character = new OcrCharacter();
        // Each native code point becomes a single char through Character.toChars(...)[0]. A value
        // outside the valid code point range makes toChars throw IllegalArgumentException.
        character.setCode(Character.toChars(ltChar._Code)[0]);
        character.setGuessCode2(Character.toChars(ltChar._GuessCode1)[0]);
        character.setGuessCode3(Character.toChars(ltChar._GuessCode2)[0]);
        character.setBounds(LeadRect.fromLTRB(ltChar._Bounds_left, ltChar._Bounds_top, ltChar._Bounds_right,
                ltChar._Bounds_bottom));
        character.setBase(ltChar._Base);
        character.setActualBase(ltChar._ActualBase);
        character.setConfidence(ltChar._Confidence);
        character.setGuessConfidence1(ltChar._GuessConfidence1);
        character.setGuessConfidence2(ltChar._GuessConfidence2);
        character.setLeadingSpaces(ltChar._LeadingSpaces);
        character.setLeadingSpacesConfidence(ltChar._LeadingSpacesConfidence);
        character.setPosition(ltChar._Positions);
        character.setWordIsCertain(ltChar._WordIsCertain);
        character.setColor(RasterColor.fromColorRef(ltChar._Color));
        character.setBackgroundColor(RasterColor.fromColorRef(ltChar._BackgroundColor));
        // The native font size is raised by 0.5 here, and convertCharacter(OcrCharacter) lowers it
        // by 0.5, so a round trip restores the value. Example: native 11.5 reads as 12.0 and is
        // written back as 11.5.
        character.setFontSize(ltChar._FontSize + 0.5f);
        character.setLanguage1(Helper.getLanguageName(ltChar._Language));
        // The native character carries one language, so the second language slot is always
        // cleared.
        character.setLanguage2(null);
        character.setCellIndex(ltChar._CellIndex);
        character.setFontStyle(ltChar._FontStyles);
        character.setRotationAngle(ltChar._RotationAngle);
        return character;
    }

    /**
     * Mirrors the native-to-Java overload. The language name is turned back into its numeric value
     * through getLanguageValue, and the font size has 0.5 removed.
     */
    static LTOcrCharacter convertCharacter(OcrCharacter character) {
        LTOcrCharacter ltc = new LTOcrCharacter();
        ltc._Code = character.getCode();
        ltc._GuessCode1 = character.getGuessCode2();
        ltc._GuessCode2 = character.getGuessCode3();
        ltc._Confidence = character.getConfidence();
        ltc._GuessConfidence1 = character.getGuessConfidence1();
        ltc._GuessConfidence2 = character.getGuessConfidence2();
        ltc._WordIsCertain = character.getWordIsCertain();
        ltc._Bounds_left = character.getBounds().getLeft();
        ltc._Bounds_top = character.getBounds().getTop();
        ltc._Bounds_right = character.getBounds().getRight();
        ltc._Bounds_bottom = character.getBounds().getBottom();
        ltc._Positions = character.getPosition();
        ltc._Base = character.getBase();
        ltc._ActualBase = character.getActualBase();
        ltc._CellIndex = character.getCellIndex();
        ltc._LeadingSpaces = character.getLeadingSpaces();
        ltc._LeadingSpacesConfidence = character.getLeadingSpacesConfidence();
        ltc._FontSize = character.getFontSize() - 0.5f;
        ltc._FontStyles = character.getFontStyle();
        ltc._Color = character.getColor().getColorRef();
        ltc._BackgroundColor = character.getBackgroundColor().getColorRef();
        ltc._Language = Helper.getLanguageValue(character.getLanguage1());
        ltc._RotationAngle = character.getRotationAngle();
        return ltc;
    }

    /**
     * The zero assignments matter for the timing fields. The native record supplies only the three
     * counts, so recognition, reading, preprocessing and decomposition times stay 0, and so do
     * corrected words.
     */
    static OcrStatistic convertStatistic(LTOcrRecognizeStatistic statistics) {
        OcrStatistic stat = new OcrStatistic();
        stat.setRecognizedCharacters(0);
        stat.setRecognizedWords(0);
        stat.setRejectedCharacters(0);
        stat.setCorrectedWords(0);
        stat.setRecognitionTime(0);
        stat.setReadingTime(0);
        stat.setImagePreprocessingTime(0);
        stat.setDecompositionTime(0);

        stat.setRecognizedCharacters(statistics._RecognizedCharacters);
        stat.setRecognizedWords(statistics._RecognizedWords);
        stat.setRejectedCharacters(statistics._RejectedCharacters);
        return stat;
    }

    /**
     * A non-null list takes precedence and command is ignored. Each element is converted through a
     * recursive call with a null list and OR-ed into the result. Example: [DESKEW, INVERT] gives
     * Deskew|Invert. An empty list, or null for both arguments, gives None.
     */
    static int convertCommands(OcrAutoPreprocessPageCommand command, List<OcrAutoPreprocessPageCommand> commands) {
        // A list combines the flags of each of its commands
        if (commands != null) {
            int newCommands = L_OcrAutoPreprocessPageCommands.None.getValue();
            for (OcrAutoPreprocessPageCommand autoCommand : commands) {
                newCommands |= convertCommands(autoCommand, null);
            }

            return newCommands;
        }
        if (command == OcrAutoPreprocessPageCommand.DESKEW)
            return L_OcrAutoPreprocessPageCommands.Deskew.getValue();
        if (command == OcrAutoPreprocessPageCommand.ROTATE)
            return L_OcrAutoPreprocessPageCommands.Rotate.getValue();
        if (command == OcrAutoPreprocessPageCommand.INVERT)
            return L_OcrAutoPreprocessPageCommands.Invert.getValue();
        if (command == OcrAutoPreprocessPageCommand.ALL)
            return L_OcrAutoPreprocessPageCommands.All.getValue();
        // Any command not matched above, including null, maps to None rather than failing.
        return L_OcrAutoPreprocessPageCommands.None.getValue();

    }

    /**
     * The caller's list is cleared first, so it ends up holding only the flags decoded from
     * lCommands. A flag is added only when all of its bits are present. ALL is tested on its own,
     * so it can appear next to the single entries whose bits it shares.
     */
    static void convertCommands(List<OcrAutoPreprocessPageCommand> oCommands,
            L_OcrAutoPreprocessPageCommands lCommands) {
        oCommands.clear();
        if ((lCommands.getValue() & L_OcrAutoPreprocessPageCommands.Deskew.getValue()) == L_OcrAutoPreprocessPageCommands.Deskew
                .getValue())
            oCommands.add(OcrAutoPreprocessPageCommand.DESKEW);

        if ((lCommands.getValue() & L_OcrAutoPreprocessPageCommands.Rotate.getValue()) == L_OcrAutoPreprocessPageCommands.Rotate
                .getValue())
            oCommands.add(OcrAutoPreprocessPageCommand.ROTATE);

        if ((lCommands.getValue() & L_OcrAutoPreprocessPageCommands.Invert.getValue()) == L_OcrAutoPreprocessPageCommands.Invert
                .getValue())
            oCommands.add(OcrAutoPreprocessPageCommand.INVERT);

        if ((lCommands.getValue() & L_OcrAutoPreprocessPageCommands.All.getValue()) == L_OcrAutoPreprocessPageCommands.All
                .getValue())
            oCommands.add(OcrAutoPreprocessPageCommand.ALL);
    }

    /**
     * Same decoding as the enum overload, but for a raw int mask. A mask of 0 leaves the list
     * empty.
     */
    static void convertCommands(List<OcrAutoPreprocessPageCommand> oCommands, int lCommands) {
        oCommands.clear();
        if ((L_OcrAutoPreprocessPageCommands.Deskew.getValue() & lCommands) == L_OcrAutoPreprocessPageCommands.Deskew
                .getValue())
            oCommands.add(OcrAutoPreprocessPageCommand.DESKEW);

        if ((L_OcrAutoPreprocessPageCommands.Rotate.getValue() & lCommands) == L_OcrAutoPreprocessPageCommands.Rotate
                .getValue())
            oCommands.add(OcrAutoPreprocessPageCommand.ROTATE);

        if ((L_OcrAutoPreprocessPageCommands.Invert.getValue() & lCommands) == L_OcrAutoPreprocessPageCommands.Invert
                .getValue())
            oCommands.add(OcrAutoPreprocessPageCommand.INVERT);

        if ((lCommands & L_OcrAutoPreprocessPageCommands.All.getValue()) == L_OcrAutoPreprocessPageCommands.All
                .getValue())
            oCommands.add(OcrAutoPreprocessPageCommand.ALL);
    }

    /**
     * Copies the Java page characters into the caller's native record, one LTOcrZoneCharacters per
     * zone and one LTOcrCharacter per character. It returns SUCCESS in every case.
     */
    public static int convertToOcrPageCharacters(OcrPageCharacters oChars, LTOcrPageCharacters lChars, int dpiX,
            int dpiY) {

        lChars._ZoneCharacterCount = oChars.size();
        lChars._ZoneCharacters = null; // it will be set below
        // With zero zones the zone array stays null, and the count field is 0.
        if (lChars._ZoneCharacterCount > 0) {
            lChars._ZoneCharacters = new LTOcrZoneCharacters[lChars._ZoneCharacterCount];

            // Fill every zone entry with an empty object
            for (int i = 0; i < lChars._ZoneCharacters.length; i++)
                lChars._ZoneCharacters[i] = new LTOcrZoneCharacters();

            // The fill loop above runs first so that every slot already holds an object when
            // getZoneChars fetches it by index.
            for (int i = 0; i < lChars._ZoneCharacterCount; i++) {
                OcrZoneCharacters oZoneChars = oChars.get(i);
                LTOcrZoneCharacters lZoneChars = lChars.getZoneChars(i);

                lZoneChars._CharacterCount = oZoneChars.size();
                lZoneChars._Characters = null;
                // A zone with no characters keeps a null character array and a count of 0.
                if (lZoneChars._CharacterCount > 0) {
                    lZoneChars._Characters = new LTOcrCharacter[lZoneChars._CharacterCount];
                    for (int j = 0; j < lZoneChars._CharacterCount; j++) {
                        LTOcrCharacter lChar = lZoneChars._Characters[j];
                        OcrCharacter oChar = oZoneChars.get(j);
                        // Each element is built anew by convertCharacter and stored in slot j; the
                        // array slot starts out null.
                        lChar = convertCharacter(oChar);
                        lZoneChars._Characters[j] = lChar;
                    }
                }
            }
        }

        return L_ERROR.SUCCESS.getValue();
    }

    /**
     * Rebuilds the Java page characters from the native record. Each zone's characters object is
     * tied to the page and its zone index i, so the output zone order matches the native order.
     */
    public static OcrPageCharacters convertFromOcrPageCharacters(OcrPage page, LTOcrPageCharacters lChars) {
        ArrayList<OcrZoneCharacters> zoneChars = new ArrayList<OcrZoneCharacters>();
        // With a zone count of 0, the result wraps an empty list.
        for (int i = 0; i < lChars._ZoneCharacterCount; i++) {
            OcrZoneCharacters oZoneChars = new OcrZoneCharacters(page, i);
            LTOcrZoneCharacters lZoneChars = lChars.getZoneChars(i);

            // Create new OcrZoneCharacter and copy LTOcrCharacter stuff
            // into OcrZoneCharacter
            for (int j = 0; j < lZoneChars._CharacterCount; j++) {
                LTOcrCharacter ltc = lZoneChars.getChar(j);
                oZoneChars.add(convertCharacter(ltc));
            }
            zoneChars.add(oZoneChars);
        }
        return new OcrPageCharacters(page, zoneChars);
    }

    /**
     * Appends to oWords without clearing it. Words from earlier calls stay in the list, and a
     * null, array-less or empty word record adds nothing.
     */
    public static void convertWords(LTOcrWords lWords, List<OcrWord> oWords) {
        if (lWords == null || lWords._Words == null)
            return;
        if (lWords._WordCount == 0)
            return;
        // The loop is bounded by _WordCount, not by the array length, so _Words must hold at least
        // _WordCount entries or an ArrayIndexOutOfBoundsException follows.
        for (int i = 0; i < lWords._WordCount; i++) {
            LTOcrWord lWord = lWords._Words[i];
            String lValue = lWord._Value;

            OcrWord word = new OcrWord();
            word.setValue(lValue);
            // The native word stores its rectangle as four separate edges; fromLTRB joins them
            // into one rectangle.
            word.setBounds(
                    LeadRect.fromLTRB(lWord._Bounds_left, lWord._Bounds_top, lWord._Bounds_right, lWord._Bounds_bottom));
            word.setFirstCharacterIndex(lWord._FirstCharacterIndex);
            word.setLastCharacterIndex(lWord._LastCharacterIndex);
            word.setActualBaseStartPoint(new LeadPoint(lWord._ActualBaseStartPoint_x, lWord._ActualBaseStartPoint_y));
            word.setActualBaseEndPoint(new LeadPoint(lWord._ActualBaseEndPoint_x, lWord._ActualBaseEndPoint_y));
            oWords.add(word);
        }
    }

    /**
     * Several names change in the mapping: PreprocessImage maps to PROCESS_IMAGE, AutoZone to
     * FIND_ZONES, and Recognize to RECOGNIZE_FIRST_PASS.
     */
    static OcrProgressOperation mapOcrProgressOperation(int lOperation) {
        if (lOperation == L_OcrProgressOperation.SaveImage.getValue()) {
            return OcrProgressOperation.SAVE_IMAGE;
        } else if (lOperation == L_OcrProgressOperation.PreprocessImage.getValue()) {
            return OcrProgressOperation.PROCESS_IMAGE;
        } else if (lOperation == L_OcrProgressOperation.AutoZone.getValue()) {
            return OcrProgressOperation.FIND_ZONES;
        } else if (lOperation == L_OcrProgressOperation.Recognize.getValue()) {
            return OcrProgressOperation.RECOGNIZE_FIRST_PASS;
        } else if (lOperation == L_OcrProgressOperation.SaveDocumentPrepare.getValue()) {
            return OcrProgressOperation.SAVE_DOCUMENT_PREPARE;
        } else if (lOperation == L_OcrProgressOperation.SaveDocument.getValue()) {
            return OcrProgressOperation.SAVE_DOCUMENT;
        } else if (lOperation == L_OcrProgressOperation.SaveDocumentConvertImage.getValue()) {
            return OcrProgressOperation.SAVE_DOCUMENT_CONVERT_IMAGE;
        } else if (lOperation == L_OcrProgressOperation.Formatting.getValue()) {
            return OcrProgressOperation.FORMATTING;
        } else if (lOperation == L_OcrProgressOperation.RecognizeOMR.getValue()) {
            return OcrProgressOperation.RECOGNIZE_OMR;
        } else if (lOperation == L_OcrProgressOperation.LoadImage.getValue()) {
            return OcrProgressOperation.LOAD_IMAGE;
        } else {
            return OcrProgressOperation.LOAD_IMAGE;
        }
    }

    /**
     * Copies the job settings one to one. The output format is passed as its integer value, so a
     * null format throws NullPointerException.
     */
    static LTOcrAutoRecognizeJobData convertJobData(OcrAutoRecognizeJobData oJobData) {
        LTOcrAutoRecognizeJobData lJobData = new LTOcrAutoRecognizeJobData();
        lJobData.ImageFileName = oJobData.getImageFileName();
        lJobData.FirstPageNumber = oJobData.getFirstPageNumber();
        lJobData.LastPageNumber = oJobData.getLastPageNumber();
        lJobData.DocumentFileName = oJobData.getDocumentFileName();
        lJobData.Format = oJobData.getFormat().getValue();
        lJobData.ZonesFileName = oJobData.getZonesFileName();
        lJobData.JobName = oJobData.getJobName();
        return lJobData;
    }

    /**
     * The case labels must be compile-time constants, which is why the DefineConstants fields are
     * used here instead of enum getValue calls. Append maps to APPEND_LTD, and any other code maps
     * to OTHER.
     */
    static OcrAutoRecognizeManagerJobOperation convertJobOperation(int lJobOperation) {
        switch (lJobOperation) {
        case DefineConstants.L_OcrAutoRecognizeManagerJobOperation_CreateDocument:
            return OcrAutoRecognizeManagerJobOperation.CREATE_DOCUMENT;
        case DefineConstants.L_OcrAutoRecognizeManagerJobOperation_LoadPage:
            return OcrAutoRecognizeManagerJobOperation.LOAD_PAGE;
        case DefineConstants.L_OcrAutoRecognizeManagerJobOperation_PreprocessPage:
            return OcrAutoRecognizeManagerJobOperation.PREPROCESS_PAGE;
        case DefineConstants.L_OcrAutoRecognizeManagerJobOperation_ZonePage:
            return OcrAutoRecognizeManagerJobOperation.ZONE_PAGE;
        case DefineConstants.L_OcrAutoRecognizeManagerJobOperation_RecognizePage:
            return OcrAutoRecognizeManagerJobOperation.RECOGNIZE_PAGE;
        case DefineConstants.L_OcrAutoRecognizeManagerJobOperation_SavePage:
            return OcrAutoRecognizeManagerJobOperation.SAVE_PAGE;
        case DefineConstants.L_OcrAutoRecognizeManagerJobOperation_Append:
            return OcrAutoRecognizeManagerJobOperation.APPEND_LTD;
        case DefineConstants.L_OcrAutoRecognizeManagerJobOperation_ConvertDocument:
            return OcrAutoRecognizeManagerJobOperation.CONVERT_DOCUMENT;
        default:
            return OcrAutoRecognizeManagerJobOperation.OTHER;
        }
    }

    /**
     * Each Java option bit is tested separately and its native counterpart is OR-ed in; bits not
     * listed here are dropped. Example: CHARACTERS alone yields only
     * L_OcrXmlOutputOptions_Characters, and 0 yields 0.
     */
    static int convertXmlOutputOptions(int oXmlOutputOptions) {
        int lXmlOutputOptions = 0;

        // Native flags: 1 = characters, 2 = character attributes
        if ((oXmlOutputOptions & OcrXmlOutputOptions.CHARACTERS.getValue()) == OcrXmlOutputOptions.CHARACTERS
                .getValue())
            lXmlOutputOptions |= DefineConstants.L_OcrXmlOutputOptions_Characters;

        if ((oXmlOutputOptions & OcrXmlOutputOptions.CHARACTER_ATTRIBUTES.getValue()) == OcrXmlOutputOptions.CHARACTER_ATTRIBUTES
                .getValue())
            lXmlOutputOptions |= DefineConstants.L_OcrXmlOutputOptions_CharacterAttributes;

        return lXmlOutputOptions;
    }

    /**
     * A null options object gives null rather than a default native record.
     */
    static LTOcrWriteXmlOptions convertWriteXmlOptions(OcrWriteXmlOptions oWriteXmlOptions) {
        if (oWriteXmlOptions == null)
            return null;

        LTOcrWriteXmlOptions lWriteXmlOptions = new LTOcrWriteXmlOptions();
        lWriteXmlOptions._Encoding = oWriteXmlOptions.getEncoding().getValue();
        // The native field holds an int, so the boolean is stored as 1 for true and 0 for false.
        lWriteXmlOptions._Formatted = oWriteXmlOptions.isFormatted() ? 1 : 0;
        lWriteXmlOptions._Indent = oWriteXmlOptions.getIndent();

        return lWriteXmlOptions;
    }

    /**
     * The native error code is wrapped in a RasterException through RasterExceptionCode.forValue.
     * The operation code goes through convertJobOperation, so an unknown operation shows up as
     * OTHER.
     */
    static OcrAutoRecognizeManagerJobError convertJobError(LTOcrAutoRecognizeManagerJobError lError) {
        OcrAutoRecognizeManagerJobError oError = new OcrAutoRecognizeManagerJobError();
        oError.setImagePageNumber(lError.ImagePageNumber);
        oError.setOperation(Helper.convertJobOperation(lError.Operation));
        oError.setException(new RasterException(RasterExceptionCode.forValue(lError.ErrorCode)));
        return oError;
    }

    /**
     * Unlike the other mappings, this one has no fallback. A mode other than Exists, Open or Close
     * throws IllegalStateException.
     */
    static OcrRuntimeFileMode mapOcrRuntimeFileMode(int lMode) {
        if (lMode == L_OcrRuntimeFileMode.Exists.getValue())
            return OcrRuntimeFileMode.EXISTS;
        else if (lMode == L_OcrRuntimeFileMode.Open.getValue())
            return OcrRuntimeFileMode.OPEN;
        else if (lMode == L_OcrRuntimeFileMode.Close.getValue())
            return OcrRuntimeFileMode.CLOSE;
        else
            throw new IllegalStateException("Invalid runtime file mode");
    }
}
