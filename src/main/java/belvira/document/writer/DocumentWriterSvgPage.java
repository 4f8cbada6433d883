/*
 * Page built from an SVG document with an optional raster overlay and a page size, exchanged with
 * a native SVG page struct. toUnmanagedObj copies the SVG handle, width, height and overlay handle
 * into a new struct. fromUnmanagedObj rebuilds Java objects from the struct's non-zero handles and
 * takes its size, and freeUnmanagedObj deletes the struct. The annotation container stays on the
 * Java side and is never written to the struct.
 */
package belvira.document.writer;

import belvira.ISvgDocument;
import belvira.RasterImage;
import belvira.svg.SvgDocument;

import zenvitec.DOCWRTPAGE;
import zenvitec.DOCWRTSVGPAGE;
import zenvitec.zenvitec_2;

public class DocumentWriterSvgPage extends DocumentWriterPage {
	@Override
	Object toUnmanagedObj() {
		DOCWRTSVGPAGE unmanaged = new DOCWRTSVGPAGE();
		fillUnmanaged(unmanaged.getPage(), zenvitec_2.SIZEOF_DOCWRTSVGPAGE); 
		unmanaged.getPage().setUStructSize(zenvitec_2.SIZEOF_DOCWRTSVGPAGE);
		
		ISvgDocument document = _svgDocument;
		// A missing SVG document is sent as handle 0, the same value that fromUnmanagedObj treats
		// as no document.
		if (document != null) {
			unmanaged.setHSvgHandle(document.getHandle());
		} else {
			unmanaged.setHSvgHandle(0);
		}
		unmanaged.setDPageHeight(_height);
		unmanaged.setDPageWidth(_width);

		if (_image != null) {
			unmanaged.setPOverlayBitmap(_image.getCurrentBitmapHandle());
		}
		return unmanaged;
	}

	@Override
	DOCWRTPAGE getUnmanagedPage(Object obj) {
		if (obj != null && obj instanceof DOCWRTSVGPAGE) {
			return ((DOCWRTSVGPAGE)obj).getPage();
		} else {
			return null;
		}
	}

	@Override
	void freeUnmanagedObj(Object obj) {
		if (obj != null && obj instanceof DOCWRTSVGPAGE) {
			((DOCWRTSVGPAGE)obj).delete();
		}
	}

	/**
	 * Handles equal to 0 keep the current image and SVG document. The annotation container is
	 * always cleared and width and height are always replaced, so reading a struct whose size is 0
	 * resets this page's size to 0.
	 */
	@Override
	void fromUnmanagedObj(Object obj) {
		if (obj != null && obj instanceof DOCWRTSVGPAGE) {
			DOCWRTSVGPAGE unmanaged = (DOCWRTSVGPAGE)obj;
			if (unmanaged.getPOverlayBitmap() != 0) {
				_image = RasterImage.createFromBitmapHandle(unmanaged.getPOverlayBitmap());
			}
			if (unmanaged.getHSvgHandle() != 0) {
				_svgDocument = SvgDocument.createFromHandle(unmanaged.getHSvgHandle());
			}
			_annContainer = null;
			_height = unmanaged.getDPageHeight();
			_width = unmanaged.getDPageWidth();
		}
	}

	private ISvgDocument _svgDocument = null;
	private RasterImage _image = null;
	/**
	 * Width and height start at 0 and are passed to the native struct unchanged, with no unit
	 * conversion here.
	 */
	private double _width = 0, _height = 0;
	private Object _annContainer;
	
	@Override
	public DocumentWriterPageType getType() { return DocumentWriterPageType.SVG; } 
	
	/**
	 * Copies field by field; the SVG document, the image and the annotation container are shared
	 * references, not duplicated.
	 */
	@Override
	public DocumentWriterPage clone() {
		DocumentWriterSvgPage page = new DocumentWriterSvgPage();
		copyGeneralTo(page);
		
		page._svgDocument = this._svgDocument;
		page._width = this._width;
		page._height = this._height;
		page._image = this._image;
		page._annContainer = this._annContainer;

		return page;
	}
	
	public ISvgDocument getSvgDocument() { return _svgDocument; }
	public void setSvgDocument(ISvgDocument value) { _svgDocument = value; }

	public double getWidth() { return _width; }
	public void setWidth(double value) { _width = value; }

	public double getHeight() { return _height; }
	public void setHeight(double value) { _height = value; }

	public RasterImage getImage() { return _image; }
	public void setImage(RasterImage value) { _image = value; }

	public Object getAnnotationContainer () { return _annContainer; }
	public void setAnnotationContainer(Object container) { _annContainer = container; }
}
