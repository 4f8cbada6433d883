package belvira.demos;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import belvira.codecs.RasterCodecs;

public class Utils
{
	/** The assets folder that holds the OCR engine's runtime files. */
	private static final String OCR_RUNTIME_ASSETS = "OCRRuntime";

	public static String getSharedLibsPath(Context context)
	{
		return context.getApplicationInfo().nativeLibraryDir;
	}

	/**
	 * Copies the files of the OCR runtime folder of the assets, a flat folder, into directory. A file
	 * already there with the same size is kept. False when the folder can't be made or a copy fails.
	 */
	public static boolean copyOcrRuntimeFiles(Context context, String directory)
	{
		try {
			copyAssets(context.getAssets(), OCR_RUNTIME_ASSETS, new File(directory));
			return true;
		}
		catch (IOException e) {
			return false;
		}
	}

	private static void copyAssets(AssetManager assets, String path, File target) throws IOException
	{
		if (!target.isDirectory() && !target.mkdirs())
			throw new IOException("Cannot create " + target);

		String[] names = assets.list(path);
		if (names == null)
			return;

		for (String name : names) {
			String assetPath = path + "/" + name;
			InputStream in = assets.open(assetPath);
			try {
				File file = new File(target, name);
				if (file.isFile() && file.length() == in.available())
					continue;

				OutputStream out = new FileOutputStream(file);
				try {
					byte[] buffer = new byte[8192];
					int read;
					while ((read = in.read(buffer)) != -1)
						out.write(buffer, 0, read);
				}
				finally {
					out.close();
				}
			}
			finally {
				in.close();
			}
		}
	}

	/** Pictures load as they are, with the screen resolution where the file gives none. */
	public static void setDefaultCodecsOptions(RasterCodecs codecs)
	{
		codecs.getOptions().getLoad().setAutoFixImageResolution(true);
	}

	/**
	 * The file behind a picture chosen in the gallery: the path of a file Uri, or the DATA column of
	 * a content Uri. Null when neither gives one.
	 */
	public static String getGalleryPathName(ContentResolver resolver, Uri uri)
	{
		if (uri == null)
			return null;

		if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()))
			return uri.getPath();

		String[] projection = { MediaStore.Images.Media.DATA };
		Cursor cursor = resolver.query(uri, projection, null, null, null);
		if (cursor == null)
			return null;

		try {
			int column = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
			if (column < 0 || !cursor.moveToFirst())
				return null;
			return cursor.getString(column);
		}
		finally {
			cursor.close();
		}
	}

	public static String getCapturedImagePathName(Uri uri)
	{
		return (uri != null) ? uri.getPath() : null;
	}
}
