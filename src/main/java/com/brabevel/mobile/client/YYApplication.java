/*
 * Sets up the application. It keeps a static reference to itself, and only in the process named
 * com.brabevel.mobile.client does it configure HTTP, start Bugtags, auto-login and request base
 * city data. onCreate stores the instance before the process check, so getInstance is set in every
 * process; other processes then return early. init is overridden so that HTTP settings from
 * AppConfig are applied right after the base init.
 */
package com.brabevel.mobile.client;

import android.app.Application;
import android.os.Process;

import com.bugtags.library.Bugtags;
import com.brabevel.mobile.client.basedatas.citydatas.loader.BaseDataLoader;
import com.brabevel.mobile.client.config.AppConfig;
import com.brabevel.mobile.client.mypage.login.LoginModel;
import com.brabevel.mobile.core.activity.BaseActivity;
import com.brabevel.mobile.core.app.LetvCoreApp;
import com.brabevel.mobile.core.utils.DeviceUtils;
import com.brabevel.mobile.core.util.StringUtils;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.http.HttpConfig;

public class YYApplication extends LetvCoreApp
{

    /**
     * Stays null until onCreate runs.
     */
    private static YYApplication instance = null;

    public static Application getInstance() {
        return instance;
    }

    /**
     * 退出程序
     */
    public static void exitApp() {
        BaseActivity.finishAllActivities();
    }

    private void initHttp() {
        Logger.debug("YYApplication", "LetvApplication init()");
        HttpConfig.setConfig(AppConfig.getDynamicDomain(), AppConfig.getStaticDomain(), AppConfig.getReportDomain(), AppConfig.getDynamicLoopingIps(), AppConfig.getStaticLoopingIps(), AppConfig.isNeedIpLooping(), AppConfig.isHttpDebug(), AppConfig.isNeedHttpCache());
    }

    private void initCityData() {
        BaseDataLoader.requestBaseData();
    }

    @Override
    protected void init(String appName)
    {
        super.init(appName);
        initHttp();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        String processName =  DeviceUtils.getProcessName(this, Process.myPid());
        Logger.debug("YYApplication", "processName:" + processName + ",pid:" + Process.myPid());
        // A blank process name is treated the same as a non-main process, so none of the setup
        // below runs.
        if(StringUtils.isBlankOrNull(processName)|| !"com.brabevel.mobile.client".equals(processName))
        {
            return;
        }

        init(AppConfig.getAppName());

        // Release builds turn off debug logging and start Bugtags with no invocation event; other
        // builds keep logging and use the bubble trigger.
        if(AppConfig.isReleaseVersion()){
        	Logger.setDebugEnabled(false);
        	Bugtags.start("YOUR_BUGTAGS_APP_KEY", this, Bugtags.BTGInvocationEventNone);
        }else{
        	Logger.setDebugEnabled(true);
        	Bugtags.start("YOUR_BUGTAGS_APP_KEY", this, Bugtags.BTGInvocationEventBubble);
        }
        // Auto-login runs only when no user is logged in, so an existing session is not replaced.
        if (!LoginModel.isLoggedIn())
        {// 只有当当前未登录的时候才进行自动登录。
            Logger.debug("YYApplication", "applicaton autologin...");
            LoginModel.autoLogin();
        }

        initCityData();
    }
}
