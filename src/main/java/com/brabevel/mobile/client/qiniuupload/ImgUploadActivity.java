/*
 * Lets the user preview an image passed by path and upload it as their avatar. onCreate reads the
 * path from the intent, binds the views and runs FileKeyTask, which swaps filePath for a saved
 * copy and sets uploadFileKey. Confirm calls startUpload, which first fetches a token through
 * UploadTokenRequest and UploadTokenCallback. That callback calls startUpload again, which then
 * calls uploadImage. ImageUploadCompletion then calls submitAvatar, and AvatarUpdateCallback
 * finishes the screen. The helper classes communicate through the package-private fields filePath,
 * uploadToken and uploadFileKey.
 */
package com.brabevel.mobile.client.qiniuupload;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qiniu.android.storage.UploadManager;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.YYBackActivity;
import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.client.http.CommonDynamicHttpBaseParameter;
import com.brabevel.mobile.client.http.RequestParams;
import com.brabevel.mobile.client.mypage.http.LoginRequest;
import com.brabevel.mobile.client.widget.ZoomImageView;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.core.util.FileUtils;
import com.brabevel.mobile.core.util.NetworkMonitor;
import com.brabevel.mobile.core.util.StringUtils;
import com.brabevel.mobile.core.widget.YYToast;

import java.util.HashMap;

public class ImgUploadActivity extends YYBackActivity implements View.OnClickListener {
    /**
     * Decoded only for preview and recycled in onDestroy.
     */
    private Bitmap bitmap;
    private ImageView backView;
    private TextView cancelView;
    private TextView confirmView;
    private Context appContext;
    private final String logTag;
    /**
     * Holds the intent's path at first, then the path of the copy once FileKeyTask completes.
     */
    String filePath;
    /**
     * Set by UploadTokenCallback. Once set, a second confirm on the same screen skips the token
     * request.
     */
    String uploadToken;
    /**
     * Used both as the Qiniu object key and as the argument of the avatar update request.
     */
    String uploadFileKey;
    private ZoomImageView zoomImageView;

    public ImgUploadActivity() {
        super();
        this.logTag = "ImgUploadActivityYYK";
    }

    /**
     * Must run after setContentView because it looks up views from that layout; all three views
     * share this activity as their click listener.
     */
    private void ensureLoadingDialog() {
        ImageView backImage = (ImageView) this.findViewById(R.id.id_img_upload_back_view);
        this.backView = backImage;
        backImage.setOnClickListener(this);
        this.zoomImageView = (ZoomImageView) this.findViewById(R.id.id_img_upload_zoom_img);
        TextView textView = (TextView) this.findViewById(R.id.id_img_upload_confirm_tv);
        this.confirmView = textView;
        textView.setOnClickListener(this);
        textView = (TextView) this.findViewById(R.id.id_img_upload_cancel_tv);
        this.cancelView = textView;
        textView.setOnClickListener(this);
    }

    private void readFilePath(Intent intent) {
        HashMap params;
        if(intent == null) {
            return;
        }

        // The path comes from a HashMap extra under "imgUploadFileNameKey". If the intent or the
        // map is missing, filePath stays null and FileKeyTask receives null.
        params = (HashMap)intent.getSerializableExtra(AppConstants.intentParamsMapKey);
        if(params == null) {
            return;
        }

        this.filePath = ((String)params.get("imgUploadFileNameKey"));
        Logger.debug("ImgUploadActivityYYK", "img filePath:" + this.filePath);
    }

    final void showPreview() {
        if(StringUtils.isBlankOrNull(this.filePath)) {
            return;
        }

        // decodeFile returns null for an unreadable file, and the view then shows no image.
        this.bitmap = BitmapFactory.decodeFile(this.filePath);
        this.zoomImageView.setImageBitmap(this.bitmap);
        Logger.debug("testphone", "mBitmap----" + this.bitmap + ",mFilePath----" + this.filePath);
    }

    private void requestUploadToken() {
        if(!NetworkMonitor.isNetworkAvailable()) {
            // Loading was shown by startUpload, so it is hidden here before returning.
            this.loadingGone();
            YYToast.showNormalShortToast(R.string.public_info_no_net_prompt);
            return;
        }

        Logger.debug("ImgUploadActivityYYK", "begin get token successs" + System.currentTimeMillis());
        new UploadTokenRequest(this.appContext, new UploadTokenCallback(this)).execute(new CommonDynamicHttpBaseParameter(RequestParams.captchaParams()).copy());
    }

    private void uploadImage() {
        if(!StringUtils.isBlankOrNull(this.filePath)) {
            UploadManager uploadManager = new UploadManager();
            Logger.debug("ImgUploadActivityYYK", "begin uploadImg " + System.currentTimeMillis());
            // The token is masked as "***" in the log, or logged as empty when blank.
            Logger.debug("testphone", "mFilePath----" + this.filePath + ",mFileKey----,mUploadToken----" + (StringUtils.isBlankOrNull(this.uploadToken) ? "" : "***"));
            // Completion goes to ImageUploadCompletion; the final null means no upload options are
            // passed.
            uploadManager.put(this.filePath, this.uploadFileKey, this.uploadToken, new ImageUploadCompletion(this), null);
            return;
        }

        this.loadingGone();
        YYToast.showNormalShortToast(R.string.order_detail_upload_regiest_form_fail);
    }

    final void submitAvatar() {
        if(!NetworkMonitor.isNetworkAvailable()) {
            YYToast.showNormalShortToast(R.string.public_info_no_net_normal_prompt);
            return;
        }

        this.loadingShow();
        // Sends uploadFileKey, not a URL; AvatarUpdateCallback reads the resulting avatar URL from
        // the reply.
        new LoginRequest(this.appContext, new AvatarUpdateCallback(this)).execute(new CommonDynamicHttpBaseParameter(RequestParams.imageParams(this.uploadFileKey)).copy());
    }

    final void startUpload() {
        Logger.debug("testphone", "mFilePath----" + this.filePath + ",mUploadToken----" + (StringUtils.isBlankOrNull(this.uploadToken) ? "" : "***"));
        if(StringUtils.isBlankOrNull(this.filePath)) {
            return;
        }

        // Loading is shown before either branch, so each later failure path calls loadingGone
        // itself.
        this.loadingShow();
        // A blank token leads to a fetch, and UploadTokenCallback calls this method again with the
        // token set.
        if(StringUtils.isBlankOrNull(this.uploadToken)) {
            this.requestUploadToken();
            return;
        }

        this.uploadImage();
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.id_img_upload_cancel_tv: {
                // Cancel deletes the current filePath (the saved copy once FileKeyTask has run)
                // and then falls through to the back handling.
                FileUtils.deleteQuietly(this.filePath);
            }
            case R.id.id_img_upload_back_view: {
                this.onBackPressed();
                break;
            }
            case R.id.id_img_upload_confirm_tv: {
                this.startUpload();
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_img_upload);
        this.appContext = ((Context)this);
        this.readFilePath(this.getIntent());
        this.ensureLoadingDialog();
        // false keeps the original file. The task also replaces filePath, so the preview and
        // upload use the copy.
        new FileKeyTask(this, this.filePath, false).execute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(this.bitmap != null) {
            this.bitmap.recycle();
            this.bitmap = null;
        }
    }
}
