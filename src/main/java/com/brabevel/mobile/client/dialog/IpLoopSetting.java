/*
 * Reads an integer from the system settings table and returns true when it equals 1, which is also
 * the default when the setting is absent.
 */
package com.brabevel.mobile.client.dialog;

import android.provider.Settings;

import com.brabevel.mobile.core.util.ContextHolder;

public class IpLoopSetting {

	public static boolean isIpLoop() {
        return Settings.System.getInt(ContextHolder.getContext().getContentResolver(), "com_letv_android_client_ip_loop", 1) == 1;
    }
}
