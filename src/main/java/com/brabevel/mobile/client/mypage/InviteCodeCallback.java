/*
 * Receives the user's invite code for RecommendActivity. On a zero result code, the response data
 * is cast to UserIntiveCodeBean, stored, and the view is refreshed through updateView. A non-zero
 * code toasts the server's error message, and a missing response toasts the generic load-failure
 * prompt.
 */
package com.brabevel.mobile.client.mypage;

import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.mypage.bean.UserIntiveCodeBean;
import com.brabevel.mobile.core.widget.YYToast;
import com.brabevel.mobile.http.bean.CommonResponse;

/**
 * 拉取邀请码的callback
 */
class InviteCodeCallback implements ResultCallback {

    final RecommendActivity activity;

    InviteCodeCallback(RecommendActivity activity) {

        this.activity = activity;
    }

    @Override
    public void callback(int actId, String url, String actTag, Object obj) {

        // Hidden first so the loading indicator closes on every outcome.
        activity.loadingGone();

        if (obj != null && obj instanceof CommonResponse) {

            CommonResponse response = (CommonResponse) obj;

            if (actId == 0) {
                activity.inviteCodeBean = (UserIntiveCodeBean) response
                        .getData();

                activity.updateView();
            }
            else {
                YYToast.showNormalShortToast(response.getErrorMessage());
            }
        }
        else {
            // 无法获取数据，请稍后再试。
            YYToast.showNormalShortToast(R.string.public_info_get_data_fail_toast_prompt);
        }
    }
}
