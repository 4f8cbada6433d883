package belvira.ocr;

import belvira.ILeadStream;
import belvira.internal.RasterStreamRedirects;

/**
 * A runtime file opened on a stream: the stream, whether it is disposed on close, and the
 * redirects that serve it to the engine.
 */
class StreamRedirectData
{
	ILeadStream stream;
	boolean disposeStream;
	RasterStreamRedirects redirects;

	StreamRedirectData()
	{
	}
}
