package belvira.ocr;

import java.util.List;

import belvira.LeadRect;

/**
 * Plain holder with no validation in any setter. Only bounds are copied; every other object is
 * stored and returned as the same reference. Until set, fields hold Java defaults: null, 0 or
 * false.
 */
public class NativeOcrZone {

    private int _id;
    private boolean _selected;
    private String _name;
    private LeadRect _bounds;
    private NativeOcrZoneType _zoneType;
    private NativeOcrZoneFillMethod _fillMethod;
    private NativeOcrZoneRecognitionModule _recognitionModule;
    private int _characterFilters;
    private OcrLanguage _language;
    private boolean _isEngineZone;
    private String _userDictionarySectionName;
    private NativeOcrZoneRecognitionOptions _recognitionOptions;
    private NativeOcrZoneAfterRecognitionNotes _afterRecognitionNotes;
    private OcrOmrZoneState _omrState;
    private int _omrConfidence;
    private long _data;
    private List<LeadRect> _excludeRectangles;
    private List<LeadRect> _underlines;

    /**
     * Specifies the zone's ID.
     **/
    public int getId() {
        return _id;
    }

    /**
     * Specifies the zone's ID.
     **/
    public void setId(int value) {
        _id = value;
    }

    /**
     * Specifies the zone's name.
     **/
    public String getName() {
        return _name;
    }

    /**
     * Specifies the zone's name.
     **/
    public void setName(String value) {
        _name = value;
    }

    /**
     * Specifies the zone's IsSelected status.
     **/

    public boolean isSelected() {
        return _selected;
    }

    /// <summary>
    /// Specifies the zone's IsSelected status.
    /// </summary>
    public void setSelected(boolean value) {
        _selected = value;
    }

    /**
     * Specifies the zone's bounds. A copy is returned.
     **/
    public LeadRect getBounds() {
        // Throws NullPointerException if bounds were never set, since the field starts null.
        return _bounds.clone();
    }

    /**
     * Specifies the zone's bounds. A copy is stored.
     **/
    public void setBounds(LeadRect value) {
        // A null argument throws NullPointerException. The copy keeps later changes to the
        // caller's rectangle from reaching this zone.
        _bounds = value.clone();
    }

    /**
     * Specifies the zone's type.
     **/
    public NativeOcrZoneType getZoneType() {
        return _zoneType;
    }

    /**
     * Specifies the zone's type.
     **/
    public void setZoneType(NativeOcrZoneType value) {
        _zoneType = value;
    }

    /**
     * Specifies the zone's fill method.
     **/
    public NativeOcrZoneFillMethod getFillMethod() {
        return _fillMethod;
    }

    /**
     * Specifies the zone's fill method.
     **/
    public void setFillMethod(NativeOcrZoneFillMethod value) {
        _fillMethod = value;
    }

    /**
     * Specifies the zone's recognition module.
     **/
    public NativeOcrZoneRecognitionModule getRecognitionModule() {
        return _recognitionModule;
    }

    /**
     * Specifies the zone's recognition module.
     **/
    public void setRecognitionModule(NativeOcrZoneRecognitionModule value) {
        _recognitionModule = value;
    }

    /**
     * Specifies the valid characters that the Zone will be filtered during the recognition process.
     **/
    public int getCharacterFilters() {
        return _characterFilters;
    }

    /**
     * Specifies the valid characters that the Zone will be filtered during the recognition process.
     **/
    public void setCharacterFilters(int value) {
        // Stored as a plain int with no check, so any bit combination is kept.
        _characterFilters = value;
    }

    /**
     * Contains the zone's language.
     **/

    public OcrLanguage getLanguage() {
        return _language;
    }

    /**
     * Contains the zone's language.
     **/
    public void setLanguage(OcrLanguage value) {
        _language = value;
    }

    /**
     * Specifies the zone's IsEngine status.
     **/

    public boolean isEngineZone() {
        return _isEngineZone;
    }

    /**
     * Specifies the zone's IsEngine status.
     **/
    public void setIsEngineZone(boolean value) {
        _isEngineZone = value;
    }

    /**
     * Contains the zone's user dictionary name.
     **/
    public String getUserDictionarySectionName() {
        return _userDictionarySectionName;
    }

    /**
     * Contains the zone's user dictionary name.
     **/
    public void setUserDictionarySectionName(String value) {
        _userDictionarySectionName = value;
    }

    /**
     * Contains the zone's recognition options.
     **/

    public NativeOcrZoneRecognitionOptions getRecognitionOptions() {
        return _recognitionOptions;
    }

    /**
     * Contains the zone's recognition options.
     **/
    public void setRecognitionOptions(NativeOcrZoneRecognitionOptions value) {
        _recognitionOptions = value;
    }

    /**
     * Specifies the zone's AfterRecognitionNotes.
     **/

    public NativeOcrZoneAfterRecognitionNotes getAfterRecognitionNotes() {
        return _afterRecognitionNotes;
    }

    /**
     * Specifies the zone's AfterRecognitionNotes.
     **/
    public void setAfterRecognitionNotes(NativeOcrZoneAfterRecognitionNotes value) {
        _afterRecognitionNotes = value;
    }

    /**
     * Specifies the zone's OMR state.
     **/

    public OcrOmrZoneState getOmrState() {
        return _omrState;
    }

    /**
     * Specifies the zone's OMR state.
     **/
    public void setOmrState(OcrOmrZoneState value) {
        _omrState = value;
    }

    /**
     * Contains the zone's OMR confidence
     **/

    public int getOmrConfidence() {
        return _omrConfidence;
    }

    /**
     * Contains the zone's OMR confidence
     **/
    public void setOmrConfidence(int omrConfidence) {
        // No range check is made; any int is kept.
        _omrConfidence = omrConfidence;
    }

    /**
     * Package-private, like the list accessors below, so only code in belvira.ocr can read or
     * change it.
     */
    long getData() {
        return _data;
    }

    void setData(long value) {
        _data = value;
    }

    List<LeadRect> getExcludeRectangles() {
        // Returns the stored list itself, so changes made by the caller are shared with this zone.
        return _excludeRectangles;
    }

    void setExcludeRectangles(List<LeadRect> value) {
        // Keeps the caller's list without copying, and null is accepted.
        _excludeRectangles = value;
    }

    List<LeadRect> getUnderlines() {
        return _underlines;
    }

    void setUnderlines(List<LeadRect> value) {
        _underlines = value;
    }
}
