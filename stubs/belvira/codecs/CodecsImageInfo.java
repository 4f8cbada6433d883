// Stand-in for the codecs' information on an image file (one page of it, plus the page count).
package belvira.codecs;

import belvira.RasterImageFormat;

public class CodecsImageInfo {
	private final RasterImageFormat _format;
	private final int _width;
	private final int _height;
	private final int _bitsPerPixel;
	private final int _xResolution;
	private final int _yResolution;
	private final int _totalPages;
	private final CodecsDocumentImageInfo _document = new CodecsDocumentImageInfo(false);

	CodecsImageInfo(RasterImageFormat format, int width, int height, int bitsPerPixel, int xResolution, int yResolution, int totalPages) {
		_format = format;
		_width = width;
		_height = height;
		_bitsPerPixel = bitsPerPixel;
		_xResolution = xResolution;
		_yResolution = yResolution;
		_totalPages = totalPages;
	}

	public RasterImageFormat getFormat() {
		return _format;
	}

	public int getWidth() {
		return _width;
	}

	public int getHeight() {
		return _height;
	}

	public int getBitsPerPixel() {
		return _bitsPerPixel;
	}

	public int getXResolution() {
		return _xResolution;
	}

	public int getYResolution() {
		return _yResolution;
	}

	public int getTotalPages() {
		return _totalPages;
	}

	/** Bytes the page takes in memory: rows padded to 4 bytes. */
	public long getSizeMemory() {
		long bytesPerLine = (((long) _width * _bitsPerPixel + 31) / 32) * 4;
		return bytesPerLine * _height;
	}

	public CodecsDocumentImageInfo getDocument() {
		return _document;
	}
}
