/*
 * Serves a list of image files as a content provider under the authority media. register keeps the
 * list in a static field and installs the provider; query builds a new cursor from that list on
 * every call, so register must run before anything queries.
 */
package com.weltavel.huanxinji;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import org.robolectric.Robolectric;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/** Stands in for the device's media store in tests: lists the given image files as rows 1..n (_id, _data). */
public class TestMedia extends ContentProvider {
	/**
	 * Static, so the provider instance Robolectric creates sees the list that register set.
	 */
	private static List<File> files;

	public static void register(File... images) {
		files = Arrays.asList(images);
		Robolectric.setupContentProvider(TestMedia.class, "media");
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
		// Projection, selection and sort are ignored. A URI ending in media returns every file,
		// and one ending in n returns only the n-th file, e.g. .../media/2 gives the second file
		// with _id 2. Any other ending gives an empty cursor.
		MatrixCursor c = new MatrixCursor(new String[] { "_data", "_id" });
		for (int i = 0; i < files.size(); i++)
			if (uri.getLastPathSegment().equals("media") || uri.getLastPathSegment().equals(String.valueOf(i + 1)))
				c.addRow(new Object[] { files.get(i).getPath(), i + 1 });
		return c;
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] args) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] args) {
		return 0;
	}
}
