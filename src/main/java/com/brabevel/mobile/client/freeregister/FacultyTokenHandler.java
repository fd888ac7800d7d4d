package com.brabevel.mobile.client.freeregister;

import android.os.Handler;
import android.os.Message;

import com.brabevel.mobile.client.dialog.PreferenceUtil;
import com.brabevel.mobile.client.freeregister.bean.BaseResultBean;
import com.brabevel.mobile.client.jump.navigation.JumpHelper;

/**
 * Answer of validateLogin for the stored token: a valid one goes on to date selection, otherwise
 * the token is dropped and the login screen opens.
 */
class FacultyTokenHandler extends Handler {
    final FacultySearchActivity activity;

    FacultyTokenHandler(FacultySearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        BaseResultBean bean = (BaseResultBean) msg.obj;
        if (bean != null && !bean.isHasError()) {
            JumpHelper.jumpToSelectDate(activity.context, "FacultySearchActivity", activity.hospitalBean, activity.departName);
        } else {
            PreferenceUtil.putPreference(activity.context, "free_register_token", "");
            JumpHelper.jumpToFreeLogin(activity.context, "FacultySearchActivity", activity.hospitalBean, activity.departName);
        }
    }
}
