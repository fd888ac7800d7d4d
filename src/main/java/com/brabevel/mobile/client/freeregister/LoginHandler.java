/*
 * Handles the login answer for FreeLoginActivity. On success it saves the token and the account's
 * name, ID card and phone under the free_register_* preference keys, which other screens read
 * back, for example the token checked before choosing a date. It then moves on to date selection
 * when a hospital was passed in, and closes the login screen.
 */
package com.brabevel.mobile.client.freeregister;

import android.os.Handler;
import android.os.Message;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.dialog.PreferenceUtil;
import com.brabevel.mobile.client.freeregister.bean.LoginResultBean;
import com.brabevel.mobile.client.jump.navigation.JumpHelper;
import com.brabevel.mobile.core.widget.YYToast;

/**
 * Answer of loginV2: stores the token and the account, then goes on to date selection for the
 * hospital and department this screen was opened with.
 */
class LoginHandler extends Handler {
    final FreeLoginActivity activity;

    LoginHandler(FreeLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Hidden before the branches, so every answer clears the spinner.
        activity.loadingGone();
        LoginResultBean bean = (LoginResultBean) msg.obj;
        if (bean == null) {
            YYToast.showNormalShortToast(R.string.login_fail_prompt);
        } else if (bean.isHasError()) {
            // The server's own message is shown, and the screen stays open for another try.
            YYToast.showNormalShortToast(bean.getMsg());
        } else {
            // Saved before any jump, so the next screen already finds a valid token.
            PreferenceUtil.putPreference(activity.context, "free_register_token", bean.getLoginToken());
            PreferenceUtil.putPreference(activity.context, "free_register_name", bean.getUsername());
            PreferenceUtil.putPreference(activity.context, "free_register_idcard", bean.getSfz());
            PreferenceUtil.putPreference(activity.context, "free_register_phone", bean.getMobile());
            // When login was opened without a hospital, it only closes and no date screen follows.
            if (activity.hospitalBean != null) {
                JumpHelper.jumpToSelectDate(activity.context, activity.className, activity.hospitalBean, activity.facultyName);
            }
            // Closed after the jump, so pressing back from date selection skips the login screen.
            activity.finish();
        }
    }
}
