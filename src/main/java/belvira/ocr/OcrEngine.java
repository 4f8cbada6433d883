package belvira.ocr;

import java.util.ArrayList;
import java.util.UUID;

import belvira.ArgumentNullException;
import belvira.InvalidOperationException;
import belvira.L_ERROR;
import belvira.RasterImage;
import belvira.codecs.RasterCodecs;
import belvira.document.writer.DocumentWriter;
import belvira.ltkrn_2;

/**
 * Wraps one native OCR engine handle and the managers bound to it. The handle is 0 whenever no
 * native engine exists: before startup, and after shutdown or dispose.
 */
public class OcrEngine
{
	private long _ocrEngineHandle;
	private boolean _disposeRasterCodecs;
	private boolean _disposeDocumentWriter;
	private RasterCodecs _rasterCodecs;
	private DocumentWriter _documentWriter;
	private OcrSettingManager _ocrSettingManager;
	private OcrLanguageManager _ocrLanguageManager;
	private OcrZoneManager _ocrZoneManager;
	private OcrDocumentManager _ocrDocumentManager;
	private OcrSpellCheckManager _ocrSpellCheckManager;
	private OcrAutoRecognizeManager _ocrAutoRecognizeManager;
	private OcrStatistic _lastStatistics;
	private boolean _isDisposed;
	private Object _disposableObjectsLockObject;
	private ArrayList<Object> _disposableObjects;
	private OcrRuntimeFileCallbackListener _runtimeFileCallback;
	private RuntimeFileRedirects _runtimeFileRedirects;

	/**
	 * Creates the managers but no native engine. Each manager gets its native handle only in
	 * initialize, which startup calls.
	 */
	OcrEngine() 
	{
		_ocrEngineHandle = 0;
		_isDisposed = false;
		_disposableObjectsLockObject = new Object();
		_ocrSettingManager = new OcrSettingManager(this);
		_ocrLanguageManager = new OcrLanguageManager(this);
		_ocrZoneManager = new OcrZoneManager(this);
		_ocrDocumentManager = new OcrDocumentManager(this);
		_ocrSpellCheckManager =new OcrSpellCheckManager(this);
		_ocrAutoRecognizeManager = new OcrAutoRecognizeManager(this);
		_disposableObjects = new ArrayList<Object>();
		_runtimeFileCallback = null;
		_runtimeFileRedirects = null;
	}

	/**
	 * Lets a collected engine release its native handle. Any exception is swallowed because a
	 * finalizer must not throw.
	 */
	@Override
	protected void finalize() 
	{
		try
		{
			dispose();
		}
		catch(Throwable e)
		{
		}
	}

	/**
	 * This method is used to free the memory allocated by the OcrEngine object.
	 * <NOTE> If the OcrEngine object will be used again, do not call the dispose method.</NOTE>
	 */
	public synchronized void dispose() 
	{
		// Repeated calls return here, so dispose is safe to call more than once.
		if (_isDisposed)
		{
			return;
		}

		// Set before teardown, so a nested dispose call reached from the cleanup below returns at
		// once instead of running twice.
		_isDisposed = true;
		// Only codecs created inside startup are disposed. Codecs supplied by the caller stay the
		// caller's to dispose.
		if (_disposeRasterCodecs)
		{
			if(_rasterCodecs != null)
			{
				_rasterCodecs.dispose();
				_rasterCodecs = null;
			}
		}
		if (_disposeDocumentWriter)
		{
			if(_documentWriter != null)
			{
				_documentWriter = null;
			}
		}

		if (_disposableObjects != null && _disposableObjects.size() > 0)
		{
			// The loop runs over a copy, so an object that calls removeDisposable during its own
			// dispose cannot disturb it.
			Object[] objects = _disposableObjects.toArray();
			for( int i = 0; i < objects.length; i++ )
			{
				Object obj = objects[ i ];
				try
				{
					// A public no-argument dispose method is looked up by reflection. Objects
					// without one, or whose dispose throws, are skipped silently.
					java.lang.reflect.Method method = obj.getClass().getMethod( "dispose" );
					method.invoke( obj );
				}
				catch( Throwable e )
				{
				}
			}
		}

		shutdown();

		if (_ocrEngineHandle != 0)
		{
			Ltocr.OcrEngineDestroy(_ocrEngineHandle);
			_ocrEngineHandle = 0;
		}
	}

	/**
	 * This method is used to start the OCR engine.<br>
	 * If the rasterCodecs parameter is null, OcrEngine will use its own internal instance of the RasterCodecs class and dispose of it on shutdown.<br>
	 * It means if a value for this parameter is not null, the developer should dispose the object.<br>
	 * Please note that if a value for this parameter is null, the Resolution of the RasterCodecs instance will be set to 300 by default.<br>
	 * If the documentWriter parameter is null, OcrEngine will use its own internal instance of the DocumentWriter class.<br>
	 * @param rasterCodecs the RasterCodecs class that the OcrEngine instance will use in the OcrDocumentManager objects.
	 * @param documentWriter a value that indicates the DocumentWriter class that the OcrEngine instance will use in the OcrDocumentManager objects.
	 * @param engineDirectory the LEAD OCR engine directory.
	 * @param workDirectory the working directory of the engine.
	 */
	public void startup(RasterCodecs rasterCodecs, DocumentWriter documentWriter, String engineDirectory, String workDirectory)
	{
		// The native call returns the new engine handle through this one-element array.
		long[] val = new long[1];
		ExceptionHelper.check(Ltocr.OcrEngineManagerCreateEngine(L_OcrEngineType.L_OcrEngineType_LEAD.getValue(), val));
		_ocrEngineHandle = val[0];
		// Installed after the handle exists but before native startup. setRuntimeFileCallback
		// refuses changes once the engine reports started.
		if(_runtimeFileCallback != null )
		{
			doSetRuntimeFileCallback(_runtimeFileCallback);
		}

		ExceptionHelper.check(Ltocr.OcrEngineStartup(_ocrEngineHandle, engineDirectory, workDirectory));

		// Managers are initialized only after native startup, because each fetches its native
		// handle from the engine handle.
		_ocrSettingManager.initialize();
		_ocrLanguageManager.initialize();
		_ocrSpellCheckManager.initialize();
		_ocrZoneManager.initialize();
		_ocrDocumentManager.initialize();
		_ocrAutoRecognizeManager.initialize();

		// Ownership is recorded here and read by shutdown and dispose.
		if (rasterCodecs != null)
		{
			_rasterCodecs = rasterCodecs;
			_disposeRasterCodecs = false;
		}
		else
		{
			// Internal codecs: 300 DPI document rasterization, auto-fixed image resolution, PDF display depth 0
			_rasterCodecs = new RasterCodecs();
			_rasterCodecs.getOptions().getRasterizeDocument().getLoad().setXResolution(300);
			_rasterCodecs.getOptions().getRasterizeDocument().getLoad().setYResolution(300);
			_rasterCodecs.getOptions().getLoad().setAutoFixImageResolution(true);
			_rasterCodecs.getOptions().getPdf().getLoad().setDisplayDepth(0);
			_disposeRasterCodecs = true;
		}

		if (documentWriter != null)
		{
			_documentWriter = documentWriter;
			_disposeDocumentWriter = false;
		}
		else
		{
			_documentWriter = new DocumentWriter();
			_disposeDocumentWriter = true;
		}
	}

	/**
	 * This method is used to return the managed callbacks of the engine.
	 * @return the managed callbacks, or 0 if the engine has not been created.
	 */
	long getManagedCallbacks()
	{
		// Returns 0 without calling native code when no engine exists.
		return (_ocrEngineHandle == 0) ? 0 : Ltocr.OcrEngineGetManagedCallbacks(_ocrEngineHandle);
	}

	/**
	 * This method is used to stop the OCR engine.
	 * If the RasterCodecs or DocumentWriter were created internally, they will be disposed of.
	 */
	public void shutdown()
	{
		// Managers are released before the native engine is shut down and destroyed.
		_ocrSettingManager.deInitialize();
		_ocrLanguageManager.deInitialize();
		_ocrSpellCheckManager.deInitialize();
		_ocrZoneManager.deInitialize();
		_ocrDocumentManager.deInitialize();
		_ocrAutoRecognizeManager.deInitialize();

		if (_ocrEngineHandle != 0)
		{
			if(isStarted())
			{
				Ltocr.OcrEngineShutdown(_ocrEngineHandle);

				// This also clears the stored callback and stops file redirects. A callback must
				// therefore be set again before the next startup.
				doSetRuntimeFileCallback(null);
			}
		}

		if (_disposeRasterCodecs)
		{
			if(_rasterCodecs != null)
			{
				_rasterCodecs.dispose();
				_rasterCodecs = null;
			}
		}

		if (_disposeDocumentWriter)
		{
			if(_documentWriter != null)
			{
				_documentWriter = null;
			}
		}

		// Destroying the handle means a later startup creates a fresh native engine.
		if (_ocrEngineHandle != 0)
		{
			Ltocr.OcrEngineDestroy(_ocrEngineHandle);
			_ocrEngineHandle = 0;
		}

		_runtimeFileCallback = null;
		_runtimeFileRedirects = null;
	}

	/**
	 * This method is used to determine if the OcrEngine is currently running in the memory. The OcrEngine should be running before using most of its methods and properties.
	 * @return a value that indicates whether the OCR engine has been started.
	 */
	public boolean isStarted()
	{
		// After shutdown the handle passed here is 0.
		return Ltocr.OcrEngineIsStarted(_ocrEngineHandle) == 1;
	}

	/**
	 * This method is used to return a value that indicates the type of engine in use.
	 * @return a value that indicates the type of engine in use.
	 */
	public OcrEngineType getEngineType()
	{
		return OcrEngineType.LEAD;
	}

	/**
	 * This method is used to return a value that indicates the working directory of the engine.
	 * @return a Java String that indicates the working directory of the engine.
	 */
	public String getWorkDirectory()
	{
		return Ltocr.OcrEngineGetWorkDirectory(_ocrEngineHandle);
	}

	/**
	 * This method is used to return a value that indicates the instance of RasterCodecs used by OcrEngine.
	 * @return A RasterCodecs instance being used by the engine.
	 */
	public RasterCodecs getRasterCodecsInstance()
	{
		return _rasterCodecs;
	}

	/**
	 * This method is used to return a value that indicates the instance of DocumentWriter used by OcrEngine.
	 * @return A DocumentWriter instance being used by the engine.
	 */
	public DocumentWriter getDocumentWriterInstance()
	{
		return _documentWriter;
	}

	/**
	 * This method is used to return the instance of the OcrSettingManager class associated with this instance.
	 * @return A OcrSettingManager instance being used by the engine.
	 */		
	public OcrSettingManager getSettingManager()
	{
		return _ocrSettingManager;
	}

	/**
	 * This method is used to return the instance of the OcrLanguageManager class associated with this instance.
	 * @return A OcrLanguageManager instance being used by the engine.
	 */		
	public OcrLanguageManager getLanguageManager()
	{
		return _ocrLanguageManager;
	}

	/**
	 * This method is used to return the instance of the OcrSpellCheckManager class associated with this instance.
	 * @return A OcrSpellCheckManager instance being used by the engine.
	 */		
	public OcrSpellCheckManager getSpellCheckManager()
	{
		return _ocrSpellCheckManager;
	}

	/**
	 * This method is used to return the instance of the OcrZoneManager class associated with this instance.
	 * @return A OcrZoneManager instance being used by the engine.
	 */		
	public OcrZoneManager getZoneManager()
	{
		return _ocrZoneManager;
	}

	/**
	 * This method is used to return the instance of the OcrDocumentManager class associated with this instance.
	 * @return A OcrDocumentManager instance being used by the engine.
	 */		
	public OcrDocumentManager getDocumentManager()
	{
		return _ocrDocumentManager;
	}

	/**
	 * This method is used to return the instance of the OcrAutoRecognizeManager class associated with this instance.
	 * @return A OcrAutoRecognizeManager instance being used by the engine.
	 */		
	public OcrAutoRecognizeManager getAutoRecognizeManager()
	{
		return _ocrAutoRecognizeManager;
	}

	OcrStatistic getLastStatistics() 
	{ 
		return _lastStatistics; 
	}

	void setLastStatistics ( OcrStatistic value)
	{
		_lastStatistics = value;
	}

	String getEngineDirectory()
	{
		return Ltocr.OcrEngineGetEngineDirectory(_ocrEngineHandle);
	}

	long getOcrEngineHandle() 
	{ 
		return _ocrEngineHandle; 
	}

	/**
	 * This method is used to lookup the string version of an error code.
	 * @param errorCode an integer that indicates the error code of an error in the LEAD OCR engine.
	 * @return A Java String that describes the specified error code.
	 */
	public String getErrorCodeString(int errorCode)
	{
		return ErrorHelper.getString(errorCode);
	}
	
	/**
	 * This method is used to return the statistics of the last OCR process.
	 * @return An OcrStatistic object that indicates the statistics of the most recent OCR operation.
	 */
	public OcrStatistic getLastStatistic()
		{
			return _lastStatistics;
		}

	/**
	 * This method is used to create a new OcrPage object using a RasterImage object.
	 * @param rasterImage the image from which the new OcrPage is to be created.
	 * @param ocrImageSharingMode a value that indicates how the image is shared with the new OcrPage.
	 * @return An OcrPage object created from the image.
	 */
	public OcrPage createPage(RasterImage rasterImage, OcrImageSharingMode ocrImageSharingMode)
	{
		if(rasterImage == null)
		{
			throw new ArgumentNullException("image");
		}

		// The progress helper starts with no listener. internalCreatePage passes it to native code
		// only when isUsed reports true.
		ProgressCallbackHelper progress = new ProgressCallbackHelper();
		progress.start(null);

		return internalCreatePage(rasterImage, ocrImageSharingMode, progress);
	}

	public OcrRuntimeFileCallbackListener getRuntimeFileCallback()
	{
		return _runtimeFileCallback;
	}

	public void setRuntimeFileCallback( OcrRuntimeFileCallbackListener value )
	{
		// The callback can only be chosen before startup, which installs it on the new handle.
		if( isStarted() )
		{
			throw new InvalidOperationException("Cannot modify runtime file callback after the engine has started");
		}

		_runtimeFileCallback = value;
	}

	/**
	 * A non-null value starts redirects once; a later non-null value only swaps the callback. Null
	 * stops and drops the redirects.
	 */
	private void doSetRuntimeFileCallback( OcrRuntimeFileCallbackListener value )
	{
		_runtimeFileCallback = value;

		// Start file redirects if not already
		if( _runtimeFileCallback != null && _runtimeFileRedirects == null )
		{
			_runtimeFileRedirects = new RuntimeFileRedirects( this );
			_runtimeFileRedirects.start();
		}
		else
		{
			if( _runtimeFileCallback == null && _runtimeFileRedirects != null )
			{
				_runtimeFileRedirects.stop();
				_runtimeFileRedirects = null;
			}
		}
	}

	String getTemporaryFileName(String extension)
	{
		// Example: extension "tif" with work directory "/tmp" gives "/tmp/" plus 32 hex digits
		// plus ".tif". A trailing slash on the directory is not doubled.
		String fileName = UUID.randomUUID().toString().replace("-", "") + "." + extension;
		String workingDirectory = getWorkDirectory();
		fileName = workingDirectory.endsWith("/") ? workingDirectory + fileName : workingDirectory + "/" + fileName;
		return fileName;
	}

	/**
	 * Throws InvalidOperationException unless the native engine reports started.
	 */
	void checkStarted(boolean doCheckForPageTable)
	{
		if( !isStarted() )
		{
			throw new InvalidOperationException("Engine not started");
		}
	}

	String getMainLanguage()
	{
		int[] language = new int[1];
		Ltocr.OcrEngineGetDefaultLanguage(_ocrEngineHandle, language);
		return Helper.getLanguageName(language[0]);
	}

	/*
	 * Creates a new OcrPage from the image's current bitmap. If the engine took over the bitmap,
	 * it is copied back into the image and the page is switched to sharing mode 0.
	 */
	OcrPage internalCreatePage(RasterImage image, OcrImageSharingMode sharingMode, ProgressCallbackHelper progress)
	{
		long[] handles = new long[1];

		int[] imagePage = new int[1];
		imagePage[0] = image.getPage();

		int errorCode;
		long handle = image.getCurrentBitmapHandle();

		errorCode = Ltocr.OcrPageFromBitmap(_ocrEngineHandle, handles, handle, 0,
				progress.isUsed() ? progress : null);

		if(errorCode == L_ERROR.SUCCESS.getValue())
		{
			int bitmapSharingMode = Ltocr.OcrPageGetBitmapSharingMode(handles[0]);

			// In sharing mode 1, the image's bitmap is freed and replaced by the page's bitmap.
			// The image's handle address stays the same, and the page is then set to mode 0.
			if (bitmapSharingMode == L_OcrBitmapSharingMode.AutoFree.getValue())
			{
				long bitmapHandle = image.getCurrentBitmapHandle();
				ltkrn_2.FreeBitmap(bitmapHandle);

				long newHandle = ltkrn_2.AllocBitmapHandle();
				if(newHandle == 0)
				{
					errorCode = L_ERROR.ERROR_NO_MEMORY.getValue();
				}
				else
				{
					errorCode = Ltocr.OcrPageGetBitmap(handles[0], L_OcrPageBitmapType.Original.getValue(), newHandle);
					// The whole handle structure is copied into the image's handle before the
					// temporary handle is freed. The bitmap data is thereby kept by the image.
					ltkrn_2.memcpy(bitmapHandle, newHandle, ltkrn_2.BITMAPHANDLE_getSizeOf());
					ltkrn_2.FreeBitmapHandle(newHandle);

					image.updateBitmapHandle(image.getCurrentBitmapHandle(), imagePage[0]);

					// Update the sharing mode now
					Ltocr.OcrPageSetBitmapSharingMode(handles[0], L_OcrBitmapSharingMode.None.getValue());
				}
			}

			image.updateBitmapHandle(image.getCurrentBitmapHandle(), imagePage[0]);
			if (errorCode != L_ERROR.SUCCESS.getValue())
				Ltocr.OcrPageDestroy(handles[0]);
		}

		ExceptionHelper.check(errorCode);

		if(errorCode == L_ERROR.SUCCESS.getValue())
		{
			// The page records the image and the page index read before the native call.
			return new OcrPage(this, handles[0], sharingMode, image, imagePage[0]);
		}
		else
		{
			return null;
		}
	}

	/**
	 * Duplicates are ignored. The list has its own lock, separate from the engine monitor that
	 * dispose holds.
	 */
	void addDisposable( Object disposable )
	{
		synchronized( _disposableObjectsLockObject )
		{
			if( _disposableObjects != null && !_disposableObjects.contains( disposable ) )
			{
				_disposableObjects.add( disposable );
			}
		}
	}

	/**
	 * Objects not in the list are ignored.
	 */
	void removeDisposable( Object disposable )
	{
		synchronized( _disposableObjectsLockObject )
		{
			if( _disposableObjects != null && _disposableObjects.contains( disposable ) )
			{
				_disposableObjects.remove( disposable );
			}
		}
	}
}
