/*
 * Each public method composes a title and body text for one kind of message and hands them to the
 * private show method, which builds, wires and displays a fresh AlertDialog. No state is kept
 * between calls, so every call produces an independent box.
 */
package belvira.demos;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface.OnDismissListener;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The demos' message boxes. Each one has a single OK button, and the optional dismiss listener runs
 * whichever way the box is closed.
 */
public class Messager
{
	public static void showErrorLoadingLibsMessage(Context context, String message, OnDismissListener listener)
	{
		String text = "The native libraries could not be loaded.";
		// A null or empty detail leaves only the fixed sentence, so the body never ends with a
		// stray line break.
		if (message != null && message.length() > 0)
			text += "\n" + message;
		show(context, "Error loading libraries", text, listener);
	}

	public static void showKernelExpiredMessage(Context context, OnDismissListener listener)
	{
		show(context, "Kernel expired", "The imaging kernel has expired: no valid license is set. The application will close.", listener);
	}

	public static void showError(Context context, String message, String title)
	{
		showError(context, message, title, null);
	}

	public static void showError(Context context, String message, String title, OnDismissListener listener)
	{
		// A missing title gives the plain "Error" title, a missing message an empty body.
		if (title == null || title.length() == 0)
			title = "Error";
		// A null message becomes an empty string, so the box shows its title and OK button with no
		// text body.
		show(context, title, (message != null) ? message : "", listener);
	}

	public static void showAboutDialog(Context context, String title, OnDismissListener listener)
	{
		String text;
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			// Formats the installed package's version name and code, for example "Version 1.2
			// (12)".
			text = "Version " + info.versionName + " (" + info.versionCode + ")";
		}
		catch (PackageManager.NameNotFoundException e) {
			// When the package info can't be found, the body falls back to the bare package name.
			text = context.getPackageName();
		}
		show(context, title, text, listener);
	}

	private static void show(Context context, String title, String message, OnDismissListener listener)
	{
		// The OK button gets a null click handler, so pressing it only closes the box.
		AlertDialog dlg = new AlertDialog.Builder(context)
			.setTitle(title)
			.setMessage(message)
			.setPositiveButton(android.R.string.ok, null)
			.create();
		// With no listener given, nothing runs when the box closes.
		if (listener != null)
			dlg.setOnDismissListener(listener);
		dlg.show();
	}
}
