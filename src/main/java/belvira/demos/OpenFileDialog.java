/*
 * The folder on display is held in mDirectory, and the adapter's entry names are kept in step with
 * it. The constructor builds the list view and the dialog, then lists the start folder. Each click
 * goes to onEntryClick, which either relists through list or closes the dialog and reports the
 * file. list rewrites the entries and the dialog title together, so the title names the folder
 * being shown.
 */
package belvira.demos;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A file browser dialog. It lists a folder, parent entry ("..") first, then the sub-folders (shown
 * with a trailing "/") and the files, each group sorted by name. Choosing a folder lists that folder;
 * choosing a file closes the dialog and hands the file's path to the listener.
 */
public class OpenFileDialog
{
	public interface OnFileSelectedListener
	{
		void onFileSelected(String pathName);
	}

	private static final String PARENT = "..";

	private final OnFileSelectedListener mListener;
	private final ArrayAdapter<String> mAdapter;
	private final AlertDialog mDialog;
	private File mDirectory;

	public OpenFileDialog(Context context, String directory, OnFileSelectedListener listener)
	{
		mListener = listener;
		// The adapter starts on an empty mutable ArrayList, so clear and add can change its
		// contents later.
		mAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());

		ListView list = new ListView(context);
		list.setAdapter(mAdapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, android.view.View view, int position, long id) {
				// The item is the displayed text, so folder names arrive here with their trailing
				// "/".
				onEntryClick(mAdapter.getItem(position));
			}
		});

		mDialog = new AlertDialog.Builder(context)
			.setView(list)
			.setNegativeButton(android.R.string.cancel, null)
			.create();
		// This must follow the dialog's creation, because list sets the dialog title and mDialog
		// would still be null before it.
		list(new File(directory));
	}

	public void show()
	{
		mDialog.show();
	}

	private void onEntryClick(String entry)
	{
		if (PARENT.equals(entry)) {
			// The ".." entry is added only when getParentFile is non-null, so this never lists a
			// null folder.
			list(mDirectory.getParentFile());
			return;
		}

		// Strips the "/" that list added to folder names, so "Pictures/" becomes "Pictures".
		File file = new File(mDirectory, entry.endsWith("/") ? entry.substring(0, entry.length() - 1) : entry);
		if (file.isDirectory()) {
			list(file);
		}
		else {
			mDialog.dismiss();
			if (mListener != null)
				mListener.onFileSelected(file.getAbsolutePath());
		}
	}

	private void list(File directory)
	{
		mDirectory = directory;

		List<String> folders = new ArrayList<String>();
		List<String> files = new ArrayList<String>();
		// listFiles gives null for a folder that can't be read; the dialog then shows just ".."
		// when a parent exists.
		File[] entries = directory.listFiles();
		if (entries != null) {
			for (File entry : entries) {
				if (entry.isHidden())
					continue;
				if (entry.isDirectory())
					folders.add(entry.getName() + "/");
				else
					files.add(entry.getName());
			}
		}
		String[] sortedFolders = folders.toArray(new String[0]);
		String[] sortedFiles = files.toArray(new String[0]);
		// Sorting uses String's natural order, which is case-sensitive: "Zebra" comes before
		// "apple".
		Arrays.sort(sortedFolders);
		Arrays.sort(sortedFiles);

		mAdapter.clear();
		if (directory.getParentFile() != null)
			mAdapter.add(PARENT);
		mAdapter.addAll(sortedFolders);
		mAdapter.addAll(sortedFiles);
		mAdapter.notifyDataSetChanged();
		mDialog.setTitle(directory.getAbsolutePath());
	}
}
