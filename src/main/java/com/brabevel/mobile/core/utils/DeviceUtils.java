/*
 * Static helpers that read device and app facts from the Android build constants and system
 * services. Most of them obtain their Context from ContextHolder, so that holder must be set
 * before they are called. Identity lookups differ on failure: getDeviceId returns an empty string
 * or throws, while getDeviceKey returns null. The process and task helpers scan ActivityManager
 * lists and return null or false when nothing matches.
 */
package com.brabevel.mobile.core.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.ServiceManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.brabevel.leui.os.phonebind.IPhoneBind;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.core.util.ContextHolder;
import com.brabevel.mobile.core.util.Md5Utils;
import com.brabevel.mobile.core.util.StringUtils;

import java.util.List;

public class DeviceUtils {
	public static final String LETV_MOBILE_DEVICE_X600 = "X600";
	public static final String LETV_MOBILE_DEVICE_X601 = "X601";
	public static final String LETV_MOBILE_DEVICE_X900 = "X900";
	private static Logger sLogger = new Logger("DeviceUtils");
	public static String getDeviceBrand(){
		return android.os.Build.BRAND;
	}
	public static String getDeviceModel(){
		return android.os.Build.MODEL;
	}
	public static String getTerminalSeries(){
		return android.os.Build.DEVICE;		
	}
	
	/**
	 * True when the model is empty or contains none of the three codes; "X600 Pro" gives false.
	 */
	public static boolean isOtherDevice(){
		String deviceModel = getDeviceModel();
		return StringUtils.equalsNull(deviceModel)||(!deviceModel.contains(LETV_MOBILE_DEVICE_X600)&&
				!deviceModel.contains(LETV_MOBILE_DEVICE_X601)&&!deviceModel.contains(LETV_MOBILE_DEVICE_X900));
	}
	
	public static String getDeviceId() {
		// Stays empty only when no Context is held.
		String deviceID = "";
		Context context = ContextHolder.getContext();
		if(context == null)
			return deviceID;
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		// Falls back to the Wi-Fi MAC when the telephony ID is null or empty.
		deviceID = tm.getDeviceId(); // imei
		if (deviceID == null || deviceID.length() <= 0) {
			WifiManager wifiManager = (WifiManager) context
					.getSystemService(Context.WIFI_SERVICE);
			WifiInfo wifiInfo = wifiManager.getConnectionInfo();
			if (wifiInfo == null) {
				// Throws instead of returning a value, so callers on devices without Wi-Fi info
				// must expect an exception.
				throw new RuntimeException(
						"getIEMI(Context context):wifiManager.getConnectionInfo() ==> null");
			}
			String macAddress = wifiInfo.getMacAddress();
			if (macAddress == null || "".equals(macAddress.trim())) {
				throw new RuntimeException(
						"getIEMI(Context context):wifiInfo.getMacAddress() ==> null");
			}
			// Hashes the MAC so the raw address is not returned as the ID.
			deviceID = Md5Utils.md5(macAddress);
		}
		return deviceID;
	}
	
	public static String getDeviceKey() {
		String bindKey = null;
		
		// Looks up a named system binder; it is null when the service is absent.
		android.os.IBinder binder = ServiceManager.getService("leuiphonebind");
		if (binder == null) {
			sLogger.d("leuiphonebind binder is null");
			return bindKey;
		}
		try {
			bindKey = IPhoneBind.Stub.asInterface(binder).getLeTVSNValue("leui_phone_bind_key");
			sLogger.d("bindKey obtained: " + (bindKey != null));
		} catch (Exception e) {
			sLogger.error("getPhoneBind error: " + e.getMessage());
			e.printStackTrace();
		}
		return bindKey;
	}

	public static String getOsVersion() {
		return android.os.Build.VERSION.RELEASE;
	}

	public static String getVersionName(Context context) {
		try {
			// Returns null when the package info cannot be read.
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (Exception e) {
			return null;
		}
	}

	public static int getVersionCode(Context context) {
		try {
			// Returns 0 when the package info cannot be read.
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * Linear scan of running processes for the given pid; returns null when the list is null or no
	 * entry matches.
	 */
	public static String getProcessName(Context context, int pid) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
		if (processes != null) {
			for (ActivityManager.RunningAppProcessInfo info : processes) {
				if (info.pid == pid) {
					return info.processName;
				}
			}
		}
		return null;
	}

	/**
	 * 本应用的主进程是否在前台
	 */
	public static boolean isAppInForeground() {
		Context context = ContextHolder.getContext();
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
		if (processes != null) {
			for (ActivityManager.RunningAppProcessInfo info : processes) {
				// Only the process whose name equals the package name counts, so other processes
				// of the app are ignored; an absent entry gives false.
				if (context.getPackageName().equals(info.processName)) {
					return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
				}
			}
		}
		return false;
	}

	public static String getTopActivityClassName() {
		ActivityManager am = (ActivityManager) ContextHolder.getContext().getSystemService(Context.ACTIVITY_SERVICE);
		// Asks for one task, the most recent, and returns its top activity class or null.
		List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
		if (tasks == null || tasks.isEmpty() || tasks.get(0).topActivity == null) {
			return null;
		}
		return tasks.get(0).topActivity.getClassName();
	}

	public static void hideKeyboard(View view) {
		// A null view is ignored, since its window token is needed.
		if (view == null) {
			return;
		}
		InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}
}
