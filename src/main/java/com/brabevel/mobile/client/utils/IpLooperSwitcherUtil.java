/*
 * Reads and writes one integer flag in the system settings table through the content resolver of
 * the ContextHolder context, so both methods see the same stored value.
 */
package com.brabevel.mobile.client.utils;

import android.provider.Settings;

import com.brabevel.mobile.core.util.ContextHolder;

public class IpLooperSwitcherUtil {

	private static final String KEY = "com_letv_android_client_ip_loop";
	private static final int FLAG_ON = 1;
	private static final int FLAG_OFF = 0;

	public static boolean isIpLoopOn() {
		boolean isOn = false;
		// A missing setting defaults to FLAG_ON, so the loop counts as on until setIpLoop(false)
		// stores 0. Any stored value other than 1 reads as off.
		int value = Settings.System.getInt(ContextHolder
				.getContext().getContentResolver(), KEY, FLAG_ON);
		if (value == FLAG_ON) {
			isOn = true;
		} else {
			isOn = false;
		}
		return isOn;
	}

	public static void setIpLoop(boolean ipLoop) {
		Settings.System.putInt(ContextHolder.getContext()
				.getContentResolver(), KEY, ipLoop ? FLAG_ON : FLAG_OFF);
	}

}
