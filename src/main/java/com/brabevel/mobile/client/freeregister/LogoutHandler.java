package com.brabevel.mobile.client.freeregister;

import android.os.Handler;
import android.os.Message;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.dialog.PreferenceUtil;
import com.brabevel.mobile.core.widget.YYToast;

/**
 * The logout answer: clears the stored free-registration account and closes the screen, or tells
 * that the server was not reached.
 */
class LogoutHandler extends Handler {
    final FreeLogoutActivity activity;

    LogoutHandler(FreeLogoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        activity.loadingGone();
        if (msg.obj == null) {
            YYToast.showNormalShortToast(R.string.free_logout_fail_prompt);
            return;
        }
        for (String key : new String[]{"free_register_token", "free_register_name", "free_register_idcard", "free_register_phone"}) {
            PreferenceUtil.putPreference(activity.context, key, "");
        }
        activity.finish();
    }
}
