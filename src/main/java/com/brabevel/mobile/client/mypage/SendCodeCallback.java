/*
 * Reports whether the SMS verification code was sent. Success only toasts a confirmation and
 * leaves the countdown running. On failure the countdown is stopped and the server message is
 * shown, or a local failure prompt if that message is blank.
 */
package com.brabevel.mobile.client.mypage;

import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.core.util.StringUtils;
import com.brabevel.mobile.core.widget.YYToast;
import com.brabevel.mobile.http.bean.CommonResponse;

/**
 * 发送短信的Callback
 */
class SendCodeCallback implements ResultCallback {

    final RegiestOrFindPswActivity activity;

    SendCodeCallback(RegiestOrFindPswActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(int actId, String url, String actTag, Object obj) {

        activity.loadingGone();

        if (actId == 0) {

            // 验证码发送成功提示
            YYToast.showNormalShortToast(R.string.regiest_msg_send_success_prompt);

        } else {

            // The countdown is stopped before the message is chosen, whether or not a response
            // came back.
            activity.stopCountdown();

            String msg = null;

            if (obj != null && obj instanceof CommonResponse) {

                msg = ((CommonResponse) obj).getMsg();
            }

            if (!StringUtils.isBlankOrNull(msg)) {

                YYToast.showNormalShortToast(msg);

            } else {

                // 验证码发送失败提示
                YYToast.showNormalShortToast(R.string.regiest_msg_send_fail_prompt);
            }
        }
    }
}
