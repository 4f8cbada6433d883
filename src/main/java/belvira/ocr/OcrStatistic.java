package belvira.ocr;

/**
 * Represents statistics returned by the OCR engine.
 */
public class OcrStatistic {
	/**
	 * These fields are package-private so package code can fill them without the setters.
	 */
	int _recognizedCharacters;
	int _recognizedWords;
	int _rejectedCharacters;
	int _correctedWords;
	long _recognitionTime;
	long _readingTime;
	long _imagePreprocessingTime;
	long _decompositionTime;

	/**
	 * <para>
	 * Gets the number of successfully recognized characters on the specified page.
	 * </para>
	 * 
	 * @return The number of successfully recognized characters on the specified page.
	 */
	public int getRecognizedCharacters() {
		return _recognizedCharacters;
	}

	public void setRecognizedCharacters(int value) {
		_recognizedCharacters = value;
	}

	/**
	 * <para>
	 * Gets the number of successfully recognized words on the specified page.
	 * </para>
	 * 
	 * @return The number of successfully recognized words on the specified page.
	 */
	public int getRecognizedWords() {
		return _recognizedWords;
	}

	public void setRecognizedWords(int value) {
		_recognizedWords = value;
	}

	/**
	 * <para>
	 * Gets the number of rejected characters, that is characters that were not recognized, on the specified page.
	 * </para>
	 * 
	 * @return The number of rejected characters, that is characters that were not recognized, on the specified page.
	 */
	public int getRejectedCharacters() {
		return _rejectedCharacters;
	}

	public void setRejectedCharacters(int value) {
		_rejectedCharacters = value;
	}

	/**
	 * <para>
	 * Gets the number of corrected words on the specified page.
	 * </para>
	 * 
	 * @return The number of corrected words on the specified page.
	 */
	public int getCorrectedWords() {
		return _correctedWords;
	}

	public void setCorrectedWords(int value) {
		_correctedWords = value;
	}

	/**
	 * <para>
	 * Gets the recognition time for the specified page.
	 * </para>
	 * 
	 * @return The recognition time for the specified page.
	 */
	public long getRecognitionTime() {
		return _recognitionTime;
	}

	public void setRecognitionTime(long value) {
		_recognitionTime = value;
	}

	/**
	 * <para>
	 * Gets the reading (loading) time for the specified page.
	 * </para>
	 * 
	 * @return The reading (loading) time for the specified page.
	 */
	public long getReadingTime() {
		return _readingTime;
	}

	public void setReadingTime(long value) {
		_readingTime = value;
	}

	/**
	 * <para>
	 * Gets the image preprocessing time for the specified page.
	 * </para>
	 * 
	 * @return The image preprocessing time for the specified page.
	 */
	public long getImagePreprocessingTime() {
		return _imagePreprocessingTime;
	}

	public void setImagePreprocessingTime(long value) {
		_imagePreprocessingTime = value;
	}

	/**
	 * <para>
	 * Gets the image decomposition time for the specified page.
	 * </para>
	 * 
	 * @return The image decomposition time for the specified page.
	 */
	public long getDecompositionTime() {
		return _decompositionTime;
	}

	public void setDecompositionTime(long value) {
		_decompositionTime = value;
	}

	@Override
	public boolean equals(Object obj) {
		boolean result = false;
		if (obj != null) {
			// An exact class match is required, so subclass instances never compare equal.
			if (obj.getClass() == OcrStatistic.class) {
				OcrStatistic val = (OcrStatistic) obj;
				if (val._recognizedCharacters == _recognizedCharacters && val._recognizedWords == _recognizedWords
						&& val._rejectedCharacters == _rejectedCharacters && val._correctedWords == _correctedWords
						&& val._recognitionTime == _recognitionTime && val._readingTime == _readingTime
						&& val._imagePreprocessingTime == _imagePreprocessingTime
						&& val._decompositionTime == _decompositionTime)
					result = true;
			}
		}
		return result;

	}

	@Override
	public String toString() {
		// Values are space-separated, with decomposition time last and no trailing space. For
		// example, 10, 2, 1, 0, 5, 3, 4, 6 gives "10 2 1 0 5 3 4 6".
		String strRecognizedCharacters, strRecognizedWords, strRejectedCharacters, strCorrectedWords, strRecognitionTime,
				strReadingTime, strImagePreprocessingTime;
		strRecognizedCharacters = _recognizedCharacters + " ";
		strRecognizedWords = _recognizedWords + " ";
		strRejectedCharacters = _rejectedCharacters + " ";
		strCorrectedWords = _correctedWords + " ";
		strRecognitionTime = _recognitionTime + " ";
		strReadingTime = _readingTime + " ";
		strImagePreprocessingTime = _imagePreprocessingTime + " ";

		return strRecognizedCharacters + strRecognizedWords + strRejectedCharacters + strCorrectedWords + strRecognitionTime
				+ strReadingTime + strImagePreprocessingTime + _decompositionTime;
	}

	@Override
	public int hashCode() {
		// The field hashes are summed, and overflow wraps. Equal objects always give equal sums,
		// consistent with equals.
		return Integer.valueOf(_recognizedCharacters).hashCode() + Integer.valueOf(_recognizedWords).hashCode()
				+ Integer.valueOf(_rejectedCharacters).hashCode() + Integer.valueOf(_correctedWords).hashCode()
				+ Long.valueOf(_recognitionTime).hashCode() + Long.valueOf(_readingTime).hashCode()
				+ Long.valueOf(_imagePreprocessingTime).hashCode() + Long.valueOf(_decompositionTime).hashCode();
	}
}
