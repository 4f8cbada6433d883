package belvira.demos;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * An indeterminate progress dialog that the user cannot cancel; the caller closes it when its
 * work ends.
 */
public class Progress
{
	public static ProgressDialog show(Context context, String title, String message)
	{
		return ProgressDialog.show(context, title, message, true, false);
	}

	public static void close(ProgressDialog dialog)
	{
		if (dialog != null && dialog.isShowing())
			dialog.dismiss();
	}
}
