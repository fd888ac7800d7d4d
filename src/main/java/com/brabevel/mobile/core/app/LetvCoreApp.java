/*
 * An Application base class that stores the application context in ContextHolder on creation.
 * Subclasses call init with an app name to start BaseLibrary, which also receives this app's
 * version name.
 */
package com.brabevel.mobile.core.app;

import android.app.Application;

import com.brabevel.mobile.core.BaseLibrary;
import com.brabevel.mobile.core.util.ContextHolder;
import com.brabevel.mobile.core.utils.DeviceUtils;

/**
 * Application基类, 在主进程里由子类调用init初始化基础库
 */
public class LetvCoreApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ContextHolder.init(this);
    }

    protected void init(String appName) {
        BaseLibrary.init(this, appName, DeviceUtils.getVersionName(this));
    }
}
