/*
 * XML output options: the encoding defaults to UTF8, the formatting int to zero and the indent to
 * an empty string.
 */
package belvira.ocr;

class LTOcrWriteXmlOptions {

	public int _Encoding;
	public int _Formatted; 	//int
	public String _Indent;

	public LTOcrWriteXmlOptions() {
	_Encoding = L_OcrXmlEncoding.L_OcrXmlEncoding_UTF8.getValue();
	_Formatted = 0;
	_Indent = "";
	}
}
