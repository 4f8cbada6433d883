/*
 * Converts OCR results for display: one method rewrites the four MICR symbol characters as plain
 * letters, the other joins a zone's words into one string.
 */
package belvira.micrdemo;

import java.util.List;

import belvira.ocr.OcrWord;
import belvira.ocr.OcrZoneCharacters;

public class Helpers
{
    public static String getMicrString(String s)
    {
        if (s == null)
            return null;
        int len = s.length();
        char[] result = new char[len];

        for (int i = 0; i < len; i++)
        {
            int c = s.charAt(i);
            // Map the MICR symbols U+2446..U+2449 to 'a'..'d'
            if ((c >= 0x2446) && (c <= 0x2449))
            {
                // Offset from the first symbol, so U+2448 gives 2 and becomes 'c'; other
                // characters are copied unchanged.
                c -= 0x2446;
                result[i] = (char)('a' + c);
            }
            else
            {
                result[i] = (char)c;
            }
        }
        return new String(result);
    }

    public static String getMicrZoneText(OcrZoneCharacters zoneCharacters)
    {
        List<OcrWord> words = zoneCharacters.getWords();

        if (words.size() > 0)
        {
            String ret = "";
            for (int ii = 0; ii < words.size(); ii++)
            {
                ret += words.get(ii).getValue();
                // Each word gets a trailing space, so words "12" and "34" give "12 34 "; an empty
                // list returns null, not "".
                ret += " ";
            }

            return ret;
        }

        return null;
    }
}
