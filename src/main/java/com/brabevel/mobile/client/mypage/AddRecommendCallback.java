/*
 * Reports the outcome of an add-recommendation request as a short toast. The server's message is
 * preferred. When it is blank, a local success or failure prompt is picked by the result code. A
 * missing or non-CommonResponse result falls back to the failure prompt.
 */
package com.brabevel.mobile.client.mypage;

import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.core.util.StringUtils;
import com.brabevel.mobile.core.widget.YYToast;
import com.brabevel.mobile.http.bean.CommonResponse;

/**
 * 添加好友推荐的Callback
 */
class AddRecommendCallback implements ResultCallback {

    final RecommendActivity activity;

    AddRecommendCallback(RecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(int actId, String url, String actTag, Object obj) {

        // The loading indicator is hidden before any branch, so it closes on success, failure and
        // a missing response alike.
        activity.loadingGone();

        if (obj != null && obj instanceof CommonResponse) {

            String msg = ((CommonResponse) obj).getMsg();

            if (StringUtils.isBlankOrNull(msg)) {

                if (actId == 0) {

                    // 提交请求成功
                    msg = activity.context.getString(R.string.add_recommend_request_success_prompt);

                } else {

                    // 提交请求失败
                    msg = activity.context.getString(R.string.add_recommend_request_fail_prompt);
                }
            }

            YYToast.showNormalShortToast(msg);

        } else {
            // 提交请求失败
            YYToast.showNormalShortToast(R.string.add_recommend_request_fail_prompt);
        }
    }
}
