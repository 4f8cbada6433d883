package belvira.ocr;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import belvira.ArgumentNullException;
import belvira.ArgumentOutOfRangeException;
import belvira.ILeadStream;
import belvira.InvalidOperationException;
import belvira.L_ERROR;
import belvira.RasterException;
import belvira.RasterExceptionCode;
import belvira.RasterImage;
import belvira.RasterImageFormat;
import belvira.codecs.CodecsImageInfo;
import belvira.codecs.CodecsLoadByteOrder;
import belvira.codecs.CodecsSavePageMode;
import belvira.codecs.RasterCodecs;

/**
 * A class that represents a collection of pages within the engine.
 * 
 * <p>
 * The class supports adding pages to an engine from an image or stream. Images can be added through the {@link #addPage(RasterImage, OcrProgressListener)} or
 * {@link #addPages(RasterImage, int, int, OcrProgressListener)} methods and streams can be added using the {@link #addPage(ILeadStream, OcrProgressListener)} or
 * {@link #addPages(ILeadStream, int, int, OcrProgressListener)} methods.
 * </p>
 * 
 * <p>
 * Pages can be accessed either using the {@link List} interface or using {@link #get(int)}.
 * </p>
 **/
public class OcrPageCollection implements List<OcrPage>  {
	
	// ========== JAVA BINDING BEGIN ==========
	private OcrPage _lastPageInserted;
	/**
	 * A null owner makes every checkIfOk call throw.
	 */
	private OcrDocument _owner;
	
	/**
	 * Local copy of the engine pages in engine order, kept only for in-memory documents.
	 */
	ArrayList<OcrPage> _list;
	
	
	/**
	 * Anything that reads _list or page objects needs an in-memory document, because _list is
	 * filled only for those.
	 */
	void checkIsInMemory() {
		if (!_owner.isInMemory())
			throw new InvalidOperationException("File based OcrDocument do not support this operation");
	}
	
	boolean doRemovePage(OcrPage page) {
		if (page==null)
			throw new ArgumentNullException ("page");
		
		checkIfOk();
		checkIsInMemory();
			
		long pageHandle = page.getOcrPageHandle();
		int ret = Ltocr.OcrDocumentRemovePage(_owner.getOcrDocumentHandle(), pageHandle);
		// On success the page handle is cleared before the local list is updated. A page the
		// engine removed but _list lacks still throws, after its handle was cleared.
		if (ret == L_ERROR.SUCCESS.getValue()) {
			page.clearHandle();
			if (_list.contains(page))
				_list.remove (page);
			else 
				throw new InvalidOperationException("Invalid page");
		}
		// On failure neither the handle nor _list is touched, and the engine result goes to
		// ExceptionHelper.check.
		ExceptionHelper.check(ret);
		return true;
	}
	
	boolean doAddPage(OcrPage page) {
		checkIfOk();
		long pageHandle = page.getOcrPageHandle();
		int ret = Ltocr.OcrDocumentAddPage(_owner.getOcrDocumentHandle(), pageHandle);
		// For file-based documents the page goes to the engine alone and _list stays as is.
		if (ret == L_ERROR.SUCCESS.getValue() && _owner.isInMemory()) {
			_list.add(page);
			page.setDocument(_owner);
		}
		ExceptionHelper.check(ret);
		// Reached only after ExceptionHelper.check has accepted the result.
		return ret == L_ERROR.SUCCESS.getValue();
	}

	boolean doInsertPage(OcrPage page, int index) {
		checkIfOk();
		long pageHandle = page.getOcrPageHandle();
		int ret = Ltocr.OcrDocumentInsertPage(_owner.getOcrDocumentHandle(), index, pageHandle);
		if (ret == L_ERROR.SUCCESS.getValue() && _owner.isInMemory()){
			// keep the local list in the same order as the engine document
			if (index >= 0 && index <= _list.size())
				_list.add(index, page);
			else
				_list.add(page);
			page.setDocument(_owner);
		}
		ExceptionHelper.check(ret);
		return ret == L_ERROR.SUCCESS.getValue();
	}
	
	void doMovePage(OcrPage page, int newIndex) {
		checkIfOk();
		checkIsInMemory();
		
		long pageHandle = page.getOcrPageHandle();
		// _list follows the engine order once the engine has moved the page.
		ExceptionHelper.check(Ltocr.OcrDocumentMovePage(_owner.getOcrDocumentHandle(), pageHandle, newIndex));
		_list.remove(page);
		_list.add(newIndex, page);
	}	
	
	public boolean add(OcrPage e){
		return doAddPage(e);
	}

	public void add(int index, OcrPage element){		
		doInsertPage(element, index);		
	}


	
	public boolean addAll(Collection<? extends OcrPage> c){
		throw new UnsupportedOperationException();
	}

	
	public boolean addAll(int index, Collection<? extends OcrPage> c){
		throw new UnsupportedOperationException();
	}


	
	public void clear(){
		// Removes from the front one page at a time until the engine reports no pages.
		while (size() > 0)
			remove(0);
	}
	
	
	public boolean contains(Object o){
			checkIfOk();
			if (o == null)
				throw new ArgumentNullException ("page");
		
		return _list.contains(o);
	}


	
	public boolean containsAll(Collection<?> c){
		checkIfOk();
		if (c == null)
			throw new ArgumentNullException ("page");
		
		return _list.containsAll(c);
	}

	
	/**
	 * The engine call checks the index against the engine document before the local lookup. The
	 * returned handle itself is not used.
	 */
	public OcrPage get(int index){
		checkIfOk();
		checkIsInMemory();
		
		long[] page = new long[1];
		ExceptionHelper.check(Ltocr.OcrDocumentGetPageAt(_owner.getOcrDocumentHandle(), index, page));
		return _list.get(index);
	}


	
	/**
	 * The position comes from the engine, not from _list. -1 is returned when the engine leaves
	 * the slot unchanged.
	 */
	public int indexOf(Object o){
		checkIfOk();
		if (o == null)
			throw new ArgumentNullException ("page");
		
		int[] indexArray = new int[] {-1};
		Ltocr.OcrDocumentIndexOfPage(_owner.getOcrDocumentHandle(), ((OcrPage)o).getOcrPageHandle(), indexArray);
		return indexArray[0];
	}


	
	public boolean isEmpty(){
		return _list.isEmpty();
	}


	
	/**
	 * Iteration covers the local list, which is filled only for in-memory documents.
	 */
	public Iterator<OcrPage> iterator(){
		return _list.iterator();
	}


	
	public int lastIndexOf(Object o){
		checkIfOk();
		
		if (o == null)
			throw new ArgumentNullException ("page");
		
		return _list.lastIndexOf(o);
	}


	
	public ListIterator<OcrPage> listIterator(){
		return _list.listIterator();
	}


	
	public ListIterator<OcrPage> listIterator(int index){
		return _list.listIterator(index);
	}


	/**
	 * The index is resolved against _list first, so an index outside it throws from ArrayList
	 * before the engine is called.
	 */
	public OcrPage remove(int index){
		checkIfOk();
		OcrPage ocrPage = _list.get(index);
		
		if (doRemovePage(ocrPage))
			return ocrPage;			
		else
			return null;
	}


	
	public boolean remove(Object o){
		if (o == null)
			throw new ArgumentNullException ("page");
		checkIfOk();
		// A page not in _list returns false without reaching the engine.
		if (_list.contains(o) == false)
			return false;
		
		OcrPage page = o instanceof OcrPage ? (OcrPage) o : null;
			
		if (page == null) {
			throw new ArgumentNullException ("page");
		}
		return doRemovePage(page);
	}


	
	public boolean removeAll(Collection<?> c){
		if (c == null)
			return false;
		
		List<?> col = c instanceof List ? (List<?>)c : new ArrayList<Object>(c);
		
		// Walks from the last index down, so removing a page does not shift the indexes still to
		// visit.
		for (int i=c.size()-1; i>=0; i--)
			doRemovePage((OcrPage)col.get(i));		
		
		return true;
	}

	int getIndexOfPage(OcrPage page) {
		return indexOf (page);
	}
	
	
	public boolean retainAll(Collection<?> c){
		boolean changed = false;
		// Pages not in c leave the engine document too, from the last index down.
		for (int i=_list.size()-1; i>=0; i--)
			if (!c.contains(_list.get(i)))
				changed = doRemovePage(_list.get(i));
		return changed;
	}


	
	/**
	 * Pages change position only through insert and remove, which keep the engine and _list in
	 * step.
	 */
	public OcrPage set(int index, OcrPage element){
		throw new UnsupportedOperationException ("Use add, addPage, insert or insertPage instead");
	}

	
	
	/**
	 * The count comes from the engine, while isEmpty, iterator and contains look only at _list.
	 */
	public int size(){
		checkIfOk();
		
		int[] count = new int[1] ;
		Ltocr.OcrDocumentGetPageCount(_owner.getOcrDocumentHandle(), count);
		return count[0];		
	}

	
	public List<OcrPage> subList(int fromIndex, int toIndex){
		return _list.subList(fromIndex, toIndex);
	}

	
	
	public Object[] toArray(){
		throw new UnsupportedOperationException();
	}

	
	public <T> T[] toArray(T[] a){
		throw new UnsupportedOperationException();
	}

// ========== JAVA BINDING END ==========
	
	/**
	 * Adds a page of an {@link RasterImage} to the engine document.
	 * 
	 * @param image The image whose page is to be added. The image ownership is retained by the caller. Unless the original image is shared,
	 * 				the engine will clone the image for internal use. The caller must make sure the image is valid and not disposed until the call returns.
	 * @param listener An object that implements {@link OcrProgressListener} that will receive progress notifications and can cancel
	 * 				   the operation. Cancelling will leave the conversion done so far successfully added to the engine.
	 * 				   The operation can be cancelled at any point during the process.
	 * @return The page that was added.
	 * @see #insertPage
	 * @see #addPages
	 **/
	public OcrPage addPage(RasterImage image, OcrProgressListener listener) {
		return insertPage(-1, image, listener);
	}
	
	/**
	 * Adds the first page of a stream to the engine document.
	 * 
	 * @param stream {@link ILeadStream} containing the image to be added to the engine. The stream ownership is retained by the caller.
	 * @param listener An object that implements {@link OcrProgressListener} that will receive progress notifications.
	 * @return The page that was added, or null if none was added.
	 * @see #addPage
	 **/
	public OcrPage addPage(ILeadStream stream, OcrProgressListener listener) {
		insertPages(-1, stream, 1, 1, listener);
		return getLastPageInserted();
	}
	
	/**
	 * Adds a range of pages of an {@link RasterImage} to the engine document.
	 * 
	 * @param image The image whose pages are to be added. The image ownership is retained by the caller.
	 * 				The caller must make sure the image is valid and not disposed until the call returns.
	 * @param firstPageIndex The index of the first page from the image to be added. The first page has a 1-based index (i.e. firstPageIndex = 1).
	 * @param lastPageIndex The index of the last page from the image to be added. The first page has a 1-based index (i.e. firstPageIndex = 1).
	 * @param listener 	An object that implements {@link OcrProgressListener} that will receive progress notifications and can cancel
	 * 				   	the operation. Cancelling will leave the conversion done so far successfully added to the engine.
	 * 				   	The operation can be cancelled at any point during the process.
	 * @see #insertPages 	
	 * @see #addPage
	 **/
	public void addPages(RasterImage image, int firstPageIndex, int lastPageIndex, OcrProgressListener listener) {
		insertPages (-1, image, firstPageIndex, lastPageIndex, listener);
	}
	
	/**
	 * Adds a range of pages of a stream to the engine document.
	 * 
	 * @param stream {@link ILeadStream} containing the image pages to be added to the engine. The stream ownership is retained by the caller.
	 * @param firstPageIndex The index of the first page of the stream to be added. The first page has a 1-based index (i.e. firstPageIndex = 1).
	 * @param lastPageIndex The index of the last page of the stream to be added. The first page has a 1-based index (i.e. firstPageIndex = 1).
	 * @param listener An object that implements {@link OcrProgressListener} that will receive progress notifications and can cancel
	 * 				   the operation. Cancelling will leave the conversion done so far successfully added to the engine.
	 * 				   The operation can be cancelled at any point during the process.
	 * @see #addPage
	 **/
	public void addPages(ILeadStream stream, int firstPageIndex, int lastPageIndex, OcrProgressListener listener) {
		insertPages (-1, stream, firstPageIndex, lastPageIndex, listener);
	}
	
	/**
	 * Inserts a page of an {@link RasterImage} to the engine document at a specific index. 
	 * @param pageIndex The index number to insert the page at. The first page has an index of 0, the last page has an index of {@link #size()} - 1. Specify -1 to
	 * 					insert the page at the end of the engine document (after the last page).
	 * @param image 	The image whose page is to be inserted. The image ownership is retained by the caller. Unless the original image is shared,
	 * 					the engine will clone the image for internal use. The caller must make sure the image is valid and not disposed until the call returns.
	 * @param listener  An object that implements {@link OcrProgressListener} that will receive progress notifications and can cancel
	 * 				    the operation. Cancelling will leave the conversion done so far successfully added to the engine.
	 * 				    The operation can be cancelled at any point during the process.
	 * @return The page that was inserted, or null if the operation was cancelled.
	 * @see #insertPages 
	 * @see #addPage
	 * @see #addPages
	 **/
	public OcrPage insertPage(int pageIndex, RasterImage image, OcrProgressListener listener) {
		if (image == null)
			throw new ArgumentNullException("image");
		
		checkIsInMemory();
		checkIfOk();
		
		// -1 maps to count, so a 4-page document accepts 0 to 4, where 4 appends.
		int count = size();				
		if (pageIndex == -1)
			pageIndex = count;
		
		if (pageIndex < 0)
			throw new ArgumentOutOfRangeException ("pageIndex", pageIndex, "Must be a value between 0 and " + count);
		
		if (pageIndex > count)
			throw new ArgumentOutOfRangeException ("pageIndex", pageIndex, "Must be a value between 0 and " + count);
		
		// The sharing setting decides whether a single-page image is used directly or cloned.
		return insertPageDirect (pageIndex, image, listener, _owner.getMyEngine().getSettingManager().getBooleanValue("Recognition.ShareOriginalImage"));
	}
	
	/**
	 * Inserts a range of pages of an {@link RasterImage} to the engine document starting from a specific index. 
	 * 
	 * @param pageIndex The index number to begin inserting the pages at. The first page has an index of 0, the last page has an index of {@link #size()} - 1.
	 * 					Specify -1 to insert the page at the end of the engine document (after the last page).
	 * @param image The image whose pages are to be inserted. The image ownership is retained by the caller. 
	 * 				The caller must make sure the image is valid and not disposed until the call returns.
	 * @param firstPageIndex The index of the first page from the image to be added. The first page has a 1-based index (i.e. firstPageIndex = 1).
	 * @param lastPageIndex The index of the last page from the image to be added. The first page has a 1-based index (i.e. firstPageIndex = 1).
	 * @param listener An object that implements {@link OcrProgressListener} that will receive progress notifications and can cancel
	 * 				   the operation. Cancelling will leave the conversion done so far successfully added to the engine.
	 * 				   The operation can be cancelled at any point during the process.
	 * @see #insertPage
	 **/
	public void insertPages(int pageIndex, RasterImage image, int firstPageIndex, int lastPageIndex, OcrProgressListener listener) {
		checkIfOk();
		
		if (image == null)
			throw new ArgumentNullException("image");
		
		checkIsInMemory();
		
		int total = image.getPageCount();		
		// -1 means every page of the source image.
		if (lastPageIndex == -1)
			lastPageIndex = total;
		
		// Source page numbers are 1-based, unlike the 0-based engine index.
		if (firstPageIndex < 1)
			throw new ArgumentOutOfRangeException ("imageFirstPageNumber", firstPageIndex, "Must be a value between 1 and " + total);
		
		if (lastPageIndex > total)
			throw new ArgumentOutOfRangeException ("imageLastPageNumber", lastPageIndex, "Must be a value between 1 and " + total);		

		if (lastPageIndex < 1)
			throw new ArgumentOutOfRangeException ("imageLastPageNumber", lastPageIndex, "Must be a value between 1 and " + total);	
		
		if (lastPageIndex < firstPageIndex)
			throw new ArgumentOutOfRangeException ("imageLastPageNumber", lastPageIndex, "Must be a value between " + firstPageIndex + " and " + total);
		
		int count = size();
		if (pageIndex == -1)
			pageIndex = count;
		
		if (pageIndex < 0)
			throw new ArgumentOutOfRangeException ("pageIndex", pageIndex, "Must be a value between 0 and " + count);
		
		if (pageIndex > count)
			throw new ArgumentOutOfRangeException ("pageIndex", pageIndex, "Must be a value between 0 and " + count);
		
		ProgressCallbackHelper helper = new ProgressCallbackHelper();
		// The progress range is in engine indexes, from the insert point to the insert point plus
		// the number of source pages minus one.
		helper.start(listener, pageIndex, (pageIndex + lastPageIndex) - firstPageIndex);	
		
		while (firstPageIndex <= lastPageIndex && !helper.isCanceled())
		{	
			helper.beginPage();

			OcrPage newPage = internalAddPage(image, firstPageIndex, pageIndex, helper);
			// The target index advances only when a page was inserted. A null return means
			// cancellation, and the loop then stops on isCanceled.
			if (newPage != null) {
				pageIndex++;
				helper.endPage();
			}
			firstPageIndex++;
		}
	}
	
	/**
	 * Inserts a range of pages of a stream to the engine document starting from a specific index.
	 * 
	 * @param pageIndex The index number to begin inserting the pages at. The first page has an index of 0, the last page has an index of {@link #size()} - 1.
	 * 					Specify -1 to insert the page at the end of the engine document (after the last page).
	 * @param stream {@link ILeadStream} containing the image pages to be added to the engine. The stream ownership is retained by the caller.
	 * @param firstPageIndex  The index of the first page of the stream  to be inserted. The first page has a 1-based index (i.e. firstPageIndex = 1).
	 * @param lastPageIndex The index of the last page of the stream to be inserted. The first page has a 1-based index (i.e. firstPageIndex = 1). 
	 * @param listener An object that implements {@link OcrProgressListener} that will receive progress notifications and can cancel
	 * 				   the operation. Cancelling will leave the conversion done so far successfully added to the engine.
	 * 				   The operation can be cancelled at any point during the process.
	 * @see #insertPage
	 **/
	public void insertPages(int pageIndex, ILeadStream stream, int firstPageIndex, int lastPageIndex, OcrProgressListener listener) {				
		if (stream == null)
			throw new ArgumentNullException("stream");
		
		checkIfOk();
		checkIsInMemory();
		
		_owner.prepareRasterCodecs();
		RasterCodecs codecs = _owner.getRasterCodecsInstance();
		boolean revert = false;
		
		//
		// Check whether a page at the load resolution takes too much memory.
		//
		long maxSize = (long)_owner.getEngine().getSettingManager().getIntegerValue("Recognition.MaximumPageConventionalMemorySize") * 1024;
		// maxSize is the setting multiplied by 1024. A value of zero or less turns off both the
		// resolution reduction and the disk memory loading below.
		long dib = maxSize;			
		// The three load options are read before anything changes, so the finally block can put
		// them back.
		boolean diskMemory = codecs.getOptions().getLoad().getDiskMemory();
		boolean compressed = codecs.getOptions().getLoad().getCompressed();
		boolean superCompressed= codecs.getOptions().getLoad().getSuperCompressed();
		CodecsImageInfo info = null;
		// -1 marks that the rasterize resolution was not changed. The finally block restores it
		// only when xRes was set.
		int xRes = -1, yRes = -1;
		try {
			// The larger of the two rasterize resolutions is the baseline the reduction is
			// measured against.
			int loadResolution = Math.max (codecs.getOptions().getRasterizeDocument().getLoad().getXResolution(), codecs.getOptions().getRasterizeDocument().getLoad().getYResolution());
			int preferredResolution = loadResolution;
			// This single information call drives the size estimate and the page count for every
			// page in the range.
			info = codecs.getInformation (stream, true);
			
			// An unknown format stops here, before any codecs option is changed, so the finally
			// block has nothing to restore.
			if (info.getFormat() == RasterImageFormat.UNKNOWN)
				throw new RasterException (RasterExceptionCode.FILE_FORMAT);
 
			dib = info.getSizeMemory();
			
			 // The reduction applies only when a limit is set and the page at its stored
			 // resolution exceeds it.
			 if (maxSize>0 && dib > maxSize)
			{
				// Raw bitmap size at the stored resolution. A 2550 x 3300 page at 24 bits per
				// pixel gives 25,245,000 bytes.
				int sizeApproximation = (info.getWidth () * info.getHeight ()  * info.getBitsPerPixel()) / 8;				
				// Scales the load resolution by the square root of the allowed-to-needed size
				// ratio, because bitmap size grows with the square of the resolution. With a 300 dpi
				// load resolution and maxSize half of sizeApproximation 25,245,000, the ratio is
				// 0.5, the root about 0.707 and the estimate 212.
				int dpiEstimate =(int)(preferredResolution * Math.sqrt((double)maxSize / sizeApproximation));
				int[] values = new int[]{ 200, 150, 96, 72};				
				int chosenResolutionIndex = -1;
				// Picks the first, and so the largest, listed resolution that is strictly below
				// the estimate. An estimate of 600 gives 200 and 120 gives 96.
				for(int index = 0; index < values.length && chosenResolutionIndex == -1; index++){
					if (dpiEstimate > values[index])
						chosenResolutionIndex = index;
				}
				// An estimate of 72 or less matches nothing and falls back to the smallest value,
				// 72.
				if (chosenResolutionIndex == -1)
					chosenResolutionIndex = values.length - 1;
				
				// Page size in inches, so the bitmap size can be recomputed at the chosen
				// resolution. 2550 pixels at 300 dpi is 8.5 inches, and 3300 pixels is 11.
				double widthInches = (double)info.getWidth() / info.getXResolution();
				double heightInches = info.getHeight() / (double)info.getYResolution();
				preferredResolution = values[chosenResolutionIndex];
				// Size at the chosen resolution: 8.5 x 200 by 11 x 200 at 24 bits per pixel is
				// 1700 x 2200 x 3 = 11,220,000 bytes. This replaces dib, so the disk memory
				// decision below uses the reduced size.
				dib = (int)(widthInches * preferredResolution * (heightInches * preferredResolution) * info.getBitsPerPixel() / 8.0);
			}
			
			int count = info == null ? 0 : info.getTotalPages();
			
			// -1 means through the last page of the stream.
			if (lastPageIndex == -1)
				lastPageIndex = count;
			
			if (firstPageIndex < 1)
				throw new ArgumentOutOfRangeException ("imageFirstPageNumber", firstPageIndex, "Must be a value between 1 and " + count);
			
			if (lastPageIndex > count)
				throw new ArgumentOutOfRangeException ("imageLastPageNumber", lastPageIndex, "Must be a value between 1 and " + count);		
	
			if (lastPageIndex < 1)
				throw new ArgumentOutOfRangeException ("imageLastPageNumber", lastPageIndex, "Must be a value between 1 and " + count);	
			
			if (lastPageIndex < firstPageIndex)
				throw new ArgumentOutOfRangeException ("imageLastPageNumber", lastPageIndex, "Must be a value between " + firstPageIndex + " and " + count);		
			
			int engineCount = size();
			// -1 appends. Valid targets run from 0 to the current count inclusive, and the count
			// itself means append.
			if (pageIndex == -1)
				pageIndex = engineCount;
			
			if (pageIndex < 0)
				throw new ArgumentOutOfRangeException ("pageIndex", pageIndex, "Must be a value between 0 and " + engineCount);
			
			if (pageIndex > engineCount)
				throw new ArgumentOutOfRangeException ("pageIndex", pageIndex, "Must be a value between 0 and " + engineCount);
			
			ProgressCallbackHelper helper = new ProgressCallbackHelper();
			// The progress range is given in engine indexes. Inserting source pages 2 to 5 at
			// index 3 reports pages 3 to 6.
			helper.start(listener, pageIndex, (pageIndex + lastPageIndex) - firstPageIndex);		
			
			// The resolution options change only when the reduction picked a value different from
			// the load resolution.
			if (preferredResolution != loadResolution)
			{
				// load the pages at the reduced resolution, the original values are restored afterwards
				xRes = codecs.getOptions().getRasterizeDocument().getLoad().getXResolution();
				yRes = codecs.getOptions().getRasterizeDocument().getLoad().getYResolution();
				codecs.getOptions().getRasterizeDocument().getLoad().setXResolution(preferredResolution);
				codecs.getOptions().getRasterizeDocument().getLoad().setYResolution(preferredResolution);
			}
			
			// Uses the recomputed dib, so disk memory is forced only when even the
			// reduced-resolution estimate still exceeds the limit.
			revert = maxSize > 0 && dib > maxSize;
			if (revert)
			{
				codecs.getOptions().getLoad().setDiskMemory(true);
				codecs.getOptions().getLoad().setCompressed(false);
				codecs.getOptions().getLoad().setSuperCompressed(false);				
			}
			
			RasterImage image;
			while (firstPageIndex <= lastPageIndex && !helper.isCanceled())
			{
				// Each iteration loads only one source page, which becomes page 1 of the loaded
				// image.
				image = codecs.load(stream, 0, CodecsLoadByteOrder.BGR_OR_GRAY, firstPageIndex, firstPageIndex);
				try {
					helper.beginPage();
					// Passing false for autoDispose makes the engine take a clone, so the loaded
					// image can be disposed right after.
					OcrPage newPage = internalAddPageLEAD(image, 1, pageIndex, helper, false);
					// A null page means the operation was cancelled. The target index advances
					// only for pages actually inserted, while the source page number always
					// advances.
					if (newPage != null) {
						pageIndex++;
						helper.endPage();
					}
				} finally {
					if (image != null)
						image.dispose();
				}
				firstPageIndex++;
			}
		} finally {	
			// Restoring in finally leaves the shared codecs options as they were for later
			// callers, even when validation or loading throws.
			if (xRes != -1)
			{
				codecs.getOptions().getRasterizeDocument().getLoad().setXResolution(xRes);
				codecs.getOptions().getRasterizeDocument().getLoad().setYResolution(yRes);
			}
			
			if (revert)
			{
				codecs.getOptions().getLoad().setDiskMemory(diskMemory);
				codecs.getOptions().getLoad().setCompressed(compressed);
				codecs.getOptions().getLoad().setSuperCompressed(superCompressed);
			}
		}
	}
	
	/**
	 * Gets a page of the engine as a {@link RasterImage }
	 * 
	 * @param pageIndex Index of the page to export. The first page has an index of 0, the last page has an index of {@link #size()} - 1.
	 * @return The image of the page.
	 * @see #exportPages
	 **/
	public RasterImage exportPage(int pageIndex) {
		checkIfOk();
		return exportPages(pageIndex, pageIndex);
	}

	/**
	 * Gets a range of pages of the engine as a {@link RasterImage }
	 * 
	 * @param firstPageIndex Index of the first page to export. The first page has an index of 0, the last page has an index of {@link #size()} - 1.
	 * @param lastPageIndex Index of the last page to export. The first page has an index of 0, the last page has an index of {@link #size()} - 1.
	 * @return An image containing the pages.
	 * @see #exportPage
	 **/
	public RasterImage exportPages(int firstPageIndex, int lastPageIndex) {
		checkIfOk();
		return getPagesFromEngine(firstPageIndex, lastPageIndex);
	}

	/**
	 * Saves a page of the engine as an image file using the Raster Codecs.
	 * 
	 * @param pageIndex Index of the page to export. The first page has an index of 0, the last page has an index of {@link #size()} - 1.
	 * @param stream {@link ILeadStream} to save into. The caller retains ownership of the stream.
	 * @param format The format of the image file that will be created in the stream. See {@link RasterImageFormat}. 
	 * @param bitsPerPixel The BitsPerPixel of the image that will be created in the stream. 
	 * @see #exportPages
	 * @see RasterCodecs
	 **/
	public void exportPage(int pageIndex, ILeadStream stream, RasterImageFormat format, int bitsPerPixel) {
		exportPages(pageIndex, pageIndex, stream, format, bitsPerPixel, 1, CodecsSavePageMode.OVERWRITE);
	}
	
	/**
	 * Exports a range of pages of the engine to a {@link RasterImage }, then to a stream using the Raster Codecs.
	 * 
	 * @param firstPageIndex Index of the first page to export. The first page has an index of 0, the last page has an index of {@link #size()} - 1.
	 * @param lastPageIndex Index of the last page to export. The first page has an index of 0, the last page has an index of {@link #size()} - 1.
	 * @param stream {@link ILeadStream} to save into. The caller retains ownership of the stream.
	 * @param format The format of the image file that will be created in the stream. See {@link RasterImageFormat}. 
     * @param bitsPerPixel The BitsPerPixel of the image that will be created in the stream. 
     * @param pageNumber  The page number of the first page that will be created in the stream. The first page has a 1-based index.
     * @param savePageMode A {@link CodecsSavePageMode} value that specifies how to create the page in the stream.
	 * @see #exportPage
	 * @see RasterCodecs
	 **/
	public void exportPages(int firstPageIndex, int lastPageIndex, ILeadStream stream, RasterImageFormat format, int bitsPerPixel, int pageNumber, CodecsSavePageMode savePageMode) {
		checkIfOk();
		
		_owner.prepareRasterCodecs();
		RasterImage image = getPagesFromEngine(firstPageIndex, lastPageIndex);
		
		try {
			_owner.getRasterCodecsInstance().save(image, stream, format, bitsPerPixel, 1, -1, pageNumber, savePageMode);
		} finally {
			// Disposed in finally so the combined image is released even when saving throws.
			image.dispose();
		}
	}
	
	/**
	 * Preprocess all pages in the engine document.
	 * 
	 * @param command The command to use
	 * @param listener An object that implements {@link OcrProgressListener} that will receive progress notifications and can cancel
     * 				   the operation. The operation can be cancelled at any point during the process.
	 **/
	public void autoPreprocess(OcrAutoPreprocessPageCommand command, OcrProgressListener listener) {
		checkIfOk();
		checkIsInMemory();
		
		int pageCount = size();
		// An empty document returns quietly here, while the ranged overload throws on an empty
		// document.
		if (pageCount == 0)
			return;
		
		autoPreprocess(command, 0, pageCount - 1, listener);
	}
	
	/**
	 * Preprocess a range of pages in the engine document.
	 * 
	 * @param command The command to use
	 * @param firstPageIndex Index of the first page to preprocess. The first page has an index of 0, the last page has an index of {@link #size()} - 1.
	 * @param lastPageIndex Index of the last page to preprocess. The first page has an index of 0, the last page has an index of {@link #size()} - 1.
	 * @param listener An object that implements {@link OcrProgressListener} that will receive progress notifications and can cancel
     * 				   the operation. The operation can be cancelled at any point during the process.
	 **/
	public void autoPreprocess(OcrAutoPreprocessPageCommand command, int firstPageIndex, int lastPageIndex, OcrProgressListener listener) {
		checkIfOk();
		checkIsInMemory();
		
		int pageCount = size();
		if (pageCount == 0)
			throw new InvalidOperationException ("Engine contains no pages");

		// From here pageCount is the last valid index, not the number of pages.
		pageCount--;

		if (lastPageIndex == -1)
			lastPageIndex = pageCount;

		if (firstPageIndex < 0)
			throw new ArgumentOutOfRangeException ("firstPageIndex", firstPageIndex, "Must be a value between 0 and " + pageCount); 

		if (lastPageIndex > pageCount)
			throw new ArgumentOutOfRangeException("lastPageIndex", lastPageIndex, "Must be a value between 0 and " + pageCount);

		if (lastPageIndex < 0)
			throw new ArgumentOutOfRangeException("lastPageIndex", lastPageIndex, "Must be a value between 0 and " + pageCount);

		if (lastPageIndex < firstPageIndex)
			throw new ArgumentOutOfRangeException("lastPageIndex", lastPageIndex, "Must be a value between " + firstPageIndex + " and " + pageCount);

		ProgressCallbackHelper helper = new ProgressCallbackHelper();
		helper.start (listener, firstPageIndex, lastPageIndex);

		while (firstPageIndex <= lastPageIndex && !helper.isCanceled())
		{
			// get checks the index with the engine before returning the local page.
			OcrPage page = get(firstPageIndex);
			
			helper.beginPage();
			page.internalAutoPreprocess(command, helper, false);
			helper.endPage();
			firstPageIndex++;
		} 
		
	}
	
	/**
	 * Auto zones all pages in the engine document.
	 * 
	 * @param listener An object that implements {@link OcrProgressListener} that will receive progress notifications and can cancel
	 * 				   the operation. The operation can be cancelled at any point during the process.
	 **/
	public void autoZone(OcrProgressListener listener) {
		checkIfOk();
		checkIsInMemory();
		
		int count = size();
		if (count == 0)
			return;
 
		autoZoneWithOptions (0, count - 1, listener);
	}
	
	/**
	 * Auto zones a range of pages in the engine document.
	 * 
	 * @param firstPageIndex Index of the first page to zone. The first page has an index of 0, the last page has an index of {@link #size()} - 1.
	 * @param lastPageIndex Index of the last page to zone. The first page has an index of 0, the last page has an index of {@link #size()} - 1.
	 * @param listener An object that implements {@link OcrProgressListener} that will receive progress notifications and can cancel
	 * 				   the operation. The operation can be cancelled at any point during the process.
	 * @see #autoZone
	 **/
	void autoZoneWithOptions(int firstPageIndex, int lastPageIndex, OcrProgressListener listener) {
		checkIfOk();
		checkIsInMemory();
		
		int pageCount = size();
		if (pageCount == 0)
			throw new InvalidOperationException ("Engine contains no pages");

		pageCount--;
		
		if (lastPageIndex == -1)
			lastPageIndex = pageCount;

		if (firstPageIndex < 0)
			throw new ArgumentOutOfRangeException("firstPageIndex", firstPageIndex,"Must be a value between 0 and " + (pageCount));

		if (lastPageIndex > pageCount)
			throw new ArgumentOutOfRangeException ("lastPageIndex", lastPageIndex, "Must be a value between 0 and " + pageCount);

		if (lastPageIndex < 0)
			throw new ArgumentOutOfRangeException ("lastPageIndex", lastPageIndex, "Must be a value between 0 and " + pageCount);

		if (lastPageIndex < firstPageIndex)
			throw new ArgumentOutOfRangeException ("lastPageIndex", lastPageIndex, "Must be a value between " + firstPageIndex + " and " + pageCount);

		ProgressCallbackHelper helper = new ProgressCallbackHelper();
		helper.start (listener, firstPageIndex, lastPageIndex);
		
		while (firstPageIndex <= lastPageIndex && !helper.isCanceled())
		{
			// Pages are read from _list, which is filled only for in-memory documents, hence
			// checkIsInMemory above.
			OcrPage page = _list.get(firstPageIndex);
			
			helper.beginPage();
			page.internalAutoZone(helper);
			helper.endPage();

			firstPageIndex++;
		} 
	}
	
	/**
	 * Recognizes all pages in the engine document.
	 * 
	 * @param listener An object that implements {@link OcrProgressListener} that will receive progress notifications and can cancel
	 * 				   the operation. The operation can be cancelled at any point during the process.
	 * @see #recognize
	 **/
	public void recognize(OcrProgressListener listener) {		
		checkIfOk();
		checkIsInMemory();
		
		int pageCount = size();
		if (pageCount == 0)
			return;

		recognize (0, pageCount - 1, listener);		
	}
	
	/**
	 * Recognizes a range of pages in the engine document.
	 * 
	 * @param firstPageIndex Index of the first page to recognize. The first page has an index of 0, the last page has an index of {@link #size()} - 1.
	 * @param lastPageIndex Index of the last page to recognize. The first page has an index of 0, the last page has an index of {@link #size()} - 1.
	 * @param listener An object that implements {@link OcrProgressListener} that will receive progress notifications and can cancel
	 * 				   the operation. The operation can be cancelled at any point during the process.
	 * @see #recognize
	 **/
	public void recognize(int firstPageIndex, int lastPageIndex, OcrProgressListener listener) {
		checkIfOk();
		checkIsInMemory();
		
		int pageCount = size();
		// An empty document returns quietly here, unlike the ranged autoPreprocess and
		// autoZoneWithOptions, which throw.
		if (pageCount == 0)
			return;
 
		pageCount--;
		
		if (lastPageIndex == -1)
			lastPageIndex = pageCount;

		if (firstPageIndex < 0)
			throw new ArgumentOutOfRangeException("firstPageIndex", firstPageIndex, "Must be a value between 0 and " + pageCount);

		if (lastPageIndex > pageCount)
			throw new ArgumentOutOfRangeException("lastPageIndex", lastPageIndex, "Must be a value between 0 and " + pageCount);

		if (lastPageIndex < 0)
			throw new ArgumentOutOfRangeException("lastPageIndex", lastPageIndex, "Must be a value between 0 and " + pageCount);

		if (lastPageIndex < firstPageIndex)
			throw new ArgumentOutOfRangeException("lastPageIndex", lastPageIndex, "Must be a value between " + firstPageIndex + " and " + pageCount);

		ProgressCallbackHelper helper = new ProgressCallbackHelper();
		helper.start (listener, firstPageIndex, lastPageIndex);
		
		while (firstPageIndex <= lastPageIndex && !helper.isCanceled())
		{
			// Same local lookup as autoZoneWithOptions; indexes were validated against the engine
			// count above.
			OcrPage page = _list.get(firstPageIndex);
			
			helper.beginPage();
			page.internalRecognize(helper);
			helper.endPage();
			firstPageIndex++;
		}
	}
	
	/**
	 * Constructor with document
	 * 
	 * @param doc The document that holds the collection
	 **/
	OcrPageCollection(OcrDocument doc) {
		_owner = doc;			// Parent document
		_list = new ArrayList<OcrPage>();
	}
	
	/**
	 * The document that holds the collection
	 * 
	 * @return {@link OcrDocument }
	 **/
	OcrDocument getOwner() {
		return _owner;
	}

	/**
	 * Checks this collection's owner first, then the owner's own state.
	 */
	void checkIfOk() {
		if (_owner == null)
			throw new InvalidOperationException("Page collection not part of a valid document");
		_owner.checkIfOk();
	}
	
	private OcrPage getLastPageInserted() {
		// Reading clears the field, so a second read returns null until another page is inserted.
		OcrPage page = _lastPageInserted;
		_lastPageInserted = null;
		return page;
	}
	
	/*
	 * returns a RasterImage that contains the images of the pages specified
	 */
	private RasterImage getPagesFromEngine(int firstPageIndex, int lastPageIndex) {
		checkIfOk();
		checkIsInMemory();
		if (size() == 0)
			throw new InvalidOperationException ("Engine contains no pages");
		
		int pageCount = size();
		// Turns the count into the last valid index: 5 pages gives 4.
		pageCount--;
		if (lastPageIndex == -1)
			lastPageIndex = pageCount;
		
		if (firstPageIndex < 0)
			throw new ArgumentOutOfRangeException ("firstPageIndex", firstPageIndex, "Must be a value between 0 and " + pageCount);
		
		if (lastPageIndex > pageCount)
			throw new ArgumentOutOfRangeException ("lastPageIndex", lastPageIndex, "Must be a value between 0 and " + pageCount);

		if (lastPageIndex < 0)
			throw new ArgumentOutOfRangeException ("lastPageIndex", lastPageIndex, "Must be a value between 0 and " + pageCount);
		
		if (lastPageIndex < firstPageIndex)
			throw new ArgumentOutOfRangeException ("lastPageIndex", lastPageIndex, "Must be a value between " + firstPageIndex + " and " + pageCount);
		
		RasterImage image = null;
		while (firstPageIndex <= lastPageIndex) {
			OcrPage page = _list.get(firstPageIndex);
			RasterImage pageImage = page.getRasterImage();
			// The first page's image becomes the result. Later page images are appended to it and
			// their own object is disposed.
			if (image == null)
				image = pageImage;
			else {
				image.addPage(pageImage);
				pageImage.dispose();
			}
			firstPageIndex += 1;
		}
		// The caller owns the returned image. exportPages disposes it after saving, while
		// exportPage(int) hands it to its caller.
		return image;
	}
	
	private OcrPage insertPageDirect(int pageIndex, RasterImage image, OcrProgressListener listener, boolean autoDispose) {
		checkIfOk();
		if (image == null)
			throw new ArgumentNullException("image");
		
		int count = size();
		
		if (pageIndex == -1)
			pageIndex = count;
		
		if (pageIndex < 0)
			throw new ArgumentOutOfRangeException ("pageIndex", pageIndex, "Must be a value between 0 and " + count);
		if (pageIndex > count)
			throw new ArgumentOutOfRangeException ("pageIndex", pageIndex, "Must be a value between 0 and " + count);

		ProgressCallbackHelper helper = new ProgressCallbackHelper();
		// Progress covers exactly one page, the one at the target index.
		helper.start (listener, pageIndex, pageIndex);

		//
		// Fix the image DPI when the codecs are set to auto fix the image resolution.
		//
		_owner.prepareRasterCodecs();
		// The resolution fix is applied to the image passed in, before it is shared or cloned.
		if (_owner.getRasterCodecsInstance().getOptions().getLoad().getAutoFixImageResolution())
			image.autoFixResolution();
		
		// The image's current page is the one inserted.
		return internalAddPageLEAD(image, image.getPage(), pageIndex, helper, autoDispose);
	}
	
	/**
	 * The Recognition.ShareOriginalImage setting becomes autoDispose. With sharing on, a
	 * single-page image is handed to the engine without a copy.
	 */
	OcrPage internalAddPage(RasterImage image, int pageNumber, int index, ProgressCallbackHelper helper) {
		return internalAddPageLEAD(image, pageNumber, index, helper, _owner.getMyEngine().getSettingManager().getBooleanValue("Recognition.ShareOriginalImage"));
	}
	
	/**
	 * Creates an engine page from one page of image and inserts it at index. The caller's image
	 * gets its active page back in finally, even on cancel or error.
	 */
	OcrPage internalAddPageLEAD(RasterImage image, int pageNumber, int index, ProgressCallbackHelper helper, boolean autoDispose) {
		OcrImageSharingMode shareMode = OcrImageSharingMode.NONE;
		RasterImage cloned = null;
		
		int currentPageNumber = image.getPage();
		image.setPage(pageNumber);
		
		try {
			// a single page image is shared as is, otherwise the current page is cloned and owned by the engine
			if (autoDispose && image.getPageCount() == 1) {
				cloned = image;
				shareMode = OcrImageSharingMode.NONE;
			} else {
				shareMode = OcrImageSharingMode.AUTO_DISPOSE;
				cloned = image.clone();
			}
			// When cancelled, null is returned and no page is created or inserted. Callers treat
			// null as cancellation.
			if (helper.isCanceled()) {
				if (cloned != image)
					cloned.dispose();
				return null;
			}

			OcrPage page = _owner.getMyEngine().internalCreatePage (cloned, shareMode, helper);
			
			page.setOwner(this);
			add(index, page);
			// Recorded for addPage(ILeadStream), which reads it through getLastPageInserted.
			_lastPageInserted = page;
			
			return page;
		} finally {
			image.setPage(currentPageNumber);
		}
	}

}
