/*
 * Handles the result of the WeChat authorization request for GetMoneyActivity. The response is
 * stored on the activity. The screen proceeds to loadRules only when the result code is zero and
 * the status equals AppConstants.zeroCode. Every other outcome shows the authorization-failure
 * toast.
 */
package com.brabevel.mobile.client.mypage;

import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.core.widget.YYToast;
import com.brabevel.mobile.http.bean.CommonResponse;

/**
 * 微信授权结果的callback
 */
class AuthCallback implements ResultCallback {

    final GetMoneyActivity activity;

    AuthCallback(GetMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(int actId, String url, String actTag, Object obj) {

        activity.loadingGone();

        if (actId == 0 && obj != null && obj instanceof CommonResponse) {

            // The response is stored before the status check, so the activity keeps the latest
            // response even when authorization failed.
            activity.response = (CommonResponse) obj;

            if (AppConstants.zeroCode.equals(activity.response.getStatus())) {

                // 微信授权成功
                activity.loadRules();

            } else {
                // 失败
                YYToast.showNormalShortToast(R.string.auth_fail);
            }

        } else {
            // 失败
            YYToast.showNormalShortToast(R.string.auth_fail);
        }
    }
}
