/*
 * Starts a version check whose result goes to UpgradeCallback.
 */
package com.brabevel.mobile.client.upgrade;

import android.content.Context;

import com.brabevel.mobile.client.http.CommonDynamicHttpBaseParameter;
import com.brabevel.mobile.client.upgrade.request.UpgradeRequest;

public class UpgradeManager {

    private static String TAG = "UpgradeManager";

    public static void checkUpgrade(Context context) {
        // With no listener, results reach only the upgrade broadcast and the stored preferences.
        checkUpgrade(context, null);
    }

    /**
     * 检查版本请求
     *
     * @param context  调用的Context
     * @param listener 回调事件
     */
    public static void checkUpgrade(Context context, UpgradeListener listener) {
        // 检查手机的版本号是否都是最新的
        UpgradeRequest upgradeRequest = new UpgradeRequest(context, new UpgradeCallback(context, listener));
        // The parameters carry the token and are copied before the request runs.
        upgradeRequest.executeCached(new CommonDynamicHttpBaseParameter().putToken().copy(), false);
    }

}
