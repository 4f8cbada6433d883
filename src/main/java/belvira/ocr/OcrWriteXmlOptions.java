package belvira.ocr;

/**
 * Represents Xml writing settings used in the WriteXml and WriteXmlToString methods.
 */
public class OcrWriteXmlOptions {
	private OcrXmlEncoding _encoding;
	private boolean _formatted;
	private String _indent;

	public OcrWriteXmlOptions() {
		// Only the encoding gets a default here. _formatted stays false and _indent stays null.
		_encoding = OcrXmlEncoding.UTF8;
	}

	public OcrWriteXmlOptions(OcrXmlEncoding encoding, boolean formatted, String indent) {
		// The arguments are stored as given, with no null check.
		_encoding = encoding;
		_formatted = formatted;
		_indent = indent;
	}

	/**
	 * Gets or sets the encoding to apply when reading or writing Xml data.
	 */
	public OcrXmlEncoding getEncoding() {
		return _encoding;
	}

	public void setEncoding(OcrXmlEncoding value) {
		_encoding = value;
	}

	/**
	 * Gets or sets whether to format XML data when writing.
	 */
	public boolean isFormatted() {
		return _formatted;
	}

	public void setFormatted(boolean value) {
		_formatted = value;
	}

	/**
	 * Gets or sets a string to indent XML data when writing.
	 */
	public String getIndent() {
		return _indent;
	}

	public void setIndent(String value) {
		_indent = value;
	}
}
