/*
 * Resolves a picked image Uri to a file path: "file" Uris return their path directly, and other
 * Uris are queried for the MediaStore DATA column.
 */
package com.brabevel.mobile.client.dialog;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * 由相册返回的Uri取得图片文件路径
 */
public class UriUtil {

	public static String getPathFromUri(Context context, Uri uri) {
		if (uri == null) {
			return null;
		}
		if ("file".equals(uri.getScheme())) {
			return uri.getPath();
		}
		String path = null;
		Cursor cursor = context.getContentResolver().query(uri,
				new String[] { MediaStore.Images.Media.DATA }, null, null, null);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				path = cursor.getString(0);
			}
			cursor.close();
		}
		// Null when the query yields no cursor or no rows.
		return path;
	}
}
