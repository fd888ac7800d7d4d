/*
 * Re-encodes an image file as JPEG at quality 80 into the pictures directory, named by the current
 * time in milliseconds.
 */
package com.brabevel.mobile.core.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.brabevel.mobile.core.storage.StoragePaths;

import java.io.FileOutputStream;

public class BitmapUtils {

    /**
     * 把path处的图片压缩保存为图片目录下的"key.jpg"
     *
     * @return 新文件的key, 失败时为null
     */
    public static String saveBitmapFromPath(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return null;
        }
        // Two saves within the same millisecond get the same key, and the later file overwrites
        // the earlier one.
        String key = String.valueOf(System.currentTimeMillis());
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(StoragePaths.getPictureDir() + key + ".jpg");
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            return key;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // Both run in finally, so the stream is closed and the decoded bitmap freed on success
            // and failure alike.
            IoUtils.closeQuietly(out);
            bitmap.recycle();
        }
    }
}
