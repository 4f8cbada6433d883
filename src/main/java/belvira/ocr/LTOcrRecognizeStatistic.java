/*
 * Counters of recognized characters, recognized words and rejected characters, all starting at
 * zero.
 */
package belvira.ocr;

class LTOcrRecognizeStatistic
{
	public int _RecognizedCharacters;
	public int _RecognizedWords;
	public int _RejectedCharacters;

	public LTOcrRecognizeStatistic()
	{
	    _RecognizedCharacters = 0;
	    _RecognizedWords = 0;
	    _RejectedCharacters = 0;
	}

}
