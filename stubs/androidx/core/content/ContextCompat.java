// Stand-in for androidx.core's ContextCompat (no registry here serves androidx as a jar).
package androidx.core.content;

import android.content.Context;

public class ContextCompat
{
	public static int checkSelfPermission(Context context, String permission)
	{
		if (permission == null)
			throw new IllegalArgumentException("permission is null");
		return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
	}
}
