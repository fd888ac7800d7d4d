/*
 * Callback for user state changes; LoginModel passes 1 on login and 2 on logout.
 */
package com.brabevel.mobile.client.mypage.login;

/**
 * 用户状态改变监听器
 */
public interface UserStateListener {
    void onUserStateChange(int status);
}
