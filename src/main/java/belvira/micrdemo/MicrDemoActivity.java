/*
 * Reads the magnetic-ink line of a check, either continuously from camera preview frames or once
 * from a still image taken from the gallery, the camera app or a file. Both paths end in
 * detectAndRecognizeMicr. It deskews the image in an OCR page, finds the MICR band with a
 * detection command, recognizes that zone and, in strict mode, checks the result before the
 * results dialog shows it. Live frames go through RecognizeMICRLiveCaptureTask one at a time,
 * gated by mIsWorking; still images go through tryReadStillFrame, which clones the image and
 * shrinks it to about one megapixel before RecognizeMICRStillImageTask runs. Strict or relaxed
 * extraction is kept separately for video and pictures, and setMicrExtractMode pushes the one that
 * fits the current camera state into the engine settings.
 */
package belvira.micrdemo;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.DialogInterface.OnDismissListener;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import belvira.ILeadStream;
import belvira.LTLibrary;
import belvira.L_ERROR;
import belvira.LeadPointD;
import belvira.LeadRect;
import belvira.LeadRectD;
import belvira.LeadSize;
import belvira.LeadStreamFactory;
import belvira.Platform;
import belvira.RasterException;
import belvira.RasterExceptionCode;
import belvira.RasterImage;
import belvira.RasterImageFormat;
import belvira.YUVImage;
import belvira.camera.CameraView;
import belvira.codecs.CodecsLoadAsyncCompletedEvent;
import belvira.codecs.CodecsLoadAsyncCompletedListener;
import belvira.codecs.RasterCodecs;
import belvira.controls.CoordinateType;
import belvira.controls.ImageViewerNewImageResetOptions;
import belvira.controls.ImageViewerRubberBandEvent;
import belvira.controls.ImageViewerRubberBandInteractiveMode;
import belvira.controls.ImageViewerRubberBandListener;
import belvira.controls.ImageViewerSizeMode;
import belvira.controls.RasterImageViewer;
import belvira.converters.ConvertToImageOptions;
import belvira.demos.DeviceUtils;
import belvira.demos.Messager;
import belvira.demos.OpenFileDialog;
import belvira.demos.Progress;
import belvira.demos.ShadowedScrollView;
import belvira.demos.Support;
import belvira.demos.Utils;
import belvira.imageprocessing.RotateCommand;
import belvira.imageprocessing.SizeCommand;
import belvira.imageprocessing.core.MICRCodeDetectionCommand;
import belvira.ocr.OcrAutoPreprocessPageCommand;
import belvira.ocr.OcrEngine;
import belvira.ocr.OcrEngineManager;
import belvira.ocr.OcrEngineType;
import belvira.ocr.OcrImageSharingMode;
import belvira.ocr.OcrMicrData;
import belvira.ocr.OcrPage;
import belvira.ocr.OcrPageCharacters;
import belvira.ocr.OcrPageType;
import belvira.ocr.OcrSettingManager;
import belvira.ocr.OcrZone;
import belvira.ocr.OcrZoneCharacters;
import belvira.ocr.OcrZoneType;

//////////////////////////////////////////////////////////////////////////////////////////////////
//Class:   MicrDemoActivity
//Purpose: Demonstrates how to perform MICR recognition of a still image and video
//
//////////////////////////////////////////////////////////////////////////////////////////////////
public class MicrDemoActivity extends AppCompatActivity implements CodecsLoadAsyncCompletedListener, OpenFileDialog.OnFileSelectedListener {
	/**
	 * Set in onCreate from the device storage root; saveLastImage writes timestamped PNG files
	 * into it.
	 */
	private static String CAPTURED_IMAGE_DIRECTORY;
	/**
	 * Request codes for the four image sources. IMAGE_LIVE_CAPTURE is also passed as a permission
	 * request code, and onRequestPermissionsResult sends such codes back to onSelectImageSrc once
	 * granted.
	 */
	private static final int IMAGE_GALLERY = 1;
	private static final int IMAGE_CAPTURE = 2;
	private static final int IMAGE_FILE = 3;
	private static final int IMAGE_LIVE_CAPTURE = 4;
	
	/**
	 * Engine setting keys. setMicrExtractMode switches the first two together to follow strict or
	 * relaxed mode; the others are set once in init.
	 */
	private static final String RECOGNITION_CHARACTER_FILTER_POSTPROCESS_MICR = "Recognition.CharacterFilter.PostprocessMICR";
	private static final String RECOGNITION_FONTS_RECOGNIZE_FONT_ATTRIBUTES = "Recognition.Fonts.RecognizeFontAttributes";			
	
	private static final String RECOGNITION_DETECT_COLORS = "Recognition.DetectColors";
	private static final String RECOGNITION_MODIFY_PROCESSING_IMAGE = "Recognition.ModifyProcessingImage";
	
	/**
	 * Permission request code for the combined camera and storage check in onCreate; a grant under
	 * this code leads to init.
	 */
	private static final int CAMERA_RW_REQUEST = 5;
	private static final String RECOGNITION_PREPROCESS_MOBILE_IMAGE = "Recognition.Preprocess.MobileImagePreprocess";
	
	private static String OCR_RUNTIME_DIRECTORY;	
	
	private Context mContext;
	
	private CameraView mCameraView;
	private RasterImageViewer mImageViewer;
	private OverlayView mOverlayView;
	private Button mReadMicrBtn, mReadAreaBtn;
	
    private OcrEngine mOcrEngine;
    
    /**
     * Cleared when a gallery or camera-app image is about to load, so onResume does not restart
     * live capture over that image.
     */
    private boolean mShouldStartCapture = true;
    
    /**
     * The live task in flight, kept so stopLiveCapture can cancel it.
     */
    AsyncTask<YUVImage, Void, MicrResult> mLiveCaptureTask;
    /**
     * True while live results may still be shown. A detection or stopLiveCapture clears it, and
     * startLiveCapture sets it again.
     */
    private boolean mContinueCapture = true;
    /**
     * Keeps at most one live recognition running; preview frames that arrive while it is true are
     * dropped, not queued.
     */
    private boolean mIsWorking;
    
    /**
     * Uri from launching the camera app, read back in onActivityResult to find the captured file.
     */
    private Uri mImageCaptureUri;
    private ProgressDialog mProgressDlg;
    
    /**
     * Search area for live frames, recomputed from the overlay on each preview frame and read by
     * the background task.
     */
    private LeadRect mMicrReadAreaBounds;
    
    /**
     * Recorded by stopLiveCapture; while true, onSelectImageSrc and onSettings return without
     * acting.
     */
    private boolean mShowProgress;
    
    /**
     * Set on a worker thread when a still image runs out of memory. It stops that image from being
     * disposed and makes the still task offer a downscaled retry.
     */
    private boolean mLowMemoryFlag;    

    // load required native libraries
    private boolean loadLibs() {
    	try {
    		// The library path must be set before any loadLibrary call. Any failure shows a dialog
    		// whose dismissal finishes the activity, and the false result makes onCreate stop.
    		Platform.setLibPath(Utils.getSharedLibsPath(this));
    		
    		Platform.loadLibrary(LTLibrary.BELVIRA);
    		Platform.loadLibrary(LTLibrary.CODECS);
    		Platform.loadLibrary(LTLibrary.DICOM);
    		Platform.loadLibrary(LTLibrary.IMAGE_PROCESSING_CORE);
    		Platform.loadLibrary(LTLibrary.IMAGE_PROCESSING_COLOR);
    		Platform.loadLibrary(LTLibrary.IMAGE_PROCESSING_EFFECTS);
    		Platform.loadLibrary(LTLibrary.OCR);
    		
    		return true;
    	}
    	catch (Exception e) {
    		Messager.showErrorLoadingLibsMessage(this, e.getMessage(), new OnDismissListener() {				
				@Override
				public void onDismiss(DialogInterface dialog) {
					finish();
				}
			});
    	}
    	
    	return false;
    }
	
	// Activity load
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
	
		setContentView(R.layout.main);
		
		// The directories are static, so they are built here before init and saveLastImage read
		// them.
		mContext = this;
		CAPTURED_IMAGE_DIRECTORY = DeviceUtils.getExternalStorageDirectory() + "BELVIRA_Demos/MICR_DEMO/";
		OCR_RUNTIME_DIRECTORY = DeviceUtils.getExternalStorageDirectory() + "BELVIRA_Demos/OCRRuntime/";
		
    	if (!loadLibs())
    		return;
    	    		    	
    	// The license is applied before the kernel expiry check, which finishes the activity on
    	// dismissal if it fails.
    	Support.setLicense(this, R.raw.all, "YOUR_DEVELOPER_KEY");
    	
		if (Support.isKernelExpired())
		{
			Messager.showKernelExpiredMessage(this, new OnDismissListener() {				
				@Override
				public void onDismiss(DialogInterface dialog) {
					finish();
				}
			});
			return;
		}
		
		// Check of camera permission is already granted. If not ask for it
		if (!DeviceUtils.checkCapturePermission(MicrDemoActivity.this, CAMERA_RW_REQUEST)) {
			return;
		}
	    		
		init();
	}
	
	private void init()
	{
		// The engine starts up from this directory, so a failed copy finishes the activity before
		// any view or engine is set up.
		if (!Utils.copyOcrRuntimeFiles(this, OCR_RUNTIME_DIRECTORY))
		{
			Messager.showError(this, getString(R.string.err_copying_ocr_runtime), "", new OnDismissListener() {				
				@Override
				public void onDismiss(DialogInterface dialog) {
					finish();
				}
			});
			return;
		}
		
		mReadMicrBtn = (Button)findViewById(R.id.btn_recognize_micr);
		mReadAreaBtn = (Button)findViewById(R.id.btn_recognize_zone);	
		
        mImageViewer = (RasterImageViewer)findViewById(R.id.imageviewer);
        mImageViewer.setConvertToImageOptions(ConvertToImageOptions.LINK_IMAGE.getValue());
        mImageViewer.setNewImageResetOptions(ImageViewerNewImageResetOptions.NONE.getValue());
        mImageViewer.setSizeMode(ImageViewerSizeMode.FIT);
        
        mCameraView = (CameraView)findViewById(R.id.cameraView);
        if(mCameraView != null) 
        {
            mCameraView.addCallback(mCallback);
        }
        
        mOverlayView = (OverlayView)findViewById(R.id.overlayView);
        
        // Defaults are strict for live video and relaxed for still pictures; the settings dialog
        // can change either.
        mMicrVideoExtractionMode = MicrExtractionMode.STRICT;
		mMicrPictureExtractionMode = MicrExtractionMode.RELAXED;
		
        try { 
        	mOcrEngine = OcrEngineManager.createEngine(OcrEngineType.LEAD);
	        mOcrEngine.startup(null, null, null, OCR_RUNTIME_DIRECTORY);
	        
	        OcrSettingManager settingManager = mOcrEngine.getSettingManager();
			settingManager.setBooleanValue(RECOGNITION_PREPROCESS_MOBILE_IMAGE, true);
			settingManager.setBooleanValue(RECOGNITION_MODIFY_PROCESSING_IMAGE, true);
			settingManager.setBooleanValue(RECOGNITION_DETECT_COLORS, false);
	        
	        RasterCodecs codecs = mOcrEngine.getRasterCodecsInstance();
	        Utils.setDefaultCodecsOptions(codecs);
	        // With this listener, every loadAsync started by loadImage completes in
	        // onLoadAsyncCompleted, which closes the loading dialog.
	        codecs.addLoadAsyncCompletedListener(this);
        } catch (Exception e) {
        	// If createEngine itself throws, mOcrEngine stays null and setMicrExtractMode skips
        	// the engine settings.
        	Messager.showError(this, e.getMessage(), getString(R.string.err_error));
		}
        
        setMicrExtractMode();
        
        ShadowedScrollView bottomScrollView = (ShadowedScrollView)findViewById(R.id.bottomScrollView);
		bottomScrollView.setShadowViews(findViewById(R.id.bottomShadowLeft), findViewById(R.id.bottomShadowRight));
	}
	
	// Callback to notify about camera capture events
    private CameraView.Callback mCallback = new CameraView.Callback() 
    {
    	/**
    	 * Called when camera is opened.
    	 * 
    	 * @param cameraView The associated {@link CameraView}.
    	 */
        @Override
        public void onCameraOpened(CameraView cameraView) 
        {
        	// Removes any rubber-band mode left by onRecognizeArea, so touches don't start area
        	// selections while the camera is live.
        	mImageViewer.setTouchInteractiveMode(null);
        }

        /**
    	 * Called when camera is closed.
    	 * 
    	 * @param cameraView The associated {@link CameraView}.
    	 */
        @Override
        public void onCameraClosed(CameraView cameraView) 
        {
            // Undoes startLiveCapture's UI changes and, because isStrictMode now sees a closed
            // camera, switches the engine back to the picture mode.
            if(mOverlayView != null)
            {
            	mOverlayView.setVisibility(View.INVISIBLE);
            }
            
            mCameraView.setVisibility(View.INVISIBLE);
			mReadMicrBtn.setEnabled(true);
			mReadAreaBtn.setEnabled(true);
			
			setMicrExtractMode();
        }

        /**
    	 * Called when a preview frame is taken. YUVImage format is used to avoid extra conversion from YUV to RGB.
    	 * 
    	 * @param cameraView The associated {@link CameraView}.
    	 * @param previewSize The frame size. 
    	 * @param yuvImage The image of the captured frame.
    	 * @param previewBufferRotation The adjusted current rotation value of the device.
    	 */
        @Override
        public void onPreviewFrame(CameraView cameraView, LeadSize previewSize, YUVImage yuvImage, int previewBufferRotation) 
        {
        	yuvImage.makeIndirect();

        	// The overlay maps its on-screen read area into frame coordinates from the view size,
        	// preview size and frame size; the next live task uses the result as its search area.
        	mMicrReadAreaBounds = mOverlayView.updateArea(new LeadSize(mCameraView.getWidth(), mCameraView.getHeight()), previewSize, new LeadSize(yuvImage.getWidth(), yuvImage.getHeight()));
            mOverlayView.setVisibility(View.VISIBLE);
            mOverlayView.invalidate();

            // A frame that arrives while a recognition runs is skipped, so only the latest frame
            // after each task finishes is read.
            if (yuvImage != null && !mIsWorking)
            {
            	mLiveCaptureTask = new RecognizeMICRLiveCaptureTask(previewBufferRotation).execute(yuvImage);
            }
		}
        
        /**
    	 * Called when a picture is taken.
    	 * 
    	 * @param camera The associated {@link CameraView}.
    	 * @param data The picture data taken.
    	 */
        @Override
        public void onPictureTaken(CameraView camera, byte[] data) {
        }
    };

	/**
	 * Recognizes one preview frame off the UI thread. It turns the YUV frame into a 24-bit raster
	 * image, rotates it to match the device and runs detectAndRecognizeMicr in live mode, which
	 * disposes the converted image and shows a hit itself. The YUV frame is disposed in finally
	 * whatever happens.
	 */
	private class RecognizeMICRLiveCaptureTask extends AsyncTask<YUVImage, Void, MicrResult>
	{
	    private YUVImage mYUVImage;
	    private int mPreviewBufferRotation;

	    public RecognizeMICRLiveCaptureTask(int previewBufferRotation)
	    {
	        this.mPreviewBufferRotation = previewBufferRotation;
	    }

	    @Override
	    protected void onPreExecute()
	    {
	        mIsWorking = true;
	    }

	    @Override
	    protected MicrResult doInBackground(YUVImage... params)
	    {
	        // BACKGROUND plus MORE_FAVORABLE gives a priority one step more favorable than plain
	        // background, since 10 + (-1) = 9.
	        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);

	        try {
	            mYUVImage = params[0];
	            
	            // These checks let cancel(true) from stopLiveCapture cut work short between
	            // stages. The converted image is disposed here if cancellation comes after
	            // rotation; after detection it has already been disposed.
	            if (isCancelled()) return null;
	            
	            RasterImage rasterImage = RasterImage.createFromYUVImage(mYUVImage, 24);
	            
	            if (mPreviewBufferRotation != 0) {
	                RotateCommand rotateCommand = new RotateCommand();
	                // The rotation is multiplied by 100 for the command, so a preview rotation of
	                // 90 becomes an angle value of 9000.
	                rotateCommand.setAngle(mPreviewBufferRotation * 100);
	                rotateCommand.run(rasterImage);
	            }
	            
	            if (isCancelled()) {
	            	rasterImage.dispose();
	            	return null;
	            }
	            
	            MicrResult ret = detectAndRecognizeMicr(mMicrReadAreaBounds, rasterImage, true);
	            
	            if (isCancelled()) return null;
	            
	            return ret;
	        }
	        finally {
	            mYUVImage.dispose();
	        }
	    }

	    @Override
	    protected void onPostExecute(MicrResult result)
	    {
	        // A detection stops further live results from being shown. A null result from a
	        // cancelled or imageless run leaves the flag as it is.
	        if (result != null)
	        	if (result.micrCodeDetected)
	        		mContinueCapture = false;

	        // Cleared on both completion and cancellation, so the next preview frame can start a
	        // new task.
	        mIsWorking = false;
	    }

	    @Override
	    protected void onCancelled()
	    {
	        super.onCancelled();
	        mIsWorking = false;
	    }
	}

	/**
	 * Runs one still-image recognition behind a progress dialog. mParams keeps the request so a
	 * low-memory retry can resize the same image and rectangle.
	 */
	private class RecognizeMICRStillImageTask extends AsyncTask<RecognizeTextTaskParams, Void, MicrResult>
	{
	    RecognizeTextTaskParams mParams;

	    @Override
	    protected void onPreExecute()
	    {
	    	mProgressDlg = Progress.show(MicrDemoActivity.this, "", "");
	    }

	    @Override
	    protected MicrResult doInBackground(RecognizeTextTaskParams... params)
	    {
	    	mParams = params[0];
	        try {
	        	// Only RasterException is handled inside detectAndRecognizeMicr; any other
	        	// exception becomes a null result, reported as a recognition error.
	        	return detectAndRecognizeMicr(mParams.getRect(), mParams.getImage(), false);
	        }
	        catch (Exception ex) {
        		return null;
	        }
	    }

	    @Override
	    protected void onPostExecute(MicrResult result)
	    {
	    	Progress.close(mProgressDlg);

	        // A null result means the task threw or got no image. A still image that ran out of
	        // memory gives a result and sets the low-memory flag. The low-memory case is offered
	        // once, because the flag is cleared before the dialog.
	        if (result == null || mLowMemoryFlag) {
	        	if (mLowMemoryFlag) {
	        		mLowMemoryFlag = false;
	        		AlertDialog dlg = new AlertDialog.Builder(mContext).setTitle("Memory Low").setMessage("Downscale image and try again?").
	        				setPositiveButton("Yes", new DialogInterface.OnClickListener() {
	        					@Override
	        					public void onClick(DialogInterface dialog, int which) {
	        						// Each retry shrinks both sides to 80% in place, for example
	        						// 1154 x 866 to 923 x 692, and the search rectangle is scaled
	        						// by the same factor so it still covers the same region.
	        						SizeCommand resizeCustomCommand = new SizeCommand();
	        						resizeCustomCommand.setWidth((int)(mParams.getImage().getWidth() * 0.8));
	        						resizeCustomCommand.setHeight((int)(mParams.getImage().getHeight() * 0.8));
	        						resizeCustomCommand.run(mParams.getImage());
	        						LeadRect r = scaleRect(mParams.getRect(), 0.8);
	        						mParams.setRect(r);
	        						// The run that ran out of memory kept the image. It is passed
	        						// on, and the next run disposes it.
	        						RecognizeTextTaskParams params = new RecognizeTextTaskParams(mParams.getImage(), mParams.getRect());
	        						RecognizeMICRStillImageTask task = new RecognizeMICRStillImageTask();
	        						task.execute(params);
	        					}
	        				}).
	        				setNegativeButton("No", new DialogInterface.OnClickListener() {
	        					@Override
	        					public void onClick(DialogInterface dialog, int which) {
	        						// Declining disposes the image the failed run kept, since no
	        						// later task will.
	        						mParams.getImage().dispose();
	        					}
	        				}).create();
	        		dlg.show();
	        	}
	        	else
	            	Messager.showError(MicrDemoActivity.this, getString(R.string.err_recognizing_micr), null);
	        }
	        else if (!result.micrCodeDetected) {
	            Messager.showError(MicrDemoActivity.this, getString(R.string.err_no_micr), null);
	        }
	        else {
	        	displayResults(result);
	        }
	    }
	}
	
	/**
	 * The values match the spinner positions in the settings layout: setSelection uses getValue,
	 * and the listeners compare the chosen position with STRICT's value 0.
	 */
	private enum MicrExtractionMode {
		STRICT(0),
		RELAXED(1);

		private final int mValue;
		
		private MicrExtractionMode(int value) {
			mValue = value;
		}
		
		public int getValue() {
			return mValue;
		}
	}

	private MicrExtractionMode mMicrVideoExtractionMode;
	private MicrExtractionMode mMicrPictureExtractionMode;
	
	/**
	 * An open camera selects the video mode, otherwise the picture mode. detectAndRecognizeMicr
	 * also calls this from a worker thread, so the answer follows the camera state at that moment.
	 */
	private boolean isStrictMode() {
		boolean isStrictMode;
		
		if (mCameraView.isCameraOpened()) {
			isStrictMode = mMicrVideoExtractionMode == MicrExtractionMode.STRICT;
		}
		else {
			isStrictMode = mMicrPictureExtractionMode == MicrExtractionMode.STRICT;
		}
		
		return isStrictMode;
	}
	
	private void setMicrExtractMode()
	{
		boolean isStrictMode = isStrictMode();

		if (mOcrEngine != null) {
			OcrSettingManager settingManager = mOcrEngine.getSettingManager();

			// Strict mode turns both MICR postprocessing and font attribute recognition on;
			// relaxed mode turns both off.
			settingManager.setBooleanValue(RECOGNITION_CHARACTER_FILTER_POSTPROCESS_MICR, isStrictMode);
			settingManager.setBooleanValue(RECOGNITION_FONTS_RECOGNIZE_FONT_ATTRIBUTES, isStrictMode);
		}
	}

	@Override
	protected void onResume() 
	{
		super.onResume();
		
		// Live capture restarts only after init has run (the viewer is set), when all three
		// permissions are granted and when no picked image is waiting to load.
		if(mShouldStartCapture && mImageViewer != null
		        && ContextCompat.checkSelfPermission(MicrDemoActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED 
	            && ContextCompat.checkSelfPermission(MicrDemoActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED 
	            && ContextCompat.checkSelfPermission(MicrDemoActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
		{
			startLiveCapture();
			mShouldStartCapture = true;
		}
	}

	@Override
	protected void onPause() 
	{
		super.onPause();
		
		// Leaving the foreground stops the camera; onResume starts it again if allowed.
		if(mCameraView != null && mCameraView.isCameraOpened())
			stopLiveCapture(false);
		
		// The engine is disposed only when the activity is finishing. The viewer image is cleared
		// first.
		if (isFinishing()) {
			if (mImageViewer != null) {
				mImageViewer.setImage(null);
			}
			
			if (mOcrEngine != null) {
				mOcrEngine.dispose();
				mOcrEngine = null;
			}
		}
	}
	
	@Override 
	public void onBackPressed()
	{
		super.onBackPressed();
		
		if(mCameraView != null && mCameraView.isCameraOpened())
			mCameraView.stop();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // One denial makes the result false. An empty array returns early, before the super call.
        boolean permissionGranted = false;
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                permissionGranted = false;
                break;
            }

            permissionGranted = true;
        }

        if (grantResults.length == 0)
            return;

        switch (requestCode) {
            case CAMERA_RW_REQUEST:
                if (!permissionGranted) {
                    Messager.showError(this, getString(R.string.err_cam_storage), getString(R.string.err_error), new OnDismissListener() {
						@Override
						public void onDismiss(DialogInterface dialog) {
							finish();
						}
					});
                }
                else {
                	init();
                }

                break;
            // Any other code is an image-source code used as a permission request. On a grant the
            // same source action runs again; for example, IMAGE_LIVE_CAPTURE comes back here after
            // checkCameraPermission.
            default:
	            if (permissionGranted)
	                onSelectImageSrc(requestCode);
                
                break;
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

	private void onSelectImageSrc(int requestCode)
	{
		// Refused while a progress dialog is showing or while stopLiveCapture has recorded
		// showProgress.
		if (mShowProgress || (mProgressDlg != null && mProgressDlg.isShowing()))
			return;

		// Every source choice stops live capture first. Choosing live capture while the camera
		// runs therefore acts as a toggle, because the IMAGE_LIVE_CAPTURE branch starts the camera
		// only when it was closed.
		boolean restartCapture = mCameraView.isCameraOpened();
		
		if(restartCapture)
			stopLiveCapture(false);

		switch(requestCode) {
		case IMAGE_GALLERY:
			DeviceUtils.pickImageFromGallery(this, IMAGE_GALLERY);
			break;
			
		case IMAGE_CAPTURE:
			// Polls every 100 ms on a separate thread until the view reports the camera closed,
			// then launches the camera app, without blocking the UI thread.
			new Thread(new Runnable(){
				@Override
				public void run() {
					while(mCameraView.isCameraOpened()) {
						try {
							Thread.sleep(100);
						}
						catch(Exception e) { e.printStackTrace(); }
					}
					// Keeps onResume from restarting live capture when the camera app returns.
					mShouldStartCapture = false;
					mImageCaptureUri = DeviceUtils.captureImage(MicrDemoActivity.this, IMAGE_CAPTURE);
				}
			}).start();			
			break;
			
		case IMAGE_FILE:
			DeviceUtils.pickFile(this, IMAGE_FILE, null, this);
			
			break;
			
		case IMAGE_LIVE_CAPTURE:
			if(!restartCapture) {
				if(!DeviceUtils.hasCamera(this)) {
					Messager.showError(this, getString(R.string.err_no_camera), null);
					return;
				}
				else if (!DeviceUtils.checkCameraPermission(MicrDemoActivity.this, IMAGE_LIVE_CAPTURE)) {
					return;
				}
				
				startLiveCapture();
			}
			
			break;
		}
	}

	/**
	 * Maps each source button id to its request code.
	 */
	public void onSelectImage(View view)
	{
		switch(view.getId()) {
		case R.id.btn_image_live_capture:
			onSelectImageSrc(IMAGE_LIVE_CAPTURE);
			break;
			
		case R.id.btn_image_gallery:
			onSelectImageSrc(IMAGE_GALLERY);
			break;
			
		case R.id.btn_image_capture:			
			onSelectImageSrc(IMAGE_CAPTURE);
			break;
			
		case R.id.btn_image_browse:
			onSelectImageSrc(IMAGE_FILE);
			break;
		}
	}	

	@Override
	public void onFileSelected(String pathName) {
		// A path whose file does not exist is ignored without a message.
		File file = new File(pathName);
		if(file.exists())
			loadImage(pathName);
	}

	@Override
	public void onLoadAsyncCompleted(CodecsLoadAsyncCompletedEvent event) {
		Progress.close(mProgressDlg);
		
		RasterImage image = event.getImage();
		
		try {
			// Cancellation is turned into a USER_ABORT exception so that it shares the error path.
			// The loaded image is disposed on any failure.
			if(event.getCancelled()) {
				throw new RasterException(RasterExceptionCode.USER_ABORT);
			}
			
			if(event.getError() != null) {
				throw event.getError();
			}
			
			mImageViewer.setImage(image);
			mImageViewer.setVisibility(View.VISIBLE);
		}
		catch(Exception e) {
			if(image != null)
				image.dispose();
			
			Messager.showError(this, e.getMessage(), getString(R.string.err_loading_file));
		}
	}

	@Override	
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		// A cancelled or failed pick leaves mShouldStartCapture unchanged, so onResume may restart
		// live capture.
		if(resultCode != RESULT_OK)
			return;
		
		String pathName = null;
		
		switch(requestCode) 
		{
		case IMAGE_GALLERY:			
			mShouldStartCapture = false;
			pathName = Utils.getGalleryPathName(this.getContentResolver(), data.getData());	
			
			break;
			
		case IMAGE_CAPTURE:
			mShouldStartCapture = false;
			pathName = Utils.getCapturedImagePathName(mImageCaptureUri);
			if(pathName != null) {
				File file = new File(pathName);
				// A capture result whose file does not exist is treated as no image.
				if(!file.exists())
					pathName = null;
			}
			
			break;
			 
		}		
		
		if(pathName != null)
			loadImage(pathName);		
	}
	
	private void loadImage(String pathName)
	{
		try {
			// onLoadAsyncCompleted closes this dialog, or the catch below closes it if starting
			// the load throws.
			mProgressDlg = Progress.show(this, getString(R.string.msg_loading_image), getString(R.string.msg_loading));		
			ILeadStream leadStream = LeadStreamFactory.create(pathName);
			mOcrEngine.getRasterCodecsInstance().loadAsync(leadStream, null);
			
		} catch (Exception e) {
			Progress.close(mProgressDlg);
			Messager.showError(this, e.getMessage(), getString(R.string.err_loading_file));
		}
	}   

	private void startLiveCapture()
	{
		// The screen stays on while capturing; stopLiveCapture clears the flag.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		// The viewer is emptied while the camera view shows. The read buttons stay disabled until
		// onCameraClosed, since still recognition needs a viewer image.
		mImageViewer.setImage(null);
		
		mCameraView.setVisibility(View.VISIBLE);
		mCameraView.start();
		mReadMicrBtn.setEnabled(false);
		mReadAreaBtn.setEnabled(false);
		setMicrExtractMode();
		
		// Both are reset so the first preview frame can start a task and its result can be shown.
		mContinueCapture = true;
		mIsWorking = false;
	}

	private void stopLiveCapture(boolean showProgress)
	{
	    // The running task checks isCancelled between stages and clears mIsWorking in onCancelled.
	    if (mLiveCaptureTask != null)
	        mLiveCaptureTask.cancel(true);
	
	    // Stops any worker that finds a code after this point from posting results.
	    mContinueCapture = false;
	    
	    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	    
	    mImageViewer.setImage(null);
	    
	    mShowProgress = showProgress;
	    mCameraView.stop();
	}

	/**
	 * isLiveCaptureStarted tells the Close button to restart the capture that onSettings stopped;
	 * the About button does not restart it.
	 */
	private void displayMICRSettings(boolean isLiveCaptureStarted) {
		View view = View.inflate(this, R.layout.micr_settings, null);
	
		Spinner spnrVideo = (Spinner)view.findViewById(R.id.spnr_video_micr_extraction_mode);
		spnrVideo.setSelection(mMicrVideoExtractionMode.getValue());
		spnrVideo.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				if (position == MicrExtractionMode.STRICT.getValue())
					mMicrVideoExtractionMode = MicrExtractionMode.STRICT;
				else
					mMicrVideoExtractionMode = MicrExtractionMode.RELAXED;
				
				setMicrExtractMode();
			}
	
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}		
		});
	
		Spinner spnrPicture = (Spinner)view.findViewById(R.id.spnr_picture_micr_extraction_mode);
		spnrPicture.setSelection(mMicrPictureExtractionMode.getValue());
		spnrPicture.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				if (position == MicrExtractionMode.STRICT.getValue())
					mMicrPictureExtractionMode = MicrExtractionMode.STRICT;
				else
					mMicrPictureExtractionMode = MicrExtractionMode.RELAXED;								
				
				setMicrExtractMode();
			}
	
			@Override
			public void onNothingSelected(AdapterView<?> parent) {	
			}		
		});	
		
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
		dialogBuilder.setView(view);
		final AlertDialog settingsDlg = dialogBuilder.create();
		settingsDlg.setTitle(R.string.settings_micr_extraction_mode);	
		
		settingsDlg.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.close), new OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {

				if (isLiveCaptureStarted)
					startLiveCapture();
			}
		});
		
		settingsDlg.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.app_about), new OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Messager.showAboutDialog(mContext, getString(R.string.app_name), null);
			}
		});
	
		settingsDlg.show();
	}
	
	/**
	 * With mp set to 1, an image is larger when it has more than 1,000,000 pixels.
	 */
	private boolean isImageLargerThanGivenMP(RasterImage image, double mp)
	{
	    return ((image.getWidth() * image.getHeight()) > (mp * 1000000));
	}

	private void downscaleImageToMP(RasterImage image, double mp)
	{
	    // Keeps the aspect ratio: 4000 x 3000 at 1 MP gives ratio 1.333, height sqrt(750000) = 866
	    // and width 1154, about 999,364 pixels.
	    double ratio = (double)image.getWidth() / (double)image.getHeight();
	
	    int downscaledHeight =
	    	(int)Math.sqrt(mp * 1000000 / ratio);
	    int downscaledWidth =
	    	(int)(ratio * downscaledHeight);
	
	    SizeCommand sizeCommand = new SizeCommand();
	    sizeCommand.setWidth(downscaledWidth);
	    sizeCommand.setHeight(downscaledHeight);
	    sizeCommand.run(image);
	}

	/**
	 * Holds the outcome of one recognition. area is the detected zone in page coordinates when a
	 * code is found, otherwise the search area that was asked for.
	 */
	private class MicrResult
	{
	    public OcrMicrData micrData;
	    public LeadRect area;
	    public boolean micrCodeDetected;
	    public String micrText;
	}
	
	/**
	 * This disposes the passed image in every case but one, so callers must hand over an image they
	 * no longer need. A still image that runs out of memory is kept for the still task's offer to
	 * downscale it and try again. On a RasterException it returns a result with micrCodeDetected false. Other
	 * exceptions propagate to the caller.
	 */
	private MicrResult detectAndRecognizeMicr(LeadRect searchArea, RasterImage image, boolean isLiveCapture) {
	    final MicrResult micrResult;
	
	    if (image == null)
	        return null;
	
	    OcrPage page = null;
	    RasterImage grayImage = null;
	    
	    micrResult = new MicrResult();
	    // Cloned before the empty check, so an empty request stays empty in the result unless a
	    // zone is found.
	    micrResult.area = searchArea.clone();
	    
	    try {
	    	// An empty rectangle means the whole image.
	    	if (searchArea.isEmpty())
	    		searchArea = new LeadRect(0, 0, image.getWidth(), image.getHeight());
	    	else
	    		searchArea = searchArea.clone();

	    	page = mOcrEngine.createPage(image, OcrImageSharingMode.NONE);

	        page.autoPreprocess(OcrAutoPreprocessPageCommand.DESKEW, null);

	        grayImage = page.getRasterImage(OcrPageType.PROCESSING);

		    // The processing image can differ in size from the page, so the search area is scaled
		    // into its coordinates. For example, page width 1000 and processing width 2000 give 2,
		    // and (100,50,400,80) becomes (200,100,800,160); a detected zone is scaled back by
		    // 1/2.
		    double ratiox = (double)grayImage.getWidth() / (double)page.getWidth();

		    LeadRect origSearchArea = scaleRect(searchArea, ratiox);

		    MICRCodeDetectionCommand command = new MICRCodeDetectionCommand();

		    command.setSearchingZone(origSearchArea);

		    // Recognition runs only when detection succeeds and finds a non-empty zone; otherwise
		    // micrCodeDetected stays false.
		    if (command.run(grayImage) == L_ERROR.SUCCESS.getValue() && !command.getMICRZone().isEmpty()) {
		        OcrZone ocrZone = new OcrZone();

		        ocrZone.setBounds(scaleRect(command.getMICRZone(), 1 / ratiox));
		        ocrZone.setZoneType(OcrZoneType.MICR);

		        page.getZones().add(ocrZone);
		        
	            page.recognize(null);

	            OcrPageCharacters pageCharacters = page.getRecognizedCharacters();
	            // Only the first zone's characters are read, which is the single MICR zone added
	            // above.
	            if (pageCharacters != null && pageCharacters.size() > 0) {
	                OcrZoneCharacters micrZoneCharacters = pageCharacters.get(0);

	                // Strict mode needs at least 18 recognized characters; relaxed mode skips this
	                // check.
	                if (!isStrictMode() || (micrZoneCharacters.size() >= 18)) {
	                    String micrZoneText = Helpers.getMicrZoneText(micrZoneCharacters);
	                    if (micrZoneText != null && micrZoneText.length() > 0) {
	                        OcrMicrData micrData = micrZoneCharacters.extractMicrData();

	                        // Strict mode also needs extracted data with both an account and a
	                        // routing number; relaxed mode accepts any non-empty text, even when
	                        // micrData is null.
	                        if (!isStrictMode() ||
	                                (micrData != null &&
	                                    (micrData.getAccount().length() > 0) &&
	                                    (micrData.getRouting().length() > 0))) {
	                            micrResult.micrCodeDetected = true;
	                            micrResult.micrData = micrData;
	                            micrResult.micrText = micrZoneText;
	                            micrResult.area = ocrZone.getBounds();

	                            // A live hit is shown from the worker through the UI thread, but
	                            // only if capture has not ended in the meantime.
	                            if (isLiveCapture && mContinueCapture) {
	                                runOnUiThread(new Runnable() {
	                                    @Override
	                                    public void run() {
	                                        displayResults(micrResult);
	                                    }
	                                });
	                            }
	                        }
	                    }
	                }
	            }
		    }
	    } catch (RasterException ex) {
            // Memory errors are flagged only for still images. Any live error simply gives a
            // result with no detection.
            if (!isLiveCapture && (ex.getCode() == RasterExceptionCode.NO_MEMORY || ex.getCode() == RasterExceptionCode.MEMORY_TOO_LOW))
            	mLowMemoryFlag = true;
	    }
	    finally {
	        // The grayscale processing image and the page are always disposed; the input image is
	        // kept only in the still low-memory case.
	        if (image != null && (isLiveCapture || !mLowMemoryFlag)) {
	        	image.dispose();
	        }
	        
	        if (grayImage != null) {
	        	grayImage.dispose();
	        }

	        if (page != null) {
	        	page.dispose();
	        }
	    }

	    return micrResult;
	}
	
	/**
	 * Creates a single directory level if it is missing and names the file from the current time.
	 * The toast is posted to the UI thread, so this can run on a worker.
	 */
	private void saveLastImage(RasterImage image)
	{
		final File directory = new File(CAPTURED_IMAGE_DIRECTORY);
		if(!directory.exists())
			directory.mkdir();

       Date date = new Date();
       SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd.hh.mm.ss");
       
       final File file = new File(directory, formatter.format(date) + ".png");
       RasterCodecs codecs = new RasterCodecs();
       codecs.save(image, file.getAbsolutePath(), RasterImageFormat.PNG, image.getBitsPerPixel());
       
       runOnUiThread(new Runnable() {
		@Override
		public void run() {
			Toast.makeText(MicrDemoActivity.this, "Image saved to " + file.getAbsolutePath(), Toast.LENGTH_SHORT).show();
		}
       });
	}
	
	/**
	 * Pairs an image with a search rectangle in that image's coordinates; an empty rectangle means
	 * the whole image.
	 */
	private class RecognizeTextTaskParams
	{
		private RasterImage mImage;
		private LeadRect mRect;
		
		public RecognizeTextTaskParams(RasterImage image, LeadRect rect)
		{
			mImage = image;
			mRect = rect;
		}
		
		public RasterImage getImage() 
		{ 
			return mImage; 
		}
		
		public void setImage(RasterImage value) 
		{ 
			mImage = value; 
		}
		
		public LeadRect getRect() 
		{ 
			return mRect; 
		}
		
		public void setRect(LeadRect value) 
		{ 
			mRect = value;
		}
	}
	
	/**
	 * The int casts truncate. For example, (101,50,203,80) scaled by 0.5 gives (50,25,101,40). A
	 * ratio of exactly 1 returns a clone, so callers get a rectangle they can change without
	 * touching the input.
	 */
	private static LeadRect scaleRect(LeadRect rect, double ratio) {
		if (ratio != 1.)
			return new LeadRect((int)(rect.getX() * ratio), (int)(rect.getY() * ratio),
					(int)(rect.getWidth() * ratio), (int)(rect.getHeight() * ratio));
		else
			return rect.clone();		
	}
	
	/**
	 * Reads the whole image by passing an empty rectangle.
	 */
	public void onRecognizeMicr(View view) {
		if(mImageViewer.getImage() == null) {
			Messager.showError(this, getString(R.string.err_no_image_loaded), null);
			return;
		}

		RasterImage image = mImageViewer.getImage();

		RecognizeTextTaskParams params = new RecognizeTextTaskParams(image, LeadRect.getEmpty());
		tryReadStillFrame(params);
	}
	
	/**
	 * Works on a clone so the viewer keeps its image; detectAndRecognizeMicr disposes the clone,
	 * or the low-memory retry path takes it over.
	 */
	public void tryReadStillFrame(RecognizeTextTaskParams params) {
		RasterImage image = params.getImage().clone();
		LeadRect rect = params.getRect();
		int w = image.getWidth();

		if (isImageLargerThanGivenMP(image, 1)) {
			downscaleImageToMP(image, 1);
		
			// The rectangle follows the width change. For example, 4000 to 1154 gives 0.2885, so x
			// = 1000 becomes 288.
			rect = scaleRect(rect, (double)image.getWidth() / (double)w);
		}

		RecognizeMICRStillImageTask task = new RecognizeMICRStillImageTask();
		task.execute(new RecognizeTextTaskParams(image, rect));
	}

	/**
	 * Arms a rubber-band selection on the viewer; recognition starts when a drag completes. The
	 * mode stays until the camera opens.
	 */
	public void onRecognizeArea(View view) {
		if (mImageViewer.getImage() == null)
        {
			Messager.showError(this, getString(R.string.err_no_image_loaded), null);
			return;
		}
		
		ImageViewerRubberBandListener rubberBandListener = new ImageViewerRubberBandListener() {				
			@Override
			public void onRubberBandWorking(ImageViewerRubberBandEvent event) {
			}
			
			@Override
			public void onRubberBandStarted(ImageViewerRubberBandEvent event) {
			}
			
			@Override
			public void onRubberBandCompleted(ImageViewerRubberBandEvent event)
			{
				LeadPointD point1 = event.getPoint1();
				LeadPointD point2 = event.getPoint2();
				
				try {
					RasterImage image = mImageViewer.getImage();

					LeadRectD controlRect = LeadRectD.fromLTRB(point1.getX(), point1.getY(), point2.getX(), point2.getY());
					
					// Converts the dragged rectangle from control to image coordinates and clips
					// it to the image. A selection outside the image leaves it empty, which is
					// reported as no MICR found.
					LeadRect rect = mImageViewer.convertRect(CoordinateType.CONTROL, CoordinateType.IMAGE, controlRect).toLeadRect();
					
					rect.intersect(new LeadRect(0, 0, image.getWidth(), image.getHeight()));

					if (!rect.isEmpty())
					{
						RecognizeTextTaskParams params = new RecognizeTextTaskParams(image, rect);
						tryReadStillFrame(params);
					}
					else
					{
						Messager.showError(MicrDemoActivity.this, getString(R.string.err_no_micr), null);
					}

				} catch (Exception e) {
					Messager.showError(MicrDemoActivity.this, e.getMessage(), getString(R.string.err_error));
				}
			}
		};

		// Create interactive mode
		ImageViewerRubberBandInteractiveMode rubberBandInteractiveMode = new ImageViewerRubberBandInteractiveMode();

		// Add the rubberBandListener
		rubberBandInteractiveMode.addImageViewerRubberBandListener(rubberBandListener);

		// Properties
		rubberBandInteractiveMode.setBorderColor(Color.RED);
		rubberBandInteractiveMode.setWorkOnImageRectangle(false);
		
		// Set the rubberband mode on the imageViewer
		mImageViewer.setTouchInteractiveMode(rubberBandInteractiveMode);
	}	

	private void displayResults(MicrResult result)
	{
		// The camera state is captured before stopping so that dismissing the dialog can restart
		// live capture.
		final boolean camWasOpen = mCameraView.isCameraOpened();

		if (camWasOpen) {
			stopLiveCapture(false);
		}

		String na = getString(R.string.micr_na);		
		OcrMicrData micrData = result.micrData;
		// Relaxed mode accepts a line that extractMicrData gives no data for; its fields show N/A.
		if (micrData == null)
			micrData = new OcrMicrData();
		String micrText = result.micrText;
		
		View view = View.inflate(this, R.layout.micr_results, null);
		
		TextView txtMicrLine = (TextView)view.findViewById(R.id.txtview_micr_line_results);
		// The MICR line is shown in a MICR font loaded from assets so its special symbols display.
		txtMicrLine.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/micrenc.ttf"));
		txtMicrLine.setText(Helpers.getMicrString(micrText));		
		
		String onUs = micrData.getAuxiliary();
		TextView txtOnUs = (TextView)view.findViewById(R.id.txtview_auxiliary_on_us);
		txtOnUs.setText((onUs.length() > 0) ? onUs : na);
		
		char epc = micrData.getEpc();
		TextView txtEpc = (TextView)view.findViewById(R.id.txtview_epc);
		// A NUL EPC (OcrMicrData's initial value) means none was read.
		if (epc != '\0')
			txtEpc.setText(new String(new char[] {epc}));
		else
			txtEpc.setText(na);
		
		String routing = micrData.getRouting();
		TextView txtRouting = (TextView)view.findViewById(R.id.txtview_routing);
		txtRouting.setText((routing.length() > 0) ? routing : na);
		
		String account = micrData.getAccount();
		TextView txtAccountNo = (TextView)view.findViewById(R.id.txtview_account);
		txtAccountNo.setText((account.length() > 0) ? account : na);
		
		String checkNumber = micrData.getCheckNumber();
		TextView txtCheckNo = (TextView)view.findViewById(R.id.txtview_check_number);
		txtCheckNo.setText((checkNumber.length() > 0) ? checkNumber : na);					

		String amount = micrData.getAmount();
		TextView txtAmount = (TextView)view.findViewById(R.id.txtview_amount);
		txtAmount.setText((amount.length() > 0) ? amount : na);		

		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
		dialogBuilder.setView(view);
		final AlertDialog resultsDlg = dialogBuilder.create();
		resultsDlg.setTitle(R.string.micr_result);
		
		resultsDlg.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.close), new OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				resultsDlg.dismiss();
			}
		});
		
		resultsDlg.setOnDismissListener(new OnDismissListener() {				
			@Override
			public void onDismiss(DialogInterface dialog) {
				if (camWasOpen) {
					startLiveCapture();
				}
			}
		});
		
		resultsDlg.show();
		
		LayoutParams params = new LayoutParams();
		params.copyFrom(resultsDlg.getWindow().getAttributes());
        // The dialog is widened to the full display width after show(), with its height fitting
        // the content.
        params.width = getWindowManager().getDefaultDisplay().getWidth();
        params.height = LayoutParams.WRAP_CONTENT;
        resultsDlg.getWindow().setAttributes(params);
	}

	/**
	 * Stops live capture before the dialog opens; the dialog's Close button restarts it if it was
	 * running.
	 */
	public void onSettings(View view) {
		if (mShowProgress || (mProgressDlg != null && mProgressDlg.isShowing()))
			return;

		boolean restartCapture = mCameraView.isCameraOpened();
		
		if (restartCapture)
			stopLiveCapture(false);
		
		displayMICRSettings(restartCapture);
	}
}
