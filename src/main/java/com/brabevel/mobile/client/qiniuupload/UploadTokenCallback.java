/*
 * Receives the upload token reply. On success it stores the token on ImgUploadActivity and
 * restarts startUpload, which now goes on to the Qiniu upload.
 */
package com.brabevel.mobile.client.qiniuupload;

import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.qiniuupload.bean.UploadToken;
import com.brabevel.mobile.core.widget.YYToast;
import com.brabevel.mobile.http.bean.CommonResponse;

class UploadTokenCallback implements ResultCallback {
    final ImgUploadActivity activity;

    UploadTokenCallback(ImgUploadActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void callback(int status, String code, String message, Object result) {
        // A failed status, missing result or other result type hides loading and shows a failure
        // toast.
        if(status != 0 || result == null || !(result instanceof CommonResponse)) {
            this.activity.loadingGone();
            YYToast.showNormalShortToast(R.string.my_page_upload_img_fail_prompt);
            return;
        }

        CommonResponse response = (CommonResponse)result;
        // With null data the callback returns without further action.
        if(response.getData() != null) {
            this.activity.uploadToken = (((UploadToken)response.getData()).getToken());
            this.activity.startUpload();
        }
    }
}
