package belvira.demos;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Device access for the demos: storage, permissions, camera presence and the activities that pick
 * or take a picture. A request that lacks a permission asks for it with the caller's request code
 * and returns; the caller repeats the request from onRequestPermissionsResult.
 */
public class DeviceUtils
{
	private static final String[] CAPTURE_PERMISSIONS = {
		Manifest.permission.CAMERA,
		Manifest.permission.READ_EXTERNAL_STORAGE,
		Manifest.permission.WRITE_EXTERNAL_STORAGE };

	public static String getExternalStorageDirectory()
	{
		return Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
	}

	public static boolean checkCapturePermission(Activity activity, int requestCode)
	{
		return checkPermissions(activity, requestCode, CAPTURE_PERMISSIONS);
	}

	public static boolean checkCameraPermission(Activity activity, int requestCode)
	{
		return checkPermissions(activity, requestCode, Manifest.permission.CAMERA);
	}

	public static boolean hasCamera(Context context)
	{
		return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
	}

	public static void pickImageFromGallery(Activity activity, int requestCode)
	{
		if (!checkPermissions(activity, requestCode, Manifest.permission.READ_EXTERNAL_STORAGE))
			return;

		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * Starts the camera application with a new file under the pictures folder as its output and
	 * returns that file's Uri. Safe to call from any thread: the activity is started on the UI
	 * thread.
	 */
	public static Uri captureImage(final Activity activity, final int requestCode)
	{
		File directory = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
		if (directory == null)
			directory = new File(getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES);
		directory.mkdirs();

		String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".jpg";
		final Uri uri = Uri.fromFile(new File(directory, name));

		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
				// The output is a file Uri, which the VM policy refuses to hand to another app;
				// it is allowed for this one launch.
				StrictMode.VmPolicy policy = StrictMode.getVmPolicy();
				StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
				try {
					activity.startActivityForResult(intent, requestCode);
				}
				finally {
					StrictMode.setVmPolicy(policy);
				}
			}
		});

		return uri;
	}

	/**
	 * Shows the file browser on startDirectory (the external storage root when null); the chosen
	 * file's path goes to the listener.
	 */
	public static void pickFile(Activity activity, int requestCode, String startDirectory, OpenFileDialog.OnFileSelectedListener listener)
	{
		if (!checkPermissions(activity, requestCode, Manifest.permission.READ_EXTERNAL_STORAGE))
			return;

		if (startDirectory == null)
			startDirectory = getExternalStorageDirectory();
		new OpenFileDialog(activity, startDirectory, listener).show();
	}

	private static boolean checkPermissions(Activity activity, int requestCode, String... permissions)
	{
		List<String> missing = new ArrayList<String>();
		for (String permission : permissions) {
			if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED)
				missing.add(permission);
		}

		if (missing.isEmpty())
			return true;

		activity.requestPermissions(missing.toArray(new String[0]), requestCode);
		return false;
	}
}
