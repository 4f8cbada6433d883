package belvira.demos;

import android.content.Context;

import java.io.InputStream;

import belvira.RasterSupport;

/**
 * Licensing for the demos: the licence file shipped as a raw resource and the developer key go to
 * the kernel, which decides whether it runs.
 */
public class Support
{
	public static void setLicense(Context context, int licenseResourceId, String developerKey)
	{
		// A licence that can't be read or is refused leaves the kernel unlicensed; the caller learns
		// that from isKernelExpired.
		try {
			InputStream in = context.getResources().openRawResource(licenseResourceId);
			try {
				RasterSupport.setLicense(in, developerKey);
			}
			finally {
				in.close();
			}
		}
		catch (Exception e) {
			android.util.Log.w("Support", "License not set: " + e.getMessage());
		}
	}

	public static boolean isKernelExpired()
	{
		return RasterSupport.isKernelExpired();
	}
}
