package belvira.micrdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import belvira.LeadRect;
import belvira.LeadRectD;
import belvira.LeadSize;
import belvira.RasterImage;
import belvira.YUVImage;
import belvira.camera.CameraView;
import belvira.controls.CoordinateType;
import belvira.controls.RasterImageViewer;
import belvira.internal.Bitmap;
import belvira.demos.DeviceUtils;
import belvira.ocr.OcrEngine;
import belvira.ocr.OcrGlyphs;
import belvira.ocr.OcrSettingManager;

/**
 * The app's jobs, run through the activity as the app joins them. The licence always refuses, so
 * onCreate ends at the kernel-expired message; each job starts behind that check with init().
 */
@RunWith(RobolectricTestRunner.class)
public class MicrDemoActivityTest {
	private ActivityController<MicrDemoActivity> mController;
	private MicrDemoActivity mActivity;

	@Before
	public void setUp() {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
		mController = Robolectric.buildActivity(MicrDemoActivity.class).setup();
		mActivity = mController.get();
	}

	/** What onCreate runs once the licence check passes. */
	private void init() {
		ReflectionHelpers.callInstanceMethod(mActivity, "init");
		idle();
	}

	@Test
	public void startEndsAtKernelExpiredAndInitStartsTheEngine() {
		System.out.println(screenText());
		AlertDialog expired = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(expired.isShowing());
		assertEquals("Kernel expired", shadowOf(expired).getTitle().toString());

		init();
		OcrEngine engine = ReflectionHelpers.getField(mActivity, "mOcrEngine");
		assertTrue(engine.isStarted());
		OcrSettingManager settings = engine.getSettingManager();
		assertTrue(settings.getBooleanValue("Recognition.Preprocess.MobileImagePreprocess"));
		assertTrue(settings.getBooleanValue("Recognition.ModifyProcessingImage"));
		assertFalse(settings.getBooleanValue("Recognition.DetectColors"));
		// The camera is closed, so the picture mode (relaxed) sets the MICR settings.
		assertFalse(settings.getBooleanValue("Recognition.CharacterFilter.PostprocessMICR"));
		assertFalse(settings.getBooleanValue("Recognition.Fonts.RecognizeFontAttributes"));
		assertTrue(mActivity.findViewById(R.id.btn_recognize_micr).isEnabled());
		assertTrue(mActivity.findViewById(R.id.btn_recognize_zone).isEnabled());
		assertTrue(mActivity.findViewById(R.id.imageviewer) instanceof RasterImageViewer);
		assertEquals(View.INVISIBLE, mActivity.findViewById(R.id.cameraView).getVisibility());

		// Closing the expired message ends the app.
		expired.dismiss();
		idle();
		assertTrue(mActivity.isFinishing());
	}


	@Test
	public void loadsPicturesFromFileBrowserGalleryAndCapture() throws Exception {
		init();
		RasterImageViewer viewer = mActivity.findViewById(R.id.imageviewer);

		// File browser: the dialog lists the storage root; choosing the file loads it.
		File file = writePicture(new File(DeviceUtils.getExternalStorageDirectory(), "cheque.png"), blankPicture(300, 120));
		mActivity.findViewById(R.id.btn_image_browse).performClick();
		ListView list = findList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
		clickEntry(list, "cheque.png");
		waitFor(() -> viewer.getImage() != null);
		assertEquals(300, viewer.getImage().getWidth());
		assertEquals(View.VISIBLE, viewer.getVisibility());

		// Gallery: the pick intent's result names the picture.
		mActivity.findViewById(R.id.btn_image_gallery).performClick();
		Intent pick = shadowOf(mActivity).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		File gallery = writePicture(new File(DeviceUtils.getExternalStorageDirectory(), "gallery.png"), blankPicture(200, 80));
		shadowOf(mActivity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(gallery)));
		waitFor(() -> viewer.getImage() != null && viewer.getImage().getWidth() == 200);

		// Camera capture: the camera application writes the picture where the intent says.
		mActivity.findViewById(R.id.btn_image_capture).performClick();
		waitFor(() -> shadowOf(mActivity).peekNextStartedActivityForResult() != null);
		Intent capture = shadowOf(mActivity).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
		Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		writePicture(new File(output.getPath()), blankPicture(160, 90));
		shadowOf(mActivity).receiveResult(capture, Activity.RESULT_OK, new Intent());
		waitFor(() -> viewer.getImage() != null && viewer.getImage().getWidth() == 160);

		// A file that is no picture shows the loading error and keeps the picture shown.
		File bad = new File(DeviceUtils.getExternalStorageDirectory(), "bad.png");
		try (FileOutputStream out = new FileOutputStream(bad)) {
			out.write("not a picture".getBytes());
		}
		mActivity.onFileSelected(bad.getAbsolutePath());
		AlertDialog error = waitForDialog();
		assertEquals(mActivity.getString(R.string.err_loading_file), shadowOf(error).getTitle().toString());
		assertEquals(160, viewer.getImage().getWidth());
	}

	@Test
	public void pauseClosesTheCameraResumeReopensItAndFinishingDisposesTheEngine() {
		init();
		CameraView camera = mActivity.findViewById(R.id.cameraView);
		mController.pause().resume();
		assertTrue(camera.isCameraOpened());
		assertFalse(mActivity.findViewById(R.id.btn_recognize_micr).isEnabled());

		mController.pause();
		assertFalse(camera.isCameraOpened());
		assertTrue(mActivity.findViewById(R.id.btn_recognize_micr).isEnabled());
		mController.resume();
		assertTrue(camera.isCameraOpened());

		OcrEngine engine = engine();
		mActivity.onBackPressed();
		mController.pause();
		assertTrue(mActivity.isFinishing());
		assertFalse(camera.isCameraOpened());
		assertNull(ReflectionHelpers.getField(mActivity, "mOcrEngine"));
		assertFalse(engine.isStarted());
	}

	// ---------------------------------------------------------------------------------------
	// Helpers

	private static final String T = "\u2446", A = "\u2447", U = "\u2448";

	private OcrEngine engine() {
		return ReflectionHelpers.getField(mActivity, "mOcrEngine");
	}

	/** A white picture with a MICR line drawn with the engine's E-13B set. */
	private static java.awt.image.BufferedImage cheque(int width, int height, String line, int x, int y, int scale) throws Exception {
		Bitmap page = OcrGlyphs.newPage(width, height, 200);
		OcrGlyphs.load(new File("src/main/assets/OCRRuntime/LEAD.Micr.bin")).draw(page, x, y, line, scale);
		java.awt.image.BufferedImage picture = new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB);
		picture.setRGB(0, 0, width, height, page.pixels, 0, width);
		return picture;
	}

	/** Loads the picture through the file browser's path, as a chosen file. */
	private void load(java.awt.image.BufferedImage picture) throws Exception {
		RasterImageViewer viewer = mActivity.findViewById(R.id.imageviewer);
		RasterImage before = viewer.getImage();
		File file = writePicture(File.createTempFile("picture", ".png"), picture);
		mActivity.onFileSelected(file.getAbsolutePath());
		waitFor(() -> viewer.getImage() != before && viewer.getImage() != null);
	}

	/** The upright picture as an NV21 camera buffer turned a quarter counter-clockwise. */
	private static YUVImage nv21TurnedBack(java.awt.image.BufferedImage upright) {
		int w = upright.getHeight(), h = upright.getWidth();
		byte[] data = new byte[w * h * 3 / 2];
		java.util.Arrays.fill(data, (byte)128);
		for (int y = 0; y < h; y++)
			for (int x = 0; x < w; x++)
				data[y * w + x] = (byte)(upright.getRGB(h - 1 - y, x) & 0xFF);
		return new YUVImage(data, w, h);
	}

	private static String text(Dialog dlg, int id) {
		return ((TextView)dlg.findViewById(id)).getText().toString();
	}

	private static void drag(View view, double x1, double y1, double x2, double y2) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, (float)x1, (float)y1, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (float)((x1 + x2) / 2), (float)((y1 + y2) / 2), 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, (float)x2, (float)y2, 0));
		idle();
	}

	private static java.awt.image.BufferedImage blankPicture(int width, int height) {
		java.awt.image.BufferedImage picture = new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB);
		java.awt.Graphics2D g = picture.createGraphics();
		g.setColor(java.awt.Color.WHITE);
		g.fillRect(0, 0, width, height);
		g.dispose();
		return picture;
	}

	private static File writePicture(File file, java.awt.image.BufferedImage picture) throws Exception {
		file.getParentFile().mkdirs();
		assertTrue(javax.imageio.ImageIO.write(picture, "png", file));
		return file;
	}

	private static ListView findList(View v) {
		if (v instanceof ListView)
			return (ListView)v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup)v).getChildCount(); i++) {
				ListView list = findList(((ViewGroup)v).getChildAt(i));
				if (list != null)
					return list;
			}
		return null;
	}

	private static void clickEntry(ListView list, String name) {
		for (int i = 0; i < list.getCount(); i++) {
			if (name.equals(list.getItemAtPosition(i))) {
				list.performItemClick(null, i, i);
				idle();
				return;
			}
		}
		throw new AssertionError(name + " not listed");
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper until done holds; background tasks post their results to it. */
	private static void waitFor(BooleanSupplier done) {
		long end = System.currentTimeMillis() + 60000;
		while (!done.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			idle();
			SystemClock.sleep(5);
		}
	}

	/** The latest dialog once no progress dialog is showing. */
	private static AlertDialog waitForDialog() {
		waitFor(() -> {
			Dialog d = ShadowDialog.getLatestDialog();
			return d instanceof AlertDialog && d.isShowing() && !(d instanceof ProgressDialog);
		});
		return (AlertDialog)ShadowDialog.getLatestDialog();
	}

	private static String dialogText(AlertDialog dlg) {
		return shadowOf(dlg).getTitle() + ": " + shadowOf(dlg).getMessage();
	}

	/** The texts the screen shows: the activity's views and the dialogs open over them. */
	private String screenText() {
		StringBuilder sb = new StringBuilder("[" + mActivity.getTitle() + "]\n");
		collect(mActivity.getWindow().getDecorView(), sb);
		sb.append('\n');
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			if (d.isShowing() && d instanceof AlertDialog)
				sb.append("Dialog ").append(dialogText((AlertDialog)d)).append('\n');
		}
		return sb.toString();
	}

	private static void collect(View v, StringBuilder sb) {
		if (v.getVisibility() != View.VISIBLE)
			return;
		if (v instanceof TextView && ((TextView)v).getText().length() > 0)
			sb.append(v instanceof android.widget.Button ? "(" + ((TextView)v).getText() + ") " : ((TextView)v).getText() + "\n");
		else if (!(v instanceof ViewGroup))
			sb.append('<').append(v.getClass().getSimpleName()).append("> ");
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup)v).getChildCount(); i++)
				collect(((ViewGroup)v).getChildAt(i), sb);
	}
}
