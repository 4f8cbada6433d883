package belvira.ocr;

/** This class provides options for the OMR engine, and it is a part of a {@link belvira.ocr.OcrZoneManager} object. */
public class OcrOmrOptions {

	// private constructor, make sure no one calls it.
	private OcrOmrOptions() {
	}

	/**
	 * This object holds no option state. Every accessor goes through the owner's native
	 * zone-manager handle.
	 */
	OcrOmrOptions(OcrZoneManager owner) {
		_owner = owner;
	}
	
	private void getOptions(LTOcrOMROptions omrOptions) {
		ExceptionHelper.check(Ltocr.OcrZoneManagerGetOMROptions(_owner.getOcrZoneManagerHandle(), omrOptions));
	}
	
	private void setOptions(LTOcrOMROptions omrOptions) {
		ExceptionHelper.check(Ltocr.OcrZoneManagerSetOMROptions(_owner.getOcrZoneManagerHandle(), omrOptions));

	}
	
	
	/**
	 * Gets a value indicating the method for detecting the OMR zones using the form's frame, if the form has one. 
	 * @return An OcrOmrFrameDetectionMethod value.
	 */
	public OcrOmrFrameDetectionMethod getFrameDetectionMethod() {
		// The owner is checked before its handle is used.
		_owner.checkIfOk();
		LTOcrOMROptions omrOptions = new LTOcrOMROptions();
		getOptions(omrOptions);
		// forValue returns null if the engine reports a number with no matching constant.
		return OcrOmrFrameDetectionMethod.forValue(omrOptions._FrameDetectionMethod);
	}
	
	/**
	 * Specifies the method for detecting the OMR zones using the form's frame, if the form has one. 
	 * @param value An OcrOmrFrameDetectionMethod value.
	 */
	public void setFrameDetectionMethod(OcrOmrFrameDetectionMethod value) {
		_owner.checkIfOk();
		LTOcrOMROptions omrOptions = new LTOcrOMROptions();
		// This is read-modify-write. The current options are fetched first so the other fields are
		// written back unchanged instead of as the defaults of a fresh LTOcrOMROptions.
		getOptions(omrOptions);
		// A null value throws NullPointerException before anything is written.
		omrOptions._FrameDetectionMethod = value.getValue();
		setOptions(omrOptions);
	}
	
	/**
	 * Gets a value indicating the sensitivity of OMR state recognition. 
	 * @return An OcrOmrSensitivity value.
	 */
	public OcrOmrSensitivity getSensitivity() {
		_owner.checkIfOk();
		LTOcrOMROptions omrOptions = new LTOcrOMROptions();
		getOptions(omrOptions);
		return OcrOmrSensitivity.forValue(omrOptions._Sensitivity);
	}
	
	/**
	 * Specifies the sensitivity of OMR state recognition. 
	 * @param value An OcrOmrSensitivity value.
	 */
	public void setSensitivity(OcrOmrSensitivity value) {
		_owner.checkIfOk();
		LTOcrOMROptions omrOptions = new LTOcrOMROptions();
		getOptions(omrOptions);
		omrOptions._Sensitivity = value.getValue();
		setOptions(omrOptions);
	}
	
	/**
	 * Retrieves the state recognition character for the given state.
	 * 
	 * @see #setStateRecognitionCharacter(OcrOmrZoneState, char)
	 * 
	 * @param state One of the ::OcrOmrZoneState states.
	 * @return The currently assigned character.
	 */
	public char getStateRecognitionCharacter(OcrOmrZoneState state) {
		_owner.checkIfOk();
		LTOcrOMROptions omrOptions = new LTOcrOMROptions();
		getOptions(omrOptions);
		// The state's number indexes the array directly. A value outside its length throws
		// ArrayIndexOutOfBoundsException.
		return omrOptions._StateRecognitionCharacters[state.getValue()];
	}

	/**
	 * Sets the state recognition character for the given state.
	 * 
	 * @see #getStateRecognitionCharacter(OcrOmrZoneState)
	 * 
	 * @param state One of the ::OcrOmrZoneState states.
	 * @param value The character to assign to the given state.
	 */
	public void setStateRecognitionCharacter(OcrOmrZoneState state, char value) {
		_owner.checkIfOk();
		LTOcrOMROptions omrOptions = new LTOcrOMROptions();
		getOptions(omrOptions);
		// The whole options struct is written back, not just this character.
		omrOptions._StateRecognitionCharacters[state.getValue()] = value;
		setOptions(omrOptions);
	}
	
	private OcrZoneManager _owner;
}
