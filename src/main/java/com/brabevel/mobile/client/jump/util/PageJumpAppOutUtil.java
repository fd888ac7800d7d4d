/*
 * Starts the system camera or the photo picker from a fragment, so the result comes back to that
 * fragment's onActivityResult under the given request code.
 */
package com.brabevel.mobile.client.jump.util;

import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.brabevel.mobile.core.storage.StoragePaths;

import java.io.File;

/**
 * 跳转到应用外的页面（相机、相册）
 */
public class PageJumpAppOutUtil {

	/**
	 * 调用系统相机，照片存为图片目录下的 picName.jpg
	 */
	public static void jumpCamera(Fragment fragment, int requestCode, String picName) {
		// The picture name is appended directly to the directory string, so the path relies on
		// that string ending in a separator.
		File file = new File(StoragePaths.getPictureDir() + picName + ".jpg");
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
		fragment.startActivityForResult(intent, requestCode);
	}

	/**
	 * 调用系统相册
	 */
	public static void jumpPhotoAlbum(Fragment fragment, int requestCode) {
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		intent.setType("image/*");
		fragment.startActivityForResult(intent, requestCode);
	}
}
