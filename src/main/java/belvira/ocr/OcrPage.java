package belvira.ocr;

import java.io.OutputStream;
import java.util.ArrayList;

import belvira.ArgumentNullException;
import belvira.ArgumentOutOfRangeException;
import belvira.ILeadStream;
import belvira.InvalidOperationException;
import belvira.L_ERROR;
import belvira.LeadPoint;
import belvira.LeadRect;
import belvira.LeadStreamFactory;
import belvira.RasterColor;
import belvira.RasterException;
import belvira.RasterImage;
import belvira.RasterImageChangedEvent;
import belvira.RasterImageChangedFlags;
import belvira.RasterImageFormat;
import belvira.RasterSizeFlags;
import belvira.internal.LeadStreamRedirects;
import belvira.internal.RasterStreamRedirects;
import belvira.ltkrn_2;

public class OcrPage {

	private OcrDocument _document;

	private OcrPageCollection _owner;
	
	/**
	 * If not null, we are holding on to the page's raster image.
	 */
	private RasterImage _rasterImage;
	
	/**
	 * The page number associated with the rasterImage
	 */
	private int _rasterImagePage;
	
	private OcrImageSharingMode _sharingMode;
	
	private boolean _isDisposed = false;

	private OcrEngine _engine;
	
	private long _ocrPageHandle;

	private boolean _destroyPageHandle;
	
	private OcrZoneCollection _zones;
	
	private int _pushBitmapChangedCallbackCounter;
	private long[] _thunkCallback;

	private RasterImage _overlayImage;
	
	/**
	 * Allocates a bitmap handle structure and fills it from the native page. On failure the
	 * structure is freed and bitmapHandle[0] is left untouched, so callers that start it at 0 free
	 * it only when it is non-zero.
	 */
	private static int MyOcrPageGetBitmap(long pageHandle, int bitmapType, long[] bitmapHandle) {
		long hBitmap = ltkrn_2.AllocBitmapHandle();
		if (hBitmap == 0)
			return L_ERROR.ERROR_NO_MEMORY.getValue();
		
		int res = Ltocr.OcrPageGetBitmap(pageHandle, bitmapType, hBitmap);
		if (res != L_ERROR.SUCCESS.getValue())
		{
			ltkrn_2.FreeBitmapHandle(hBitmap);
		}
		else
		{
			bitmapHandle[0] = hBitmap;
		}
		
		return res;
	}
	/**
	 * Return the OCR document to which this OCR page belongs to. 
	 * This is the document of the owning page collection if there is one, otherwise the document set with {@link #setDocument(OcrDocument)}.
	 * Can be null if this page does not belong to any document.
	**/
	public OcrDocument getDocument() {
		checkIfOk();
		// The owning collection's document takes precedence over one set directly.
		return (_owner != null && _owner.getOwner() != null) ? _owner.getOwner() : _document;
	}
	/**
	 * Assigning a document hands ownership of the native page handle elsewhere, so dispose will no
	 * longer destroy it.
	 */
	public void setDocument(OcrDocument value) {
		_document = value;
		_destroyPageHandle = false;
	}

	/**
	 * Returns the width of this page, in pixels. 
	**/
	public int getWidth() {
		if (_ocrPageHandle == 0)
			return 0;

		return Ltocr.OcrPageGetWidth(_ocrPageHandle);
	}
	
	/**
	 *  Returns the height of this page, in pixels. 
	**/
	public int getHeight() {
		if (_ocrPageHandle == 0)
			return 0;
		
		return Ltocr.OcrPageGetHeight(_ocrPageHandle);
	}
	
	/**
	 *  Returns the number of bits per pixel of this page. Return 0 if the page is not loaded. 
	**/
	public int getBitsPerPixel() {
		if (_ocrPageHandle == 0)
			return 0;
		
		return Ltocr.OcrPageGetBitsPerPixel(_ocrPageHandle);
	}
	
	/**
	 *  Returns the number of bytes per line for this page. 
	**/
	public int getBytesPerLine() {
		if (_ocrPageHandle == 0)
			return 0;
		
		return Ltocr.OcrPageGetBytesPerLine(_ocrPageHandle);
	}
	
	/**
	 *  Returns the horizontal resolution of this page. 
	**/
	public int getDpiX() {
		if (_ocrPageHandle == 0)
			return 0;
		
		return Ltocr.OcrPageGetDpiX(_ocrPageHandle);
	}
	
	/**
	 * Returns the vertical resolution of this page. 
	**/
	public int getDpiY() {
		if (_ocrPageHandle == 0)
			return 0;
		
		return Ltocr.OcrPageGetDpiY(_ocrPageHandle);
	}
	
	/**
	 * Returns the raster image format to which the page was originally created from.
	**/
	public RasterImageFormat getOriginalFormat() {
		if (_ocrPageHandle == 0)
			return RasterImageFormat.UNKNOWN;
		
		return RasterImageFormat.forValue(Ltocr.OcrPageGetOriginalFormat(_ocrPageHandle));
	}
	
	/**
	 * Returns a RasterColor array that contains the palette of this page.
	 * Return null if the page is not loaded 
	**/
	public RasterColor[] getPalette() {
		if (_ocrPageHandle == 0)
			return null;
		
        checkIfOk();
        RasterColor[] result = null;

        long[] hBitmap = new long[1];
        try
        {
            int res = MyOcrPageGetBitmap(_ocrPageHandle, L_OcrPageBitmapType.Original.getValue(), hBitmap);
            ExceptionHelper.check(res);

            RasterImage image = RasterImage.createFromBitmapHandle(hBitmap[0], true);
            result = image.getPalette();
            image.dispose();
        }
        finally
        {
            if (hBitmap[0] != 0)
                ltkrn_2.FreeBitmapHandle(hBitmap[0]);
        }

        return result;
	}
	
	/**
	 * Check if this page was recognized or not. 
	**/
	public boolean isRecognized() {
		if (_ocrPageHandle == 0)
			return false;
		
		return Ltocr.OcrPageIsRecognized(_ocrPageHandle);
	}
	
	/**
	 * Returns the zone collection of this page, or null if the page is not loaded. 
	**/
	public OcrZoneCollection getZones() {
		// Null when no native page is loaded.
		if (_ocrPageHandle == 0)
			return null;
		
		return _zones;
	}
	
	OcrPageCollection getOwner() {
		return _owner;
	}
	
	void setOwner(OcrPageCollection value) {
		_owner = value;
	}

	long getOcrPageHandle() {
		return _ocrPageHandle;
	}
	
	/**
	 * Get the current raster image of the page.
	**/
	public RasterImage getRasterImage() {
		checkIfOk();
		return getRasterImage(OcrPageType.CURRENT);
	}
	
	/**
     * Get the raster image of the page of the specified type.
     * For the original type, the image held by this page is returned if there is one.
	**/
	public RasterImage getRasterImage(OcrPageType pageType) {
		checkIfOk();
		RasterImage result = null;
        long[] hBitmap = new long[1];
        try
        {
            int res = L_ERROR.SUCCESS.getValue();

            switch (pageType)
            {
                case ORIGINAL:
                    // Returns the very instance held by this page rather than a new image, so
                    // disposing it affects the page.
                    if (_rasterImage != null)
                    {
                        result = _rasterImage;
                    }
                    else
                    {
                        ExceptionHelper.check(MyOcrPageGetBitmap(_ocrPageHandle, L_OcrPageBitmapType.Original.getValue(), hBitmap));
                        result = RasterImage.createFromBitmapHandle(hBitmap[0], true);
                    }
                    break;
                case CURRENT:
                    res = MyOcrPageGetBitmap(_ocrPageHandle, L_OcrPageBitmapType.Original.getValue(), hBitmap);
                    long handle;
                    if (res == L_ERROR.SUCCESS.getValue())
                    {
                        handle = ltkrn_2.AllocBitmapHandle();
                        res = ltkrn_2.CopyBitmap(handle, hBitmap[0], ltkrn_2.BITMAPHANDLE_getSizeOf());
                    }
                    else
                    {
                        handle = 0;
                    }

                    ExceptionHelper.check(res);
                    result = RasterImage.createFromBitmapHandle(handle);
                    ltkrn_2.FreeBitmapHandle(handle);
                    break;
                case PROCESSING:
                    ExceptionHelper.check(MyOcrPageGetBitmap(_ocrPageHandle, L_OcrPageBitmapType.Processing.getValue(), hBitmap));
                    result = RasterImage.createFromBitmapHandle(hBitmap[0]);
                    break;
            }
        }
        finally
        {
            if (hBitmap[0] != 0)
                ltkrn_2.FreeBitmapHandle(hBitmap[0]);
        }

        return result;
	}
	
	/**
	 * Use the specified raster image as the original page image.
	 * When the "Recognition.ShareOriginalImage" setting is on, the image itself is used and must not be disposed or modified;
	 * otherwise a clone of the image is used and disposed with this page.
	**/
	public void setRasterImage(RasterImage value) {
		if (value == null)
			throw new ArgumentNullException("image");
		
		checkIfOk();
        int res = L_ERROR.SUCCESS.getValue();

        // Same instance: the bitmap is only re-pushed and the page number refreshed. Nothing is
        // cloned or disposed.
        if (value == _rasterImage)
        {
            _rasterImagePage = value.getPage();
            res = Ltocr.OcrPageSetBitmap(_ocrPageHandle, value.getCurrentBitmapHandle(), 0);
        }
        else
        {
            // The previously held image is released first, and disposed only if this page owned
            // it.
            if (_rasterImage != null)
            {
                destroyRasterImage();
            }

            boolean isShared = _engine.getSettingManager().getBooleanValue("Recognition.ShareOriginalImage");
            OcrImageSharingMode sharingMode = OcrImageSharingMode.NONE;

            // Shared: the caller's image is held as is and never disposed by this page. Otherwise
            // a clone is held and owned (AUTO_DISPOSE).
            if (isShared)
            {
                sharingMode = OcrImageSharingMode.NONE;
            }
            else
            {
                value = value.clone();
                sharingMode = OcrImageSharingMode.AUTO_DISPOSE;
            }

            useRasterImage(value, value.getPage(), sharingMode);

            res = Ltocr.OcrPageSetBitmap(_ocrPageHandle, value.getCurrentBitmapHandle(), 0);
        }

        ExceptionHelper.check(res);
	}
	
	/**
	 * Create a thumbnail image for the page.
	**/
	public RasterImage createThumbnail(int width, int height) {
		checkIfOk();
		long[] hBitmap = new long[1];

        ExceptionHelper.check(MyOcrPageGetBitmap(_ocrPageHandle, L_OcrPageBitmapType.Original.getValue(), hBitmap));

        RasterImage image = null;
        try
        {
            image = RasterImage.createFromBitmapHandle(hBitmap[0], true);
            // 24 bits per pixel with bicubic resize. The temporary full image and its handle are
            // released in finally, and only the thumbnail is returned.
            return image.createThumbnail(width, height, 24, image.getViewPerspective(), RasterSizeFlags.BICUBIC.getValue());
        }
        finally
        {
            if (hBitmap[0] != 0)
                ltkrn_2.FreeBitmapHandle(hBitmap[0]);

            if (image != null)
                image.dispose();
        }
	}
	
	/**
	 * Set and overlay to be drawn on the image page.
	 * You can set a null image to empty the overlay.
	**/
	public RasterImage getOverlayImage() {
		checkIfOk();
		return _overlayImage;
	}
	
	public void setOverlayImage(RasterImage value) {
		checkIfOk();
        // The overlay is cleared first. If attaching the new image then fails, the page is left
        // with no overlay and the error is thrown. A null value just clears it.
        int res = Ltocr.OcrPageSetOverlayBitmap(_ocrPageHandle, 0);

        if (res == L_ERROR.SUCCESS.getValue())
        {
            _overlayImage = null;

            if (value != null)
            {
                res = Ltocr.OcrPageSetOverlayBitmap(_ocrPageHandle, value.getCurrentBitmapHandle());

                if (res == L_ERROR.SUCCESS.getValue())
                    _overlayImage = value;
            }
        }

        ExceptionHelper.check(res);
	}
	
	/**
	 * Auto-preprocess the image page with the specified auto-preprocess page commands.
	**/
	public void autoPreprocess(OcrAutoPreprocessPageCommand commands, OcrProgressListener callback) {
		checkIfOk();
		ProgressCallbackHelper progress = new ProgressCallbackHelper();
		progress.start(callback);
		internalAutoPreprocess(commands, progress, false);
		
	}
	
	/**
	 * Get the auto preprocess values, such as for rotate, deskew and others
	**/
	public OcrPageAutoPreprocessValues getPreprocessValues() {
		checkIfOk();

        LTOcrPageAutoPreprocessValues values = new LTOcrPageAutoPreprocessValues();
        ExceptionHelper.check(Ltocr.OcrPageGetAutoPreprocessValues(_ocrPageHandle, values));
        return Helper.convertPreprocessValues(values);
	}
	
	/**
	 * Returns how much the image needs to be rotated to reach the deskew angle 
	**/
	public int getDeskewAngle() {
		checkIfOk();
		int[] degrees = new int[1];
		ExceptionHelper.check(Ltocr.OcrPageGetDeskewAngle(_ocrPageHandle, degrees));
		return degrees[0];
	}
	
	/**
	 * Returns how much the image needs to be rotated to reach 0 degrees (horizontal alignment) 
	**/
	public int getRotateAngle()	{
		checkIfOk();
		int[] degrees = new int[1];
        ExceptionHelper.check(Ltocr.OcrPageGetRotateAngle(_ocrPageHandle, degrees, null));
        return degrees[0];
	}
	
	/**
	 * Checks if auto-preprocess detected that the image is black and white inverted 
	**/
	public boolean isInverted() {
		checkIfOk();
		boolean[] isInverted = new boolean[1];
		ExceptionHelper.check(Ltocr.OcrPageIsInverted(_ocrPageHandle, isInverted));
		return isInverted[0];
	}
	
	int getRotateAngleWithConfidence() {
		checkIfOk();
        int[] degrees = new int[1];
        int[] confidence = new int[1];

        ExceptionHelper.check(Ltocr.OcrPageGetRotateAngle(_ocrPageHandle, degrees, confidence));

        return MAKELONG(degrees[0], confidence[0]);
	}
	
	/**
	 * Returns the bounds in pixels of the zone with the specified index.
	**/
	public LeadRect getZoneBoundsInPixels(int zoneIndex) {
		checkIfOk();
		int[] count = new int[1];
		Ltocr.OcrPageGetZoneCount(_ocrPageHandle, count);
		// The index is validated against the native zone count. With no zones every index is
		// rejected, and the message reads "between 0 and -1".
		if (zoneIndex < 0 || zoneIndex >= count[0])
			throw new ArgumentOutOfRangeException("zoneIndex", zoneIndex, "Must be a value between 0 and " + (count[0] - 1));
		
		LTOcrZone zone = new LTOcrZone();
		ExceptionHelper.check(Ltocr.OcrPageGetZoneAt(_ocrPageHandle, zoneIndex, zone));

		return LeadRect.fromLTRB(
			zone._Bounds.getLeft(),
			zone._Bounds.getTop(),
			zone._Bounds.getRight(),
			zone._Bounds.getBottom());
	}
	
	
	public int hitTestZone(LeadPoint point) {
		checkIfOk();

        // Preset to -1, the value returned when the native call leaves it unchanged.
        int[] result = new int[] { -1 };
        ExceptionHelper.check(Ltocr.OcrPageHitTestZone(_ocrPageHandle, point, result));
        return result[0];
	}
	
	/**
	 * To zone this page in its current state.
	**/
	public void autoZone(OcrProgressListener callback) {
		checkIfOk();
        ProgressCallbackHelper progress = new ProgressCallbackHelper();
        progress.start(callback);
        internalAutoZone(progress);
	}
	
	/**
	 * Set your custom long data to the specified page zone.
	**/
	public void setZoneCustomData(int zoneIndex, long userData) {
		checkIfOk();
        ExceptionHelper.check(Ltocr.OcrPageSetZoneCustomData(_ocrPageHandle, zoneIndex, userData));
	}
	
	public long getZoneCustomData(int zoneIndex) {
		checkIfOk();
        long[] userData = new long[] {0};
        ExceptionHelper.check(Ltocr.OcrPageGetZoneCustomData(_ocrPageHandle, zoneIndex, userData));
        return userData[0];
    }
	
	/**
	 * Zones this page; the parser and fill method are not used. 
	**/
	public void nativeAutoZone(NativeOcrZoneParser parser, NativeOcrZoneFillMethod fillMethod, OcrProgressListener callback) {
		checkIfOk();
		
        ProgressCallbackHelper progress = new ProgressCallbackHelper();
        progress.start(callback);
        internalAutoZone(progress);
	}
	
	public NativeOcrZoneFillMethod detectNativeFillMethod()	{
		return NativeOcrZoneFillMethod.DEFAULT;
	}
	
	public void updateNativeFillMethod() {
	}
	
	/**
	 * Method to OCR this page in its current state.
	**/
	public void recognize(OcrProgressListener callback) {
		checkIfOk();
        ProgressCallbackHelper progress = new ProgressCallbackHelper();
        progress.start(callback);
        internalRecognize(progress);
	}

	/**
	 * Method to unrecognize this page if it was recognized. 
	**/
	public void unrecognize() {
		checkIfOk();
		ExceptionHelper.check(Ltocr.OcrPageUnrecognize(_ocrPageHandle));
	}
	
	/**
	 * Method to access the recognized characters of the page.
	 * Throws if this page was not {@link #recognize(OcrProgressListener) recognized} 
	**/
	public OcrPageCharacters getRecognizedCharacters() {
		checkIfOk();

        if (isRecognized() == false)
            throw new InvalidOperationException("Page is not recognized. You must call Recognize first before calling this method");

        LTOcrPageCharacters pageCharacters = new LTOcrPageCharacters();
        ExceptionHelper.check(Ltocr.OcrPageGetRecognizedCharacters(_ocrPageHandle, pageCharacters));
        return Helper.convertFromOcrPageCharacters(this, pageCharacters);
	}
	
	/**
	 * Replaces the recognized characters of the page.
	**/
	public void setRecognizedCharacters(OcrPageCharacters pageCharacters) {
		checkIfOk();
		if (pageCharacters == null)
			throw new ArgumentNullException("pageCharacters");

		if (isRecognized() == false)
			throw new InvalidOperationException("Page is not recognized. You must call Recognize first before calling this method");

		LTOcrPageCharacters lePageCharacters = new LTOcrPageCharacters();
		
		int result = L_ERROR.SUCCESS.getValue();
		// Character positions are converted using this page's resolution. The native set runs only
		// if conversion succeeded, and a single check reports whichever step failed.
		result = Helper.convertToOcrPageCharacters(pageCharacters, lePageCharacters, getDpiX(), getDpiY());

		ExceptionHelper.check(result == L_ERROR.SUCCESS.getValue() ? Ltocr.OcrPageSetRecognizedCharacters(_ocrPageHandle, lePageCharacters) : result);
	}
	
	/**
	 * Detect the language or languages used by this page using the languages passed as the language filter.
	 * Returns an array that contains the list of languages detected by the engine.
	 * If the detection fails, null is returned. 
	**/
	public ArrayList<String> detectLanguages(ArrayList<String> languages) {
		checkIfOk();
		if (languages == null)
			throw new ArgumentNullException("languages");
		
        // An empty filter is rejected before any native call.
        if (languages.size() == 0)
            throw new InvalidOperationException("Must specify at least one language in the array");
		
        int result = L_ERROR.SUCCESS.getValue();
		int[] langs = new int[languages.size()];

		ArrayList<String> ret = null;
		
		int t = 0;
        while (t < languages.size())
        {
            langs[t] = Helper.getLanguageValue(languages.get(t));
            t++;
        }
		LTOcrDetectedLanguages det = new LTOcrDetectedLanguages(1);
		result = Ltocr.OcrPageDetectLanguages(_ocrPageHandle, langs, det);
	
        // On native failure null is returned instead of throwing.
        if (result == L_ERROR.SUCCESS.getValue())
        {
            ret = new ArrayList<String>(det._count);
            
            int n = 0;
            while (n < det._count)
            {
            	ret.add(Helper.getLanguageName(det._languages[n]));
                n++;
            }
        }
        return ret;
	}
	
	/**
	 * Returns the OCR recognized text in a specified zone. Note, Zone must be less than zones count. 
	**/
	public String getText(int zoneIndex) {
		checkIfOk();
        if (!isRecognized())
            throw new InvalidOperationException("Page is not recognized. You must call Recognize first before calling this method");

        int[] count = new int[1];
        Ltocr.OcrPageGetZoneCount(_ocrPageHandle, count);
        if (zoneIndex >= count[0])
            throw new ArgumentOutOfRangeException("zoneIndex", zoneIndex, "Must be a value between 0 and " + (count[0] - 1));

        return Ltocr.OcrPageGetText(_ocrPageHandle, zoneIndex);
    }
	
	/**
	 * Save the recognized text of the page as an SVG file 
	**/
	public void saveSvg(String fileName) {
		checkIfOk();
		
		if (fileName == null)
			throw new ArgumentNullException("fileName");

        RasterException.checkErrorCode(Ltocr.OcrPageSaveSvg(_ocrPageHandle, fileName));
	}
	
	/**
	 * Save the recognized text of the page as an SVG file 
	**/
	public void saveSvg(ILeadStream stream) {
		checkIfOk();
		
		if (stream == null)
			throw new ArgumentNullException("stream");

		int res;
		// The redirect is disposed before the error code is checked, so it is released even when
		// saving fails.
		LeadStreamRedirects helper = new LeadStreamRedirects(stream, true);
		try
		{
		    helper.start();
		    // With the redirect active, the name "Stream" directs output to the redirected stream.
		    res = Ltocr.OcrPageSaveSvg(_ocrPageHandle, "Stream");
		}
		finally
		{
		    helper.dispose();
		}
		
		RasterException.checkErrorCode(res);
	}

	
	OcrPage() {
		
	}
	
	/**
	 *Constructor for internal use.
	**/
	OcrPage(OcrEngine ocrEngine, long ocrPageHandle, OcrImageSharingMode sharingMode, RasterImage image, int pageNumber)
	{
		_engine = ocrEngine;
		_ocrPageHandle = ocrPageHandle;
		_destroyPageHandle = true;

		_zones = new OcrZoneCollection(this);
		_pushBitmapChangedCallbackCounter = 0;
		_thunkCallback = new long[1];

		_overlayImage = null;
		if (_engine != null) {
            // Registered with the engine so the engine can dispose the page. dispose removes the
            // registration.
            _engine.addDisposable(this);
        }
		useRasterImage(image, pageNumber, sharingMode);
	}

	@Override
	protected void finalize() {
		try {
			dispose();
		} catch (Throwable ex) {
		}
	}
	
	/**
	 * Idempotent and synchronized, so finalize and an explicit call cannot both release resources.
	 * The held raster image is disposed only in AUTO_DISPOSE mode.
	 */
	public synchronized void dispose() {
		if (_isDisposed)
			return;
		_isDisposed = true;
        if (_engine != null)
            _engine.removeDisposable(this);
		
		destroyRasterImage();
		
		// The native handle is destroyed only when this page owns it (set by the internal
		// constructor, cleared by setDocument) and it has not been zeroed by clearHandle.
		if (_destroyPageHandle && _ocrPageHandle != 0) {
            ExceptionHelper.check(Ltocr.OcrPageDestroy(_ocrPageHandle));
        }		
	}
	
	void clearHandle() {
		_ocrPageHandle = 0;
	}
	
	void checkIfOk() {
		_engine.checkStarted(false);
	}
	
	private void useRasterImage(RasterImage rasterImage, int page, OcrImageSharingMode sharingMode) {
		_rasterImage = rasterImage;
		_rasterImagePage = page;
		_sharingMode = sharingMode;
	}
	
	private void destroyRasterImage() {
		if (null != _rasterImage) {
			if (_sharingMode == OcrImageSharingMode.AUTO_DISPOSE) {
				_rasterImage.dispose();
			}
			_rasterImage = null;
			_rasterImagePage = 0;
		}
	}
	
	/**
	 * Returns false when the user canceled through the progress callback. A page start is reported
	 * only when both requested and a listener is in use.
	 */
	boolean internalAutoPreprocess(OcrAutoPreprocessPageCommand commands, ProgressCallbackHelper progress, boolean reportPage) {
        if (progress.isUsed() && reportPage) {
            progress.beginPage();
        }

        int nativeCommands = Helper.convertCommands(commands, null);
		
        int result = L_ERROR.SUCCESS.getValue();
        // The bitmap-changed callback is active only for the duration of the native call, so
        // preprocessing that alters the image updates the held raster image.
        result = pushBitmapChangedCallback();

        if (result == L_ERROR.SUCCESS.getValue())
        {
            try
            {
                result = Ltocr.OcrPageAutoPreprocess(_ocrPageHandle, nativeCommands, progress.isUsed() ? progress : null);
            }
            finally
            {
            	popBitmapChangedCallback();
            }
        }

        ExceptionHelper.check(result);
        return !progress.isCanceled();
	}
	
	/**
	 * The same zone objects are added, not copies, after the current zones are cleared.
	 */
	void clearAndCopyZones(OcrZoneCollection sourceZoneCollection) {
		_zones.clear();

        for(OcrZone zone: sourceZoneCollection)
        {
        	_zones.add(zone);
        }
	}

	void internalRecognize(ProgressCallbackHelper progress) {
        int code = pushBitmapChangedCallback();
        if (code == L_ERROR.SUCCESS.getValue())
        {
            try
            {
                code = Ltocr.OcrPageRecognize(_ocrPageHandle, !progress.isUsed()? null : progress);
            }
            finally
            {
            	popBitmapChangedCallback();
            }
            // Statistics are saved only after a successful recognition.
            ExceptionHelper.check(code);
            saveLastStatistics();
        }
        else
            ExceptionHelper.check(code);
	}
	
	private void saveLastStatistics() {
        LTOcrRecognizeStatistic nativeRecognizeStatistics = new LTOcrRecognizeStatistic();
        // A failed statistics query is ignored, and the engine keeps its previous statistics.
        if (Ltocr.OcrPageGetRecognizeStatistics(_ocrPageHandle, nativeRecognizeStatistics) == L_ERROR.SUCCESS.getValue()) {
            _engine.setLastStatistics(Helper.convertStatistic(nativeRecognizeStatistics));
        }
    }
	
	boolean internalAutoZone(ProgressCallbackHelper progress) {
        int result = L_ERROR.SUCCESS.getValue();
        result = pushBitmapChangedCallback();

        if (result == L_ERROR.SUCCESS.getValue())
        {
            try
            {
                result = Ltocr.OcrPageAutoZone(_ocrPageHandle, !progress.isUsed() ? null : progress);
            }
            finally
            {
            	popBitmapChangedCallback();
            }
        }

        ExceptionHelper.check(result);
        // Always true when reached, because the check above throws on any error.
        return result == L_ERROR.SUCCESS.getValue();
    }
	
	/**
	 * Called while a push is active, when the engine replaces the page bitmap. It only has work to
	 * do when this page holds a raster image, which it keeps in step with the engine's bitmap at
	 * the stored page number.
	 */
	void myOcrPageBitmapChangedCallback(long userData, int command) {
        if (_rasterImage != null)
        {
            long[] hBitmap = new long[1];
            if (MyOcrPageGetBitmap(_ocrPageHandle, L_OcrPageBitmapType.Original.getValue(), hBitmap) == L_ERROR.SUCCESS.getValue())
            {
                // Bit 8 set: the current bitmap data is freed before taking over the engine's bitmap
                int mask = command & 8;
                if (mask == 8)
                    ltkrn_2.FreeBitmap(_rasterImage.getCurrentBitmapHandle());

                try
                {
                    // The image takes over the bitmap data, so only the handle structure is freed
                    // afterwards.
                    _rasterImage.updateBitmapHandle(hBitmap[0], _rasterImagePage);
                    ltkrn_2.FreeBitmapHandle(hBitmap[0]);
                }
                finally
                {
                    // Re-reads the current bitmap handle only when the image is still on the page
                    // held by this OCR page, even if the update threw.
                    if (_rasterImage.getPage() == _rasterImagePage)
                    {
                        _rasterImage.internalGetCurrentBitmapHandle();
                    }
                }

                // Data always changed; size is added for rotate or deskew, since those can change
                // the image dimensions.
                int changedFlags = RasterImageChangedFlags.DATA;
                if (((mask & L_OcrAutoPreprocessPageCommands.Rotate.getValue()) == L_OcrAutoPreprocessPageCommands.Rotate.getValue()) ||
                    ((mask & L_OcrAutoPreprocessPageCommands.Deskew.getValue()) == L_OcrAutoPreprocessPageCommands.Deskew.getValue()))
                {
                    changedFlags |= RasterImageChangedFlags.SIZE;
                }

                _rasterImage.onChanged(new RasterImageChangedEvent(this, changedFlags));

                if ((mask & 8) == 8)
                    Ltocr.OcrPageSetBitmapSharingMode(userData, L_OcrBitmapSharingMode.None.getValue());
            }
        }
    }
	
	OcrEngine getEngine() {
		return _engine;
	}
	
	/**
	 * Reference counted: only the first push allocates the thunk and registers it with the native
	 * page, and nested pushes just bump the counter. Every successful push must be matched by
	 * exactly one popBitmapChangedCallback, which is why callers pop in a finally block; a first
	 * push whose registration fails pops itself.
	 */
	public int pushBitmapChangedCallback() {
		int result = L_ERROR.SUCCESS.getValue();
		_pushBitmapChangedCallbackCounter++;
		if (_pushBitmapChangedCallbackCounter == 1) {
			ExceptionHelper.check(Ltocr.AllocThunkHandle(this, _thunkCallback));
			result = Ltocr.OcrPageSetBitmapChangedCallback(_ocrPageHandle, _thunkCallback[0]);
			if (result != L_ERROR.SUCCESS.getValue())
				popBitmapChangedCallback();
		}
		return result;
	}
	
	/**
	 * Unregisters and frees the thunk only when the count returns to zero, so an inner pop leaves
	 * the outer caller's callback in place.
	 */
	public void popBitmapChangedCallback() {
		_pushBitmapChangedCallbackCounter--;
		if (_pushBitmapChangedCallbackCounter == 0) {
			Ltocr.OcrPageSetBitmapChangedCallback(_ocrPageHandle, 0);
			Ltocr.FreeThunkHandle(_thunkCallback[0]);
			_thunkCallback[0] = 0;
		}
	}
	
	public void loadZones(String fileName, int pageNumber) {
		checkIfOk();
		
		if (fileName == null)
			throw new ArgumentNullException("fileName");
		
		if (pageNumber < 1)
			throw new ArgumentOutOfRangeException("pageNumber", pageNumber, "Must be a value equals to or greater than 1");
		
		// Zones are cleared before loading, so a failed load leaves the collection empty. Page
		// numbers are 1-based.
		getZones().clear();
		ExceptionHelper.check(Ltocr.OcrPageLoadZonesFile(_ocrPageHandle, fileName, pageNumber));
	}
	
	public void saveZones(String fileName) {
        if (fileName == null)
            throw new ArgumentNullException("fileName");

        // Defaults to page 1 with no XML options.
        internalSaveZones(fileName, 1, null);
	}
	
	public void saveZones(String fileName, int pageNumber) {
		if (fileName == null)
			throw new ArgumentNullException("fileName");

	    if (pageNumber < 1)
	        throw new ArgumentOutOfRangeException("pageNumber", pageNumber, "Must be a value equals to or greater than 1");

	    internalSaveZones(fileName, pageNumber, null);
	}
	
	public void saveZones(String fileName, int pageNumber, OcrWriteXmlOptions writeXmlOptions) {
		if (fileName == null)
			throw new ArgumentNullException("fileName");

	    if (pageNumber < 1)
	        throw new ArgumentOutOfRangeException("pageNumber", pageNumber, "Must be a value equals to or greater than 1");

	    internalSaveZones(fileName, pageNumber, writeXmlOptions);
	}
	
	void internalSaveZones(String fileName, int pageNumber, OcrWriteXmlOptions writeXmlOptions) {
		checkIfOk();

        LTOcrWriteXmlOptions nativeOptions = Helper.convertWriteXmlOptions(writeXmlOptions);
        // Null options are passed through as null rather than as converted defaults.
        ExceptionHelper.check(Ltocr.OcrPageSaveZonesFile(_ocrPageHandle, fileName, pageNumber, (writeXmlOptions == null) ? null : nativeOptions));
	}
	
	public void saveXml(String fileName, int pageNumber, OcrWriteXmlOptions writeXmlOptions, int xmlOutputOptions) {
		if (fileName == null)
			throw new ArgumentNullException("fileName");
		
		saveXml(fileName, null, pageNumber, writeXmlOptions, xmlOutputOptions);
	}
	
	public void saveXml(OutputStream stream, int pageNumber, OcrWriteXmlOptions writeXmlOptions, int xmlOutputOptions) {
		if (stream == null)
			throw new ArgumentNullException("stream");
		
		// The wrapper is disposed after saving. The OutputStream passed in is not closed here.
		ILeadStream managedStream = LeadStreamFactory.create(stream, false);
		try {
			saveXml(null, managedStream, pageNumber, writeXmlOptions, xmlOutputOptions);
		} finally {
			managedStream.dispose();
		}
	}
	
	private void saveXml(String fileName, ILeadStream stream, int pageNumber, OcrWriteXmlOptions writeXmlOptions, int xmlOutputOptions) {
		LTOcrWriteXmlOptions nativeOptions = Helper.convertWriteXmlOptions(writeXmlOptions);
		int nativeOutputOptions = Helper.convertXmlOutputOptions(xmlOutputOptions);
		
        int result = L_ERROR.SUCCESS.getValue();
        // A null file name selects the stream path. The redirect is stopped in finally whether or
        // not saving succeeds.
        if (fileName != null)
        {
            result = Ltocr.OcrPageSaveXml(_ocrPageHandle, fileName, pageNumber, nativeOptions, nativeOutputOptions);
        }
        else
        {
            RasterStreamRedirects helper = new RasterStreamRedirects();
            try {
                helper.start(stream);
                result = Ltocr.OcrPageSaveXml(_ocrPageHandle, "Stream", pageNumber, nativeOptions, nativeOutputOptions);
            } finally {
                helper.stop();
            }
        }

        ExceptionHelper.check(result);
	}
	
	public void setAreaOptions(OcrPageAreaOptions options) {
        checkIfOk();
        ExceptionHelper.check(Ltocr.OcrPageSetAreaOptions(_ocrPageHandle, options));
	}

    public OcrPageAreaOptions getAreaOptions() {
        checkIfOk();
        int[] code = new int[1];
        OcrPageAreaOptions options = (OcrPageAreaOptions)Ltocr.OcrPageGetAreaOptions(_ocrPageHandle, code);
        // The native call reports its error through the out parameter, which is checked before the
        // options are returned.
        ExceptionHelper.check(code[0]);
        return options;
    }
    
    public OcrPage copy() {
    	checkIfOk();
    	
    	int result = L_ERROR.SUCCESS.getValue();

        long[] newPageHandle = new long[1];
        OcrPage page = null;
        
        result = Ltocr.OcrPageCopy(_ocrPageHandle, newPageHandle);
        if (result == L_ERROR.SUCCESS.getValue()) {
            long[] bitmapHandle = new long[1];
            result = MyOcrPageGetBitmap(newPageHandle[0], L_OcrPageBitmapType.Original.getValue(), bitmapHandle);
            if (result != L_ERROR.SUCCESS.getValue())
                Ltocr.OcrPageDestroy(newPageHandle[0]);
            ExceptionHelper.check(result);

            RasterImage rasterImage = RasterImage.createFromBitmapHandle(bitmapHandle[0], false);
            // The copy owns its raster image (AUTO_DISPOSE), built from the copied page's bitmap
            // as page 1, and owns its native handle through the internal constructor.
            page = new OcrPage(
            	_engine, 
            	newPageHandle[0],
            	OcrImageSharingMode.AUTO_DISPOSE, 
                rasterImage, 
                1);

            Ltocr.OcrPageSetPageImageSharingMode(newPageHandle[0], OcrImageSharingMode.NONE.getValue());
        }

        // Checked after the copy attempt, so a failed native copy throws instead of returning
        // null.
        ExceptionHelper.check(result);
        return page;
	}
    
    public int[] getSortedZonesIndexMap(OcrPageSortedZonesIndexMapOptions options) {
		checkIfOk();

        LTOcrPageSortedZonesIndexMapOptions nativeOptions = new LTOcrPageSortedZonesIndexMapOptions();
        int[] indexMap = null;
        int code[] = new int[] { L_ERROR.SUCCESS.getValue()};

        indexMap = Ltocr.OcrPageGetSortedZonesIndexMap(_ocrPageHandle, (options == null) ? null : nativeOptions, code);

        // The error code is checked before the index map is returned.
        RasterException.checkErrorCode(code[0]);

        return indexMap;
	}
    
    /**
     * Packs degrees into the low 16 bits and confidence into the high 16 bits. For example,
     * degrees 90 and confidence 75 give 90 | (75 << 16) = 4915290.
     */
    private int MAKELONG(int loWord, int hiWord) {
    	return (loWord | (hiWord << 16));
    }
}
