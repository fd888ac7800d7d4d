/*
 * Holds the logged-in user for the whole app as a lazily created singleton and tells registered
 * listeners when that user changes. autoLogin reads the saved phone and password and sends a
 * login; its AutoLoginCallback calls login and then requestUserInfo. LoginCallback then calls
 * login again with the fetched info, so listeners may see status 1 twice. The static getters
 * return null or false while nobody is logged in, and logout drops the user and clears the saved
 * password.
 */
package com.brabevel.mobile.client.mypage.login;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.http.DynamicHttpBaseParameter;
import com.brabevel.mobile.client.mypage.http.GetUserInfoRequest;
import com.brabevel.mobile.client.mypage.http.LoginParameter;
import com.brabevel.mobile.client.mypage.http.UserLoginRequest;
import com.brabevel.mobile.client.mypage.login.bean.LoginBean;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.core.util.ContextHolder;
import com.brabevel.mobile.core.util.NetworkMonitor;
import com.brabevel.mobile.core.util.SharedPrefsUtils;
import com.brabevel.mobile.core.util.StringUtils;
import com.brabevel.mobile.core.widget.YYToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户登录信息model
 */
public class LoginModel {

    /**
     * Created only by getInstance; of the static helpers, only registerUserStateListener creates
     * it, and the rest treat null as logged out.
     */
    private static LoginModel instance;

    private LoginModel() {
    }

    public static LoginModel getInstance() {
        if (instance == null) {
            instance = new LoginModel();
        }
        return instance;
    }

    ///////////////////////////////////////////////////////////////////////////
    // 用户信息
    ///////////////////////////////////////////////////////////////////////////
    private LoginBean user;

    ///////////////////////////////////////////////////////////////////////////
    // 用户状态监听
    ///////////////////////////////////////////////////////////////////////////
    private List<UserStateListener> listeners;

    /**
     * Walks a copy of the list, so a listener that registers or unregisters during its callback
     * cannot disturb the loop. Each listener's exception is swallowed, so the remaining listeners
     * are still called.
     */
    private void notifyUserStateChange(int status) {
        if (instance.listeners != null && instance.listeners.size() > 0) {
            for (UserStateListener listener : new ArrayList<>(instance.listeners)) {
                if (listener != null) {
                    try {
                        listener.onUserStateChange(status);
                    } catch (Exception e) {
                    }
                }
            }
        }
    }

    static String logTag = "LoginModel";
    /**
     * Creates the singleton and the list on first use. Null listeners and ones already present
     * (compared by equals) are ignored, so each is added at most once.
     */
    public static void registerUserStateListener(UserStateListener listener) {
        if (listener != null) {
            if (instance == null) {
                getInstance();
            }
            if (instance.listeners == null) {
                instance.listeners = new ArrayList<>();
            }
            if (!instance.listeners.contains(listener)) {
                Logger.log(logTag, "regiestUserState before size:"+instance.listeners.size());
                instance.listeners.add(listener);
                Logger.log(logTag, "regiestUserState after size:"+instance.listeners.size());
            }
        }
    }
    /**
     * Ignored while no user is stored; a later login brings its own bean and does not pick up this
     * avatar.
     */
    public static void setAvatar(String avatar){
        if(instance != null && instance.user != null ){
            instance.user.setAvatar(avatar);
        }
    }
    /**
     * Does nothing when the listener was never registered or nothing has been created yet.
     */
    public static void unregisterUserStateListener(UserStateListener listener) {
        if (listener != null && instance != null && instance.listeners != null) {
            Logger.log(logTag, "un_regiestUserState before size:"+instance.listeners.size());
            instance.listeners.remove(listener);
            Logger.log(logTag, "un_regiestUserState before size:"+instance.listeners.size());
        }
    }

    // 静态方法，提供外界使用
    public static boolean isLoggedIn() {
        // Requires a nonblank token, not just a stored bean; a user whose token is empty counts as
        // logged out.
        return instance != null && instance.user != null && !StringUtils.isBlankOrNull(instance.user.getToken());
    }

    public static String getToken() {
        return instance != null && instance.user != null ? instance.user.getToken() : null;
    }

    public static String getPhone() {
        return instance != null && instance.user != null ? instance.user.getPhone() : null;
    }

    public static String getUid() {
        return instance != null && instance.user != null ? instance.user.getUid() : null;
    }

    public static String getAvatar(){
        return instance != null && instance.user != null ? instance.user.getAvatar() : null;
    }
    ///////////////////////////////////////////////////////////////////////////
    // job
    ///////////////////////////////////////////////////////////////////////////
    public static void autoLogin() {
        // Without a network the attempt is only logged and skipped; nothing in this method retries
        // it.
        if (NetworkMonitor.isNetworkAvailable()) {
            String phone = SharedPrefsUtils
                    .getString("loginPhone", "");
            String psw = SharedPrefsUtils
                    .getString("loginPsw", "");
            // Both values must be nonblank. Because logout writes an empty loginPsw, this check
            // stops every later auto login until loginPsw holds a value again.
            if (StringUtils.isBlankOrNull(phone) || StringUtils.isBlankOrNull(psw)) {
                Logger.log(logTag, "no enough param no auto login...");
                return;
            }
            Logger.log(logTag, "auto login...");
            UserLoginRequest loginRequest = new UserLoginRequest(
                    ContextHolder.getContext(), new AutoLoginCallback());
            LoginParameter param = new LoginParameter(phone, psw);
            loginRequest.executeCached(param.copy(), false);
        } else {
            Logger.log(logTag, "no net no aout login...");
        }
    }

    /**
     * Package-private so that AutoLoginCallback can chain it after a login. Its reply goes to
     * LoginCallback; with no network the user sees a toast instead.
     */
    static void requestUserInfo() {
        if (NetworkMonitor.isNetworkAvailable()) {
            GetUserInfoRequest request = new GetUserInfoRequest(ContextHolder.getContext(), new LoginCallback());
            DynamicHttpBaseParameter param = new DynamicHttpBaseParameter();
            request.executeCached(param.copy(), false);
        } else {
            YYToast.showNormalShortToast(R.string.public_info_no_net_normal_prompt);
        }
    }

    /**
     * Always writes through the static instance, creating it if needed, and fires status 1 even
     * when the same bean is already stored.
     */
    public void login(LoginBean user) {
        getInstance();
        instance.user = user;
        notifyUserStateChange(1);// 登录
    }

    public LoginBean getLoginBean() {
        return user;
    }

    /**
     * Only the password is cleared; the saved phone stays, and listeners receive status 2.
     */
    public void logout() {
        if (instance != null) {
            instance.user = null;
            SharedPrefsUtils.putString("loginPsw", "");// 密码恢复
            notifyUserStateChange(2);// 登出
        }
    }
}
