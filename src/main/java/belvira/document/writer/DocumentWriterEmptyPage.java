/*
 * Describes a blank page by its width and height, which start at 8.5 by 11, and copies those sizes
 * into a native empty-page struct for the writer and back. DocumentWriter.insertPage calls
 * toUnmanagedObj, then getUnmanagedPage to pass the struct's common page part, then
 * freeUnmanagedObj to delete the struct.
 */
package belvira.document.writer;

import zenvitec.DOCWRTEMPTYPAGE;
import zenvitec.DOCWRTPAGE;
import zenvitec.zenvitec_2;

public class DocumentWriterEmptyPage extends DocumentWriterPage {

	private double _width; // in inches
	private double _height;
	
	public DocumentWriterEmptyPage(){
		_width = 8.5;
		_height = 11.0;
		
	}

	@Override
	Object toUnmanagedObj() {
		DOCWRTEMPTYPAGE emptyPage = new DOCWRTEMPTYPAGE();
		// The general page fields are filled first, and the fields specific to this page type are
		// set afterwards.
		super.fillUnmanaged(emptyPage.getPage(), zenvitec_2.SIZEOF_DOCWRTEMPTYPAGE);
		
		emptyPage.getPage().setUStructSize(zenvitec_2.SIZEOF_DOCWRTEMPTYPAGE);
		emptyPage.setDPageWidth(_width);
		emptyPage.setDPageHeight(_height);
		
		return emptyPage;
	}
	
	@Override
	DOCWRTPAGE getUnmanagedPage(Object unmanagedObj) {
		
		// Null or any other object type yields null rather than an exception.
		if (unmanagedObj != null && unmanagedObj instanceof DOCWRTEMPTYPAGE)
		{			
			return ((DOCWRTEMPTYPAGE) unmanagedObj).getPage();
		}
		return null;
	}
	@Override
	void freeUnmanagedObj(Object unmanagedObj) {
		
		if (unmanagedObj != null && unmanagedObj instanceof DOCWRTEMPTYPAGE)
		{			
			 ((DOCWRTEMPTYPAGE) unmanagedObj).delete();
		}
	}
	/**
	 * Reads back only the two sizes and leaves the general page fields unchanged.
	 */
	@Override
	void fromUnmanagedObj(Object unmanagedObj) {
		
		if (unmanagedObj != null && unmanagedObj instanceof DOCWRTEMPTYPAGE)
		{			
			DOCWRTEMPTYPAGE emptyPage = (DOCWRTEMPTYPAGE) unmanagedObj;
			
			_width = emptyPage.getDPageWidth();
			_height = emptyPage.getDPageHeight();
			
		}
		
	}
	
	@Override
	public DocumentWriterPageType getType() {
		return DocumentWriterPageType.EMPTY;
	}
	
	@Override
	public DocumentWriterPage clone() {
		
		DocumentWriterEmptyPage page = new DocumentWriterEmptyPage();
		// The two sizes are copied after copyGeneralTo and replace the 8.5 by 11 defaults that the
		// constructor set.
		super.copyGeneralTo(page);
		
		page._width = _width;
		page._height = _height;
		
		return page;
	}
	
	public double getWidth() {
		return _width;
	}
	public void setWidth(double width) {
		_width = width;
	}
	public double getHeight() {
		return _height;
	}
	public void setHeight(double height) {
		_height = height;
	}
	
}
