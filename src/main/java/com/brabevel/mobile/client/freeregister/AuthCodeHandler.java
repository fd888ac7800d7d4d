/*
 * Turns the answer to an SMS code request into a toast for whichever YYBackActivity created it. A
 * null answer counts as a send failure; an answer flagged with an error shows the server's
 * message.
 */
package com.brabevel.mobile.client.freeregister;

import android.os.Handler;
import android.os.Message;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.YYBackActivity;
import com.brabevel.mobile.client.freeregister.bean.BaseResultBean;
import com.brabevel.mobile.core.widget.YYToast;

/**
 * The answer to an SMS code request (sign-up and order submit): tells whether the code was sent.
 */
class AuthCodeHandler extends Handler {
    /**
     * Held so the spinner can be hidden on the screen that started the request.
     */
    final YYBackActivity activity;

    AuthCodeHandler(YYBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Hidden first, so the spinner clears on every outcome, failure included.
        activity.loadingGone();
        BaseResultBean bean = (BaseResultBean) msg.obj;
        if (bean == null) {
            YYToast.showNormalShortToast(R.string.regiest_msg_send_fail_prompt);
        } else if (bean.isHasError()) {
            // The server's own text is shown, not a fixed string.
            YYToast.showNormalShortToast(bean.getMsg());
        } else {
            YYToast.showNormalShortToast(R.string.regiest_msg_send_success_prompt);
        }
    }
}
