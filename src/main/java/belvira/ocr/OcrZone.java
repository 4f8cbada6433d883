package belvira.ocr;

import java.util.Arrays;

import belvira.LeadRect;
import belvira.RasterColor;
import belvira.RasterViewPerspective;

//--------------------------------------------------------------------------------------//
public class OcrZone {
	//--------------------------------------------------------------------------------------//
	LTOcrZone _zone;
	
	//--------------------------------------------------------------------------------------//
	byte[] getEngineData()
	{
		// Returns the stored array itself, not a copy, so writing into the result changes this
		// zone's engine data.
		return _zone._EngineData;
	}

	//--------------------------------------------------------------------------------------//
	void setEngineData(byte[] engineData)
	{
		// Engine data is capped at 256 bytes. A 300-byte array keeps its first 256 bytes, and a
		// 100-byte array is copied whole. A null array throws NullPointerException here.
		int len = 256;
		if(engineData.length <= len)
			len = engineData.length;
		// Copying means later changes to the caller's array never reach the zone.
		_zone._EngineData = Arrays.copyOf(engineData, len);
	}
	
	//--------------------------------------------------------------------------------------//
	/** Returns the color of the zone text.
	* @return Zone text color. */
	public RasterColor getForeColor() {
		// Colors are kept as packed color-ref ints, so each call builds a new RasterColor.
		// Changing the returned object does not change the zone; call the setter instead.
		return RasterColor.fromColorRef(_zone._ForeColor);
	}

	/** Set the color of the zone text.
	* @param foreColor New zone text color. */
	public void setForeColor(RasterColor foreColor) {
		// The color is read immediately, so a null argument throws NullPointerException; the same
		// holds for every enum setter below.
		_zone._ForeColor = (foreColor.getColorRef());
	}
	
	//--------------------------------------------------------------------------------------//
	/** Returns the background color of the zone.
	* @return Zone background color. */
	public RasterColor getBackColor() {
		return RasterColor.fromColorRef(_zone._BackColor);
	}

	/** Set the background color of the zone.
	* @param backColor New zone background color. */
	public void setBackColor(RasterColor backColor) {
		_zone._BackColor = (backColor.getColorRef());
	}
	
	//--------------------------------------------------------------------------------------//
	/** Returns the text style in the zone.
	* @return The text style. */
	public OcrTextStyle getTextStyle() {
		return OcrTextStyle.forValue(_zone._TextStyle);
	}

	/** Set the text style in the zone.
	* @param textStyle New zone text style. */
	public void setTextStyle(OcrTextStyle textStyle) {
		_zone._TextStyle = (textStyle.getValue());
	}
	
	//--------------------------------------------------------------------------------------//
	/** Returns the direction of the text.
	* @return The direction of the text. */
	public OcrTextDirection getTextDirection() {
		return OcrTextDirection.forValue(_zone._TextDirection);
	}

	/** Sets the direction of the text.
	* @param textDirection The new direction of the text. */
	public void setTextDirection(OcrTextDirection textDirection) {
		_zone._TextDirection = (textDirection.getValue());
	}
	
	//--------------------------------------------------------------------------------------//
	/** Returns the view perspective.
	* @return The view perspective. */
	public RasterViewPerspective getViewPerspective() {
		return RasterViewPerspective.forValue(_zone._ViewPerspective);
	}

	/** Sets the view perspective.
	* @param viewPerspective The new view perspective. */
	public void setViewPerspective(RasterViewPerspective viewPerspective) {
		_zone._ViewPerspective = (viewPerspective.getValue());
	}
	
	//--------------------------------------------------------------------------------------//
	/** Returns the zone font ratio.
	* @return The zone font ratio. */
	public double getFontRatio() {
		return _zone._FontRatio;
	}

	/** Sets the zone font ratio.
	* @param fontRatio The new zone font ratio. */
	public void setFontRatio(double fontRatio) {
		_zone._FontRatio = fontRatio;
	}
	
	//--------------------------------------------------------------------------------------//
	/** Returns the unique ID of the zone.
	* @return The unique ID of the zone. */
	public int getId() {
		return _zone._Id;
	}

	/** Sets the unique ID of the zone.
	* @param id The new unique ID of the zone. */
	public void setId(int id) {
		_zone._Id = id;
	}
	
	//--------------------------------------------------------------------------------------//
	/** Returns the name identifying the zone object.
	* @return The name of the zone object. */
	public String getName() {
		return _zone._Name;
	}

	/** Sets the name identifying the zone object.
	* @param name The new name of the zone object. */
	public void setName(String name) {
		_zone._Name = name;
	}
	
	//--------------------------------------------------------------------------------------//
	/** Returns the bounds of the zone.
	* @return The zone bounds. */
	public LeadRect getBounds() {
		// Bounds are cloned on the way in and on the way out, so callers never share the zone's
		// rectangle.
		return _zone._Bounds.clone();
	}

	/** Sets the bounds of the zone.
	* @param bounds The new zone bounds. */
	public void setBounds(LeadRect bounds) {
		_zone._Bounds = bounds.clone();
	}
	
	//--------------------------------------------------------------------------------------//
	/** Returns the zone type.
	* @return The zone type. */
	public OcrZoneType getZoneType() {
		return OcrZoneType.forValue(_zone._ZoneType);
	}

	/** Sets the zone type.
	* @param zoneType The new zone type. */
	public void setZoneType(OcrZoneType zoneType) {
		_zone._ZoneType = (zoneType.getValue());
	}
	
	//--------------------------------------------------------------------------------------//
	/** Returns the set of character filters to be used for OCR recognition.
	* @return The character filters. */
	public int getCharacterFilters() {
		// Raw int, which can hold OcrZoneCharacterFilters bits ORed together; for example, DIGIT |
		// UPPERCASE gives 0x3.
		return _zone._CharacterFilters;
	}

	/** Sets the set of character filters to be used for OCR recognition.
	* @param characterFilters The new character filters. */
	public void setCharacterFilters(int characterFilters) {
		_zone._CharacterFilters = characterFilters;
	}
	
	//--------------------------------------------------------------------------------------//
	/** Returns the language used by the OCR engine for recognition.
	* @return The language. */
	public OcrLanguage getLanguage() {
		return OcrLanguage.forValue(_zone._Language);
	}

	/** Sets the language used by the OCR engine for recognition.
	* @param language The new language. */
	public void setLanguage(OcrLanguage language) {
		_zone._Language = (language.getValue());
	}
	
	//--------------------------------------------------------------------------------------//
	/** Returns whether the zone is recognized by engine or not.
	* @return true if the zone is recognized by engine, otherwise false. */
	public boolean isEngineZone() {
		return _zone._IsEngineZone;
	}

	/** Sets whether the zone is recognized by engine or not.
	* @param isEngineZone The new "is engine" flag of the zone. */
	public void setEngineZone(boolean isEngineZone) {
		_zone._IsEngineZone = isEngineZone;
	}
	
	//--------------------------------------------------------------------------------------//
	void internalClone(LTOcrZone zone)
	{
		_zone._Id = zone._Id;
		_zone._Name = zone._Name;
		_zone._Bounds = zone._Bounds;
		_zone._ZoneType = zone._ZoneType;
		_zone._CharacterFilters = zone._CharacterFilters;
		_zone._Language = zone._Language;
		_zone._IsEngineZone = zone._IsEngineZone;
		_zone._ForeColor = zone._ForeColor;
		_zone._BackColor = zone._BackColor;
		_zone._ViewPerspective = zone._ViewPerspective;
		_zone._TextDirection = zone._TextDirection;
		_zone._TextStyle = zone._TextStyle;
		_zone._FontRatio = zone._FontRatio;

		// Copied at the source's full length; the 256-byte cap from setEngineData is not applied
		// again here. A null source array throws.
		_zone._EngineData = Arrays.copyOf(zone._EngineData, zone._EngineData.length);
		
		_zone._ForeColor = zone._ForeColor;
		_zone._BackColor = zone._BackColor;
	}
	
	//--------------------------------------------------------------------------------------//	
	public OcrZone()
	{
		// Each OcrZone owns its own LTOcrZone, so a new zone never shares state with another.
		_zone = new LTOcrZone();
	}
	
	//--------------------------------------------------------------------------------------//
	@Override
	public boolean equals(final Object object)
	{
		boolean equals = false;
		// Requires an exact class match, so an instance of a subclass never equals an OcrZone.
		if( object != null && object.getClass() == OcrZone.class )
		{
			final OcrZone zone = (OcrZone) object;
			equals = this._zone._Id == zone._zone._Id ;
			equals = equals && java.util.Objects.equals(this._zone._Name, zone._zone._Name) ;
			equals = equals && java.util.Objects.equals(this._zone._Bounds, zone._zone._Bounds) ;
			equals = equals && this._zone._ZoneType == zone._zone._ZoneType ;
			equals = equals && this._zone._CharacterFilters == zone._zone._CharacterFilters ;
			equals = equals && this._zone._Language == zone._zone._Language ;
			equals = equals && this._zone._IsEngineZone == zone._zone._IsEngineZone ;
			equals = equals && this._zone._ForeColor == zone._zone._ForeColor ;
			equals = equals && this._zone._BackColor == zone._zone._BackColor ;
			equals = equals && this._zone._ViewPerspective == zone._zone._ViewPerspective ;
			equals = equals && this._zone._TextDirection == zone._zone._TextDirection ;
			equals = equals && this._zone._TextStyle == zone._zone._TextStyle ;
			equals = equals && this._zone._FontRatio == zone._zone._FontRatio ;
			equals = equals && java.util.Arrays.equals(this._zone._EngineData, zone._zone._EngineData) ;
		}
		
		return equals;
	}
	
	//--------------------------------------------------------------------------------------//
	@Override
	public String toString()
	{
		String str = "" ;
		str += getId() + " " ;
		str += getName() + " " ;
		str += getBounds().toString() + " " ;
		str += getZoneType().toString() + " " ;
		str += getCharacterFilters() + " " ;
		str += getLanguage().toString() + " " ;
		str += isEngineZone() + " " ;
		str += getForeColor().toString() + " " ;
		str += getBackColor().toString() + " " ;
		str += getViewPerspective().toString() + " " ;
		str += getTextDirection().toString() + " " ;
		str += getTextStyle().toString() + " " ;
		str += getFontRatio() ;
		
		return str;
	}
	
	//--------------------------------------------------------------------------------------//
	@Override
	public int hashCode()
	{
		// Field hashes are summed; int overflow just wraps, which is fine for a hash.
		int hashCode = 0;
		hashCode += Integer.valueOf(_zone._Id).hashCode();
		// Throws NullPointerException if the name was never set or was set to null.
		hashCode += _zone._Name.hashCode();
		hashCode += _zone._Bounds.hashCode();
		hashCode += Integer.valueOf(_zone._ZoneType).hashCode();
		hashCode += Integer.valueOf(_zone._CharacterFilters).hashCode();
		hashCode += Integer.valueOf(_zone._Language).hashCode();
		hashCode += Boolean.valueOf(_zone._IsEngineZone).hashCode();
		hashCode += Integer.valueOf(_zone._ForeColor).hashCode();
		hashCode += Integer.valueOf(_zone._BackColor).hashCode();
		hashCode += Integer.valueOf(_zone._ViewPerspective).hashCode();
		hashCode += Integer.valueOf(_zone._TextDirection).hashCode();
		hashCode += Integer.valueOf(_zone._TextStyle).hashCode();
		hashCode += Double.valueOf(_zone._FontRatio).hashCode();
		hashCode += java.util.Arrays.hashCode(_zone._EngineData);
		
		return hashCode;
	}

	//--------------------------------------------------------------------------------------//
	@Override 
	public OcrZone clone()
	{
		OcrZone zone = new OcrZone();
		// Copies the fields into the new zone's own LTOcrZone rather than handing over this one.
		zone.internalClone(this._zone);
		
		return zone;
		
	}
	
}
