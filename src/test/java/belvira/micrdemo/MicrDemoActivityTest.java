/*
 * Robolectric tests that drive MicrDemoActivity through its buttons, dialogs, activity results,
 * touch drags and camera preview frames. setUp grants the camera and storage permissions, reports
 * a camera, builds the activity and stores the dialog already showing in sExpired, which
 * waitForDialog then skips. Tests call the private init by reflection. They load PNG pictures with
 * a MICR line drawn by TestPages through onFileSelected. Work that finishes on the main looper is
 * awaited with waitFor, which idles the looper until its condition holds or 60 seconds pass. The
 * engine is read by reflection because finishing the activity sets its field to null.
 */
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
import belvira.LeadSize;
import belvira.RasterImage;
import belvira.YUVImage;
import belvira.camera.CameraView;
import belvira.controls.RasterImageViewer;
import belvira.internal.Bitmap;
import belvira.demos.DeviceUtils;
import belvira.ocr.OcrEngine;
import belvira.ocr.OcrSettingManager;
import belvira.ocr.TestPages;

/**
 * The app's jobs, run through the activity as the app joins them. The licence always refuses, so
 * onCreate ends at the kernel-expired message; each job starts behind that check with init().
 */
@RunWith(RobolectricTestRunner.class)
public class MicrDemoActivityTest {
	/**
	 * Kept so tests can drive later lifecycle steps such as pause and resume.
	 */
	private ActivityController<MicrDemoActivity> mController;
	private MicrDemoActivity mActivity;
	/**
	 * Static because the static waitForDialog compares against it; each setUp replaces it with the
	 * new activity's first dialog.
	 */
	private static Dialog sExpired;

	@Before
	public void setUp() {
		Application app = RuntimeEnvironment.getApplication();
		// Granted before the activity is built, because setup runs onCreate at once.
		shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		// The permission test later turns this feature off to reach the no-camera message.
		shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
		// Robolectric's setup runs create, start, postCreate, resume and makes the activity
		// visible, so onCreate has finished by the next line.
		mController = Robolectric.buildActivity(MicrDemoActivity.class).setup();
		mActivity = mController.get();
		// Per the class comment, the only dialog shown by now is the licence one.
		sExpired = ShadowDialog.getLatestDialog();
	}

	/** What onCreate runs once the licence check passes. */
	private void init() {
		// init is private, so it is called by reflection; idle then runs whatever it posted to the
		// main looper.
		ReflectionHelpers.callInstanceMethod(mActivity, "init");
		idle();
	}

	@Test
	public void startEndsAtKernelExpiredAndInitStartsTheEngine() {
		// Printed for reading only; nothing is asserted on it.
		System.out.println(screenText());
		AlertDialog expired = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(expired.isShowing());
		assertEquals("Kernel expired", shadowOf(expired).getTitle().toString());

		init();
		OcrEngine engine = ReflectionHelpers.getField(mActivity, "mOcrEngine");
		assertTrue(engine.isStarted());
		// The engine's runtime files were copied out of the assets.
		assertTrue(new File(DeviceUtils.getExternalStorageDirectory() + "BELVIRA_Demos/OCRRuntime/LEAD.Micr.bin").isFile());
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
		// The dismiss handling runs from the looper, so the activity is finishing only after idle.
		idle();
		assertTrue(mActivity.isFinishing());
	}

	@Test
	public void permissionAnswersRunInitOrEndTheAppAndNoCameraIsReported() {
		String[] permissions = { Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE };
		// Short names keep the three result arrays below readable.
		int g = PackageManager.PERMISSION_GRANTED, d = PackageManager.PERMISSION_DENIED;
		// With all three permissions granted, the engine ends up started, as it does after init.
		mActivity.onRequestPermissionsResult(5, permissions, new int[] { g, g, g });
		idle();
		assertTrue(engine().isStarted());

		// Turned off only after the engine is running, so the live capture button meets the
		// missing camera.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, false);
		mActivity.findViewById(R.id.btn_image_live_capture).performClick();
		assertEquals(mActivity.getString(R.string.err_no_camera), shadowOf(waitForDialog()).getMessage().toString());
		// Dismissed so waitForDialog waits for a newly shown dialog instead of returning this one.
		ShadowDialog.getLatestDialog().dismiss();

		// Only the storage read permission is refused, and that alone brings the error; the app
		// ends when it is dismissed, not before.
		mActivity.onRequestPermissionsResult(5, permissions, new int[] { g, d, g });
		AlertDialog denied = waitForDialog();
		assertEquals(mActivity.getString(R.string.err_cam_storage), shadowOf(denied).getMessage().toString());
		assertFalse(mActivity.isFinishing());
		denied.dismiss();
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
		// The browser dialog's list is found by walking its window's views.
		ListView list = findList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
		clickEntry(list, "cheque.png");
		waitFor(() -> viewer.getImage() != null);
		assertEquals(300, viewer.getImage().getWidth());

		// Gallery: the pick intent's result names the picture.
		mActivity.findViewById(R.id.btn_image_gallery).performClick();
		// getNextStartedActivityForResult takes the intent off Robolectric's queue, so each
		// started intent is read once.
		Intent pick = shadowOf(mActivity).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		assertEquals("image/*", pick.getType());
		File gallery = writePicture(new File(DeviceUtils.getExternalStorageDirectory(), "gallery.png"), blankPicture(200, 80));
		shadowOf(mActivity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(gallery)));
		// The viewer already holds the 300-wide picture, so the width of 200 tells the new picture
		// apart.
		waitFor(() -> viewer.getImage() != null && viewer.getImage().getWidth() == 200);

		// Camera capture: the camera application writes the picture where the intent says.
		mActivity.findViewById(R.id.btn_image_capture).performClick();
		// The capture intent appears only after looper work, so it is awaited before being taken.
		waitFor(() -> shadowOf(mActivity).peekNextStartedActivityForResult() != null);
		Intent capture = shadowOf(mActivity).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
		Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		// The test acts as the camera app: the picture goes to the path of the EXTRA_OUTPUT URI.
		writePicture(new File(output.getPath()), blankPicture(160, 90));
		// The result intent is empty; the picture is found only through the output path written
		// above.
		shadowOf(mActivity).receiveResult(capture, Activity.RESULT_OK, new Intent());
		waitFor(() -> viewer.getImage() != null && viewer.getImage().getWidth() == 160);

		// A file that is no picture shows the loading error and keeps the picture shown.
		File bad = new File(DeviceUtils.getExternalStorageDirectory(), "bad.png");
		try (FileOutputStream out = new FileOutputStream(bad)) {
			out.write("not a picture".getBytes());
		}
		// Called directly, bypassing the browser dialog.
		mActivity.onFileSelected(bad.getAbsolutePath());
		AlertDialog error = waitForDialog();
		assertEquals(mActivity.getString(R.string.err_loading_file), shadowOf(error).getTitle().toString());
		// Still 160 wide: the failed load left the captured picture in the viewer.
		assertEquals(160, viewer.getImage().getWidth());
	}

	@Test
	public void recognizesMicrOverTheWholePicture() throws Exception {
		init();
		mActivity.findViewById(R.id.btn_recognize_micr).performClick();
		// Clicked before any picture is loaded.
		assertEquals(mActivity.getString(R.string.err_no_image_loaded), shadowOf(waitForDialog()).getMessage().toString());

		// Fields the line lacks show N/A (the EPC too, which the extractor leaves as '\0').
		load(cheque(900, 400, T + "123456789" + T + "12345678" + U + "1234", 60, 300, 3));
		mActivity.findViewById(R.id.btn_recognize_micr).performClick();
		AlertDialog results = waitForDialog();
		assertEquals(mActivity.getString(R.string.micr_result), shadowOf(results).getTitle().toString());
		assertEquals("a123456789a12345678c1234 ", text(results, R.id.txtview_micr_line_results));
		assertEquals("123456789", text(results, R.id.txtview_routing));
		assertEquals("12345678", text(results, R.id.txtview_account));
		assertEquals("1234", text(results, R.id.txtview_check_number));
		assertEquals("N/A", text(results, R.id.txtview_amount));
		assertEquals("N/A", text(results, R.id.txtview_auxiliary_on_us));
		assertEquals("N/A", text(results, R.id.txtview_epc));
		results.dismiss();

		// An empty line drawn at scale 1 leaves a page with no MICR on it.
		load(cheque(900, 400, "", 0, 0, 1));
		mActivity.findViewById(R.id.btn_recognize_micr).performClick();
		assertEquals(mActivity.getString(R.string.err_no_micr), shadowOf(waitForDialog()).getMessage().toString());

		// Over one megapixel: downscaled first, still read.
		load(cheque(2000, 800, T + "987654321" + T + "55512" + U + "77", 100, 600, 6));
		mActivity.findViewById(R.id.btn_recognize_micr).performClick();
		assertEquals("987654321", text(waitForDialog(), R.id.txtview_routing));
	}

	@Test
	public void rubberBandAreaReadsWhatItCovers() throws Exception {
		init();
		load(cheque(900, 400, T + "123456789" + T + "12345678" + U + "1234", 60, 300, 3));
		// After this click, the next drag on the viewer picks the area to read.
		mActivity.findViewById(R.id.btn_recognize_zone).performClick();
		RasterImageViewer viewer = mActivity.findViewById(R.id.imageviewer);

		// The picture as the viewer shows it: fitted and centred.
		double s = Math.min(viewer.getWidth() / 900.0, viewer.getHeight() / 400.0);
		double left = (viewer.getWidth() - 900 * s) / 2, top = (viewer.getHeight() - 400 * s) / 2;

		// Dragged up-left over the MICR line (image y 290..340): it is read.
		drag(viewer, left + 860 * s, top + 340 * s, left + 40 * s, top + 290 * s);
		assertEquals("12345678", text(waitForDialog(), R.id.txtview_account));
		ShadowDialog.getLatestDialog().dismiss();

		// Above the picture: nothing of the image is covered.
		assertTrue(top > 10);
		drag(viewer, 5, 1, viewer.getWidth() - 5, top - 2);
		assertEquals(mActivity.getString(R.string.err_no_micr), shadowOf(waitForDialog()).getMessage().toString());
	}

	@Test
	public void settingsChangeWhatIsAcceptedAndShowAbout() throws Exception {
		init();
		OcrSettingManager settings = engine().getSettingManager();
		// 16 characters: accepted by the relaxed picture mode, not by the strict one (18 or more).
		load(cheque(900, 400, T + "123456789" + T + "1234" + U, 60, 300, 3));
		mActivity.findViewById(R.id.btn_recognize_micr).performClick();
		assertEquals("1234", text(waitForDialog(), R.id.txtview_account));
		ShadowDialog.getLatestDialog().dismiss();

		// The view argument is not needed, so null is passed.
		mActivity.onSettings(null);
		AlertDialog dlg = waitForDialog();
		Spinner video = dlg.findViewById(R.id.spnr_video_micr_extraction_mode);
		Spinner picture = dlg.findViewById(R.id.spnr_picture_micr_extraction_mode);
		assertEquals("Strict", video.getSelectedItem());
		assertEquals("Relaxed", picture.getSelectedItem());
		// Position 0 makes the picture mode strict; the engine settings change as soon as the item
		// is chosen, before OK is pressed.
		picture.setSelection(0);
		idle();
		assertTrue(settings.getBooleanValue("Recognition.CharacterFilter.PostprocessMICR"));
		assertTrue(settings.getBooleanValue("Recognition.Fonts.RecognizeFontAttributes"));
		dlg.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();

		mActivity.findViewById(R.id.btn_recognize_micr).performClick();
		// The same 16-character line that was read above is now refused under the strict picture
		// mode.
		assertEquals(mActivity.getString(R.string.err_no_micr), shadowOf(waitForDialog()).getMessage().toString());
		ShadowDialog.getLatestDialog().dismiss();

		mActivity.onSettings(null);
		// The negative button of the settings dialog opens the about dialog.
		waitForDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		AlertDialog about = waitForDialog();
		assertEquals("MICR Demo", shadowOf(about).getTitle().toString());
		assertTrue(shadowOf(about).getMessage().toString().contains("3.4.0"));
	}

	@Test
	public void pauseClosesTheCameraResumeReopensItAndFinishingDisposesTheEngine() {
		init();
		CameraView camera = mActivity.findViewById(R.id.cameraView);
		// After init the camera is closed; pause then resume opens it, and the picture recognise
		// button is disabled while it is open.
		mController.pause().resume();
		assertTrue(camera.isCameraOpened());
		assertFalse(mActivity.findViewById(R.id.btn_recognize_micr).isEnabled());

		// Pausing closes the camera and enables the button again.
		mController.pause();
		assertFalse(camera.isCameraOpened());
		assertTrue(mActivity.findViewById(R.id.btn_recognize_micr).isEnabled());
		mController.resume();
		assertTrue(camera.isCameraOpened());

		OcrEngine engine = engine();
		// Back starts finishing; the pause that follows then closes the camera, disposes the
		// engine and clears the field.
		mActivity.onBackPressed();
		mController.pause();
		assertTrue(mActivity.isFinishing());
		assertFalse(camera.isCameraOpened());
		assertNull(ReflectionHelpers.getField(mActivity, "mOcrEngine"));
		assertFalse(engine.isStarted());
	}

	@Test
	public void liveCaptureReadsAFrameWithinTheOverlay() throws Exception {
		init();
		CameraView camera = mActivity.findViewById(R.id.cameraView);
		View live = mActivity.findViewById(R.id.btn_image_live_capture);
		// The button toggles: the first click opens the camera, the second closes it, the third
		// opens it again.
		live.performClick();
		assertTrue(camera.isCameraOpened());
		assertEquals(View.VISIBLE, camera.getVisibility());
		assertFalse(mActivity.findViewById(R.id.btn_recognize_zone).isEnabled());
		// The video mode (strict) sets the engine's MICR settings while the camera is open.
		assertTrue(engine().getSettingManager().getBooleanValue("Recognition.CharacterFilter.PostprocessMICR"));
		live.performClick();
		assertFalse(camera.isCameraOpened());
		assertTrue(mActivity.findViewById(R.id.btn_recognize_zone).isEnabled());
		live.performClick();
		idle();

		// The device hands over its buffer turned a quarter against the upright view: the app turns
		// it back by the buffer rotation and reads within the overlay's band (the middle third).
		// Another MICR line lies below the band.
		java.awt.image.BufferedImage upright = cheque(960, 1280, U + "001234" + U + "5" + T + "123456789" + T + "12345678" + U + "1234" + A + "0000012500" + A, 100, 620, 2);
		// This line at y 1100 lies below the middle third.
		java.awt.image.BufferedImage decoy = cheque(960, 1280, T + "111111111" + T + "22222222" + U + "3333", 100, 1100, 2);
		// Copies the decoy's rows 1000 to 1279 (280 rows, 960 wide) over the upright page, adding
		// the second line and keeping the first.
		upright.setRGB(0, 1000, 960, 280, decoy.getRGB(0, 1000, 960, 280, null, 0, 960), 0, 960);
		CameraView.Callback callback = ReflectionHelpers.getField(mActivity, "mCallback");
		// The buffer is 1280 wide and 960 high, the upright page's size swapped, with a rotation
		// of 90.
		callback.onPreviewFrame(camera, new LeadSize(1280, 960), nv21TurnedBack(upright), 90);
		assertEquals(View.VISIBLE, mActivity.findViewById(R.id.overlayView).getVisibility());
		// The frame has set a non-empty read area.
		assertFalse(((LeadRect)ReflectionHelpers.getField(mActivity, "mMicrReadAreaBounds")).isEmpty());

		AlertDialog results = waitForDialog();
		assertEquals("123456789", text(results, R.id.txtview_routing));
		assertEquals("12345678", text(results, R.id.txtview_account));
		assertEquals("1234", text(results, R.id.txtview_check_number));
		assertEquals("0000012500", text(results, R.id.txtview_amount));
		assertEquals("001234", text(results, R.id.txtview_auxiliary_on_us));
		assertEquals("5", text(results, R.id.txtview_epc));
		// The camera stays closed while the results show and opens again once they are dismissed.
		assertFalse(camera.isCameraOpened());
		results.dismiss();
		idle();
		assertTrue(camera.isCameraOpened());
	}

	// ---------------------------------------------------------------------------------------
	// Helpers

	private static final String T = "\u2446", A = "\u2447", U = "\u2448";

	private OcrEngine engine() {
		// Read fresh on each call, since the field becomes null once the activity finishes.
		return ReflectionHelpers.getField(mActivity, "mOcrEngine");
	}

	/** A white picture with a MICR line drawn with the engine's E-13B set. */
	private static java.awt.image.BufferedImage cheque(int width, int height, String line, int x, int y, int scale) throws Exception {
		Bitmap page = TestPages.page(width, height, 200);
		TestPages.micr(page, x, y, line, scale);
		java.awt.image.BufferedImage picture = new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB);
		// Copies the page's ARGB ints row by row, with the picture width as the scan width.
		picture.setRGB(0, 0, width, height, page.pixels, 0, width);
		return picture;
	}

	/** Loads the picture through the file browser's path, as a chosen file. */
	private void load(java.awt.image.BufferedImage picture) throws Exception {
		RasterImageViewer viewer = mActivity.findViewById(R.id.imageviewer);
		RasterImage before = viewer.getImage();
		// Each call writes a new temporary file.
		File file = writePicture(File.createTempFile("picture", ".png"), picture);
		mActivity.onFileSelected(file.getAbsolutePath());
		// Compared by identity, so even a picture of the same size as the previous one counts once
		// the viewer holds a new image object.
		waitFor(() -> viewer.getImage() != before && viewer.getImage() != null);
	}

	/** The upright picture as an NV21 camera buffer turned a quarter counter-clockwise. */
	private static YUVImage nv21TurnedBack(java.awt.image.BufferedImage upright) {
		// Width and height swap: an upright 960 × 1280 page gives a 1280 × 960 buffer.
		int w = upright.getHeight(), h = upright.getWidth();
		// NV21 holds a w × h luma plane plus half as many chroma bytes; filling with 128 sets the
		// chroma to neutral, and only the luma is written below.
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
		// Down, a move to the midpoint, and up, at t, t + 10 and t + 20 ms.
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
		// ImageIO.write returns false when no PNG writer is found, so the assertion catches a
		// picture that was never written.
		assertTrue(javax.imageio.ImageIO.write(picture, "png", file));
		return file;
	}

	/**
	 * Depth-first; it returns the first ListView met, or null when there is none.
	 */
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
			// Items are compared with the name by equals, so the list must hold the entry names as
			// strings.
			if (name.equals(list.getItemAtPosition(i))) {
				// No item view is passed; the position doubles as the id.
				list.performItemClick(null, i, i);
				idle();
				return;
			}
		}
		throw new AssertionError(name + " not listed");
	}

	private static void idle() {
		// Runs the tasks that are due on the main looper now.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper until done holds; background tasks post their results to it. */
	private static void waitFor(BooleanSupplier done) {
		// The 60-second limit makes a stuck wait fail instead of hanging; the 5 ms sleep lets
		// other threads progress between idles.
		long end = System.currentTimeMillis() + 60000;
		while (!done.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			idle();
			SystemClock.sleep(5);
		}
	}

	/** The latest dialog shown after the kernel-expired one, once no progress dialog is showing. */
	private static AlertDialog waitForDialog() {
		waitFor(() -> {
			Dialog d = ShadowDialog.getLatestDialog();
			// ProgressDialog extends AlertDialog, so it is excluded by its own check; the wait
			// passes over progress dialogs.
			return d != sExpired && d instanceof AlertDialog && d.isShowing() && !(d instanceof ProgressDialog);
		});
		// Read again, since the lambda cannot hand the dialog out.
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
		// Hidden views are skipped along with all their children.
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
