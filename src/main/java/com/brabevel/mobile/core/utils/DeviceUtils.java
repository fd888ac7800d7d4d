package com.brabevel.mobile.core.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.ServiceManager;
import android.telephony.TelephonyManager;

import com.brabevel.leui.os.phonebind.IPhoneBind;
import com.brabevel.mobile.core.log.Logger;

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
	
	public static boolean isOtherDevice(){
		String deviceModel = getDeviceModel();
		return StringUtils.equalsNull(deviceModel)||(!deviceModel.contains(LETV_MOBILE_DEVICE_X600)&&
				!deviceModel.contains(LETV_MOBILE_DEVICE_X601)&&!deviceModel.contains(LETV_MOBILE_DEVICE_X900));
	}
	
	public static String getDeviceId() {
		String deviceID = "";
		Context context = ContextProvider.getApplicationContext();
		if(context == null)
			return deviceID;
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		deviceID = tm.getDeviceId(); // imei
		if (deviceID == null || deviceID.length() <= 0) {
			WifiManager wifiManager = (WifiManager) context
					.getSystemService(Context.WIFI_SERVICE);
			WifiInfo wifiInfo = wifiManager.getConnectionInfo();
			if (wifiInfo == null) {
				throw new RuntimeException(
						"getIEMI(Context context):wifiManager.getConnectionInfo() ==> null");
			}
			String macAddress = wifiInfo.getMacAddress();
			if (macAddress == null || "".equals(macAddress.trim())) {
				throw new RuntimeException(
						"getIEMI(Context context):wifiInfo.getMacAddress() ==> null");
			}
			deviceID = MD5Util.MD5(macAddress);
		}
		return deviceID;
	}
	
	public static String getDeviceKey() {
		String bindKey = null;
		
		android.os.IBinder binder = ServiceManager.getService("leuiphonebind");
		if (binder == null) {
			sLogger.d("leuiphonebind binder is null");
			return bindKey;
		}
		try {
			bindKey = IPhoneBind.Stub.asInterface(binder).getLeTVSNValue("leui_phone_bind_key");
			sLogger.d("bindKey obtained: " + (bindKey != null));
		} catch (Exception e) {
			sLogger.e("getPhoneBind error: " + e.getMessage());
			e.printStackTrace();
		}
		return bindKey;
	}
}
