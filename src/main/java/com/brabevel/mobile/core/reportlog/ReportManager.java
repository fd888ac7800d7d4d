/*
 * A singleton default uncaught-exception handler. init stores the sender and installs the handler
 * once, keeping the previous default handler. On a crash it sends the stack trace as a ReportData,
 * then passes the exception on.
 */
package com.brabevel.mobile.core.reportlog;

import android.content.Context;
import android.util.Log;

import com.brabevel.mobile.core.reportlog.collector.ReportData;
import com.brabevel.mobile.core.reportlog.sender.ReportSender;

/**
 * 错误日志上报: 未捕获的异常交给sender, 再交给原来的处理器
 */
public class ReportManager implements Thread.UncaughtExceptionHandler {

    private static final ReportManager sInstance = new ReportManager();

    private ReportSender mSender;
    private Thread.UncaughtExceptionHandler mDefaultHandler;
    private boolean mInstalled;

    public static ReportManager getInstance() {
        return sInstance;
    }

    public void init(Context context, ReportSender sender) {
        mSender = sender;
        // Guarded so a second init only replaces the sender; installing again would save this
        // instance as its own previous handler and loop.
        if (!mInstalled) {
            mInstalled = true;
            mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        mSender.send(new ReportData(Log.getStackTraceString(ex)));
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        } else {
            ex.printStackTrace();
        }
    }
}
