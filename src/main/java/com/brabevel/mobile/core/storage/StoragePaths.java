/*
 * Builds the app-specific external pictures directory path from ContextHolder's context, which
 * must be initialised first.
 */
package com.brabevel.mobile.core.storage;

import android.os.Environment;

import com.brabevel.mobile.core.util.ContextHolder;

/**
 * 本地文件目录
 */
public class StoragePaths {

    /**
     * 拍照和待上传图片的目录, 以"/"结尾
     */
    public static String getPictureDir() {
        return ContextHolder.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/";
    }
}
