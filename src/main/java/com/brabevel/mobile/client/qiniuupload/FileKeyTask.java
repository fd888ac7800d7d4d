/*
 * Makes a copy of the chosen image in the background and hands its key back to ImgUploadActivity.
 * onPreExecute shows loading. doInBackground runs computeFileKey, which saves the bitmap with
 * BitmapUtils and can delete the source file. The result then goes through onResultReceived to
 * onFileKeyReady. That method writes the key and the copy's path into the activity's shared
 * fields, hides loading and shows the preview, so the later upload uses the copy and not the
 * original.
 */
package com.brabevel.mobile.client.qiniuupload;

import com.brabevel.mobile.callback.BackgroundTask;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.core.storage.StoragePaths;
import com.brabevel.mobile.core.util.BitmapUtils;
import com.brabevel.mobile.core.util.FileUtils;

class FileKeyTask extends BackgroundTask {
    final ImgUploadActivity activity;
    private final String filePath;
    private boolean deleteSource;

    public FileKeyTask(ImgUploadActivity activity, String filePath, boolean deleteSource) {
        super();
        this.deleteSource = false;
        this.activity = activity;
        this.filePath = filePath;
        this.deleteSource = deleteSource;
        Logger.debug("testphone", "filePath----" + this.filePath + "\uff0cisDelOrgImg--" + deleteSource);
    }

    @Override
    protected void onResultReceived(Object result) {
        // The background result must be a String or null, or the cast throws.
        this.onFileKeyReady(((String)result));
    }

    protected void onFileKeyReady(String uploadFileKey) {
        super.onResultReceived(uploadFileKey);
        this.activity.uploadFileKey = uploadFileKey;
        // For example, a key of "abc" becomes "abc.jpg", giving filePath = picture dir +
        // "abc.jpg". The activity keeps the bare key for the upload.
        uploadFileKey = this.activity.uploadFileKey + ".jpg";
        this.activity.filePath = StoragePaths.getPictureDir() + uploadFileKey;
        // The existence check only logs; the preview is attempted whether or not the file exists.
        if(FileUtils.exists(this.activity.filePath)) {
            Logger.debug("testphone", "photo is ok:" + uploadFileKey + ",mFilePath----" + this.activity.filePath);
            Logger.debug("ImgUploadActivityYYK", "photo is ok:" + uploadFileKey);
        }

        this.activity.loadingGone();
        this.activity.showPreview();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        this.activity.loadingShow();
    }

    @Override
    protected Object doInBackground() {
        return this.computeFileKey();
    }

    protected String computeFileKey() {
        String newFileKey = BitmapUtils.saveBitmapFromPath(this.filePath);
        Logger.debug("testphone", "newFileKey----" + newFileKey + "\uff0cfilePath----" + this.filePath + ",isDelOrgImg----" + this.deleteSource);
        Logger.debug("ImgUploadActivityYYK", "doinbackground:" + newFileKey + ",origin path:" + this.filePath);
        // The source is deleted after the save is attempted, whatever key the save returned.
        // ImgUploadActivity passes false, so there the original is kept.
        if(this.deleteSource) {
            FileUtils.deleteQuietly(this.filePath);
        }

        return newFileKey;
    }
}
