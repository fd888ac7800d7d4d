/*
 * Keeps one Baidu LocationClient behind a lazily created singleton, configured for high-accuracy
 * bd09ll fixes every 500 ms with address and direction. Listeners are tracked in a map keyed by
 * their unique id. getInstance reapplies the client options on every call, so callers go through
 * it before addListener, start or stop. Each listener is added to both the map and the client, so
 * removeListener must undo both. The last fix is stored only through updateLocation. destroy
 * clears the map, drops the singleton, then stops and releases the client.
 */
package com.brabevel.location;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.core.util.ContextHolder;

import java.util.HashMap;

/**
 * 百度LocationClient 不要重复创建
 * 
 */
public class LocationManager {

	private static String TAG = "LocationLogic";
	/**
	 * Reset to null by destroy, so the next getInstance builds a new manager and a new client.
	 */
	private static LocationManager instance = null;
	private LocationClient locationClient;
	private BDLocation lastLocation;

	private HashMap<String, UniqueLocationListener> listeners;

	private LocationManager() {
	}

	public static LocationManager getInstance() {
		if (instance == null) {
			instance = new LocationManager();
		}
		// Runs on every call, not only on creation, so each caller gets a client carrying the
		// options below.
		instance.configureClient();
		return instance;
	}

	/**
	 * The client is created from the held context only once, but the option object is rebuilt and
	 * reapplied each time.
	 */
	private void configureClient() {
		if (instance.locationClient == null) {
			instance.locationClient = new LocationClient(ContextHolder.getContext());
		}
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationMode.Hight_Accuracy);// 设置定位模式 高精度
		option.setCoorType("bd09ll"); 								// 返回的定位结果是百度经纬度
		option.setScanSpan(500); 									// 设置发起定位请求的间隔时间为500ms
		option.setIsNeedAddress(true); 								// 返回的定位结果包含地址信息
		option.setNeedDeviceDirect(true); 							// 返回的定位结果包含手机机头的方向

		locationClient.setLocOption(option);
	}

	/**
	 * The else branch creates the singleton, so a fix that arrives before anyone called
	 * getInstance is still kept.
	 */
	public void updateLocation(BDLocation location) {
		if (instance != null) {
			instance.lastLocation = location;
		} else {
			instance = getInstance();
			instance.lastLocation = location;
		}
	}

	public void addListener(UniqueLocationListener listener) {
		if (listener != null) {
			if (instance == null) {
				instance = getInstance();
			}
			if (instance.listeners == null) {
				instance.listeners = new HashMap<String, UniqueLocationListener>();
			}
			// Listeners are keyed by getUniqueId; a duplicate id logs a warning and unregisters the
			// old listener from the client, and the new listener replaces the old map entry.
			if (instance.listeners.containsKey(listener.getUniqueId())) {
				Logger.warn(TAG, "add locationListener duplic uniqueId:" + listener.getUniqueId());
				// Unregisters the listener already stored under that id, so the client stops
				// notifying the object being replaced.
				if (locationClient != null) {
					locationClient.unRegisterLocationListener(instance.listeners.get(listener.getUniqueId()));
				}
			}
			instance.listeners.put(listener.getUniqueId(), listener);

			if (locationClient != null) {
				locationClient.registerLocationListener(listener);
			}
		}

	}
	
	/**
	 * Returns null before the first updateLocation and after destroy.
	 */
	public BDLocation getLastLocation(){
		if(instance != null){
			return instance.lastLocation;
		}else{
			return null;
		}
	}

	public void removeListener(UniqueLocationListener listener) {
		if (listener != null) {
			// Unknown ids are ignored, so removing a listener twice, or one never added, does
			// nothing.
			if (instance != null && instance.listeners != null && instance.listeners.containsKey(listener.getUniqueId())) {
				Logger.warn(TAG, "remove locationListener uniqueId:" + listener.getUniqueId());
				instance.listeners.remove(listener.getUniqueId());

				if (locationClient != null) {
					locationClient.unRegisterLocationListener(listener);
				}
			}
		}
	}

	/**
	 * Starts the client, then asks for an immediate fix instead of waiting for the first 500 ms
	 * scan; any exception is only printed.
	 */
	public void start() {
		if (locationClient != null) {
			try {
				locationClient.start();
				locationClient.requestLocation();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void stop() {
		if (locationClient != null) {
			locationClient.stop();
		}

	}

	public void destroy() {
		// Nothing is torn down if no listener was ever added, because the whole block depends on
		// the listener map existing.
		if (instance != null && instance.listeners != null) {
			instance.listeners.clear();
			instance.listeners = null;
			lastLocation = null;
			// instance is cleared before stop(), which still works because stop reads this
			// object's own locationClient field.
			instance = null;
			stop();
			locationClient = null;
		}

	}

}
