package belvira.ocr;

import belvira.document.writer.DocumentFormat;
import belvira.document.writer.DocumentWriter;

class OcrDocumentWriterHelper
{
	/**
	 * Copies the options of every supported format from one writer to another. Each destination
	 * gets its own copy of the options.
	 */
	static void copyDocumentWriterOptions(DocumentWriter source, DocumentWriter destination)
	{
		for (DocumentFormat format : DocumentWriter.getSupportedFormats())
		{
			if (format != DocumentFormat.USER)
			{
				destination.setOptions(format, source.getOptions(format).clone());
			}
		}
	}
}
