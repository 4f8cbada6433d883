/*
 * Page that holds only a raster image and is exchanged with a native raster page struct.
 * toUnmanagedObj allocates the struct and puts the image's current bitmap handle in its overlay
 * field. fromUnmanagedObj reads a non-zero overlay back into an image, and freeUnmanagedObj
 * deletes the struct.
 */
package belvira.document.writer;

import belvira.RasterImage;

import zenvitec.DOCWRTPAGE;
import zenvitec.DOCWRTRASTERPAGE;
import zenvitec.zenvitec_2;

public class DocumentWriterRasterPage extends DocumentWriterPage {

	Object toUnmanagedObj() {
		DOCWRTRASTERPAGE unmanaged = new DOCWRTRASTERPAGE();
		fillUnmanaged(unmanaged.getPage(), zenvitec_2.SIZEOF_DOCWRTRASTERPAGE);
		unmanaged.getPage().setUStructSize(zenvitec_2.SIZEOF_DOCWRTRASTERPAGE);
		// With no image, the overlay field keeps the value it had when the struct was allocated.
		if (_image != null)
			unmanaged.setPOverlayBitmap(_image.getCurrentBitmapHandle());
		return unmanaged;
	}

	DOCWRTPAGE getUnmanagedPage(Object obj) {
		if (obj != null && obj instanceof DOCWRTRASTERPAGE) {
			return ((DOCWRTRASTERPAGE)obj).getPage();
		} else {
			return null;
		}
	}

	void freeUnmanagedObj(Object obj) {
		if (obj != null && obj instanceof DOCWRTRASTERPAGE) {
			((DOCWRTRASTERPAGE)obj).delete();
		}
	}

	/**
	 * A zero overlay handle leaves any existing image in place rather than clearing it.
	 */
	void fromUnmanagedObj(Object obj) {
		if (obj != null && obj instanceof DOCWRTRASTERPAGE) {
			DOCWRTRASTERPAGE unmanaged = (DOCWRTRASTERPAGE)obj;

			if (unmanaged.getPOverlayBitmap() != 0) {
				_image = RasterImage.createFromBitmapHandle(unmanaged.getPOverlayBitmap());
			}
		}
	}
	
	private RasterImage _image = null;
	
	public DocumentWriterPageType getType() {
		return belvira.document.writer.DocumentWriterPageType.RASTER;
	}
	
	/**
	 * Shallow copy: the clone shares the same RasterImage object, so changes to that image show in
	 * both pages.
	 */
	@Override
	public DocumentWriterPage clone() {
		DocumentWriterRasterPage page = new DocumentWriterRasterPage();
		copyGeneralTo(page);
		
		page._image = this._image;
		
		return page;
	}

	public RasterImage getImage() {
		return _image;
	}

	public void setImage(RasterImage value) {
		_image = value;
	}
}
