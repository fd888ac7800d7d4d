/*
 * Handles the server reply to the avatar update that submitAvatar sends after the image reaches
 * Qiniu. On failure it toasts the server's message or a generic failure text. On success it stores
 * the returned avatar URL in LoginModel and closes the upload screen.
 */
package com.brabevel.mobile.client.qiniuupload;

import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.mypage.login.LoginModel;
import com.brabevel.mobile.client.mypage.login.bean.LoginBean;
import com.brabevel.mobile.core.util.StringUtils;
import com.brabevel.mobile.core.widget.YYToast;
import com.brabevel.mobile.http.bean.CommonResponse;

class AvatarUpdateCallback implements ResultCallback {
    final ImgUploadActivity activity;

    AvatarUpdateCallback(ImgUploadActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void callback(int status, String errorCode, String msg, Object result) {
        // The loading indicator is hidden first on every path, including the empty-result path
        // below.
        this.activity.loadingGone();
        if(status != 0) {
            // The passed error code is discarded and the parameter is reused to hold the
            // CommonResponse message, which is only shown when it is not blank.
            errorCode = null;
            if(result != null && result instanceof CommonResponse) {
                errorCode = ((CommonResponse)result).getMsg();
            }

            if(!StringUtils.isBlankOrNull(errorCode)) {
                YYToast.showNormalShortToast(errorCode);
            }
            else {
                YYToast.showNormalShortToast(R.string.img_upload_img_fail_prompt);
            }
        }
        else if(result == null) {
        }
        else {
            if((result instanceof CommonResponse)) {
                // The cast assumes the response data is a LoginBean, and a reply without an avatar
                // URL counts as failure.
                LoginBean loginBean = (LoginBean)((CommonResponse)result).getData();
                if(loginBean == null || StringUtils.isBlankOrNull(loginBean.getAvatarUrl())) {
                    YYToast.showNormalShortToast(R.string.img_upload_img_fail_prompt);
                    return;
                }

                YYToast.showNormalShortToast(R.string.img_upload_img_success_prompt);
                LoginModel.setAvatar(loginBean.getAvatarUrl());
                // The screen is closed only after the new URL has been saved.
                this.activity.finish();
            }
        }
    }
}
