/*
 * Registered by RebookClickListener when no user is logged in. On state 1 it opens the
 * registration detail for the adapter's current rebookDoctor and unregisters itself; any other
 * state leaves it registered and waiting.
 */
package com.brabevel.mobile.client.orders.adapter;

import com.brabevel.mobile.client.jump.navigation.JumpHelper;
import com.brabevel.mobile.client.mypage.login.LoginModel;
import com.brabevel.mobile.client.mypage.login.UserStateListener;

/**
 * 登陆状态监听器
 * */
class LoginStateListener implements UserStateListener {
    final RebookClickListener rebookListener;

    LoginStateListener(RebookClickListener rebookListener) {
        this.rebookListener = rebookListener;
    }

    @Override
    public void onUserStateChange(int state) {
        if (1 == state) {
            JumpHelper.jumpToRegistDetail(rebookListener.adapter.context, "MyOrderAdapter", rebookListener.adapter.rebookDoctor);
            LoginModel.unregisterUserStateListener(this);
        }
    }
}
