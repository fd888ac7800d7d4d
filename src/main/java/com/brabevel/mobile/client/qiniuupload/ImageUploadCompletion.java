/*
 * Qiniu completion handler for the image upload. Only HTTP 200 moves on to submitAvatar, which
 * shows loading again and sends the key to the server.
 */
package com.brabevel.mobile.client.qiniuupload;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.core.widget.YYToast;

import org.json.JSONObject;

class ImageUploadCompletion implements UpCompletionHandler {
    final ImgUploadActivity activity;

    ImageUploadCompletion(ImgUploadActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void complete(String key, ResponseInfo info, JSONObject response) {
        // info is dereferenced here, so the SDK must pass a non-null ResponseInfo.
        Logger.debug("ImgUploadActivityYYK", "key:" + key + "/info:" + info.statusCode + "/json:" + response);
        if(info.statusCode == 200) {
            this.activity.submitAvatar();
        }
        else {
            this.activity.loadingGone();
            YYToast.showNormalShortToast(R.string.img_upload_img_fail_prompt);
        }
    }
}
