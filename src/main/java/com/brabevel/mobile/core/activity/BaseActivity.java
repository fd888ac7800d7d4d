/*
 * An Activity base class that keeps a static list of live instances, added in onCreate and removed
 * in onDestroy, so finishAllActivities can finish them. Subclasses can also drop saved fragment
 * state by overriding canSaveFragmentsState.
 */
package com.brabevel.mobile.core.activity;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity基类: 记录所有未销毁的Activity, 以便退出程序时全部关闭
 */
public class BaseActivity extends Activity {

    private static final List<Activity> sActivities = new ArrayList<Activity>();

    public static void finishAllActivities() {
        // Iterates over a copy, since finishing can lead to onDestroy removing entries from the
        // list.
        for (Activity activity : new ArrayList<Activity>(sActivities)) {
            activity.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sActivities.add(this);
    }

    @Override
    protected void onDestroy() {
        sActivities.remove(this);
        super.onDestroy();
    }

    /**
     * 返回false时不保存Fragment的状态
     */
    protected boolean canSaveFragmentsState() {
        return true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (!canSaveFragmentsState()) {
            // Removing the platform's fragment state key stops fragments from being recreated out
            // of the saved bundle.
            outState.remove("android:fragments");
        }
    }
}
