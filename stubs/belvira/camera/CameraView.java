// Stand-in for the imaging toolkit's camera control (a device). It opens and closes and tells its
// callbacks, on the UI thread; it makes no frames: frames reach Callback.onPreviewFrame from the
// device's side (under test, from the test).
package belvira.camera;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import belvira.LeadSize;
import belvira.YUVImage;

public class CameraView extends View
{
	public interface Callback
	{
		void onCameraOpened(CameraView cameraView);

		void onCameraClosed(CameraView cameraView);

		void onPreviewFrame(CameraView cameraView, LeadSize previewSize, YUVImage yuvImage, int previewBufferRotation);

		void onPictureTaken(CameraView cameraView, byte[] data);
	}

	private final List<Callback> _callbacks = new CopyOnWriteArrayList<Callback>();
	private final Handler _uiHandler = new Handler(Looper.getMainLooper());
	private volatile boolean _opened;

	public CameraView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void addCallback(Callback callback)
	{
		if (callback != null)
			_callbacks.add(callback);
	}

	/** Opens the camera; it is open when this returns. */
	public void start()
	{
		if (_opened)
			return;
		_opened = true;
		onUiThread(new Runnable() {
			@Override
			public void run() {
				for (Callback callback : _callbacks)
					callback.onCameraOpened(CameraView.this);
			}
		});
	}

	/** Closes the camera; it is closed when this returns. */
	public void stop()
	{
		if (!_opened)
			return;
		_opened = false;
		onUiThread(new Runnable() {
			@Override
			public void run() {
				for (Callback callback : _callbacks)
					callback.onCameraClosed(CameraView.this);
			}
		});
	}

	public boolean isCameraOpened()
	{
		return _opened;
	}

	private void onUiThread(Runnable runnable)
	{
		if (Looper.myLooper() == Looper.getMainLooper())
			runnable.run();
		else
			_uiHandler.post(runnable);
	}
}
