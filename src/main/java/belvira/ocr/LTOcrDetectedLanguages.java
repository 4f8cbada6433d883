/*
 * Fixed-size array of detected language codes. setCount replaces the array, so any language
 * already stored is lost and must be set again after resizing.
 */
package belvira.ocr;

class LTOcrDetectedLanguages
{
	public int _count;
	public int[] _languages;//LTOcrLanguage
	
	public LTOcrDetectedLanguages(int count)
		{
			_count = count;
			_languages = new int[count];
		}

		public void setCount(int count)
		{
			_count = count;
			_languages = new int[count];
		}

		public void setLanguage(int idx, int lang) //LTOcrLanguage
		{
			// Throws ArrayIndexOutOfBoundsException when idx is outside 0 to count-1.
			_languages[idx] = lang;
		}
}
