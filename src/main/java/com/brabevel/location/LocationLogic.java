/*
 * Keeps one process-wide Baidu LocationClient, configures it, and holds location listeners in a
 * map keyed by their unique id, so re-adding an id swaps the registered callback instead of
 * stacking a second one. getInstance creates the singleton lazily and reapplies the client options
 * on every call. addLocationListener and removeLocationListener keep the map and the client's
 * registrations in step, and starLocation and endLocation start and stop updates. clearData drops
 * the singleton so the next getInstance builds a new one. The stored location changes only through
 * setBDLocation and clearData.
 */
package com.brabevel.location;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.core.util.ContextHolder;

import java.util.HashMap;

public class LocationLogic {
    private static String TAG = LocationLogic.class.getSimpleName();
    private static LocationLogic mInstance;
    private LocationClient mLocationClient;
    private HashMap<String, YYLocationListener> mLocationListenerMap;
    private BDLocation mBdLocation;

    private LocationLogic() {
    }

    public static LocationLogic getInstance() {
        if (mInstance == null) {
            mInstance = new LocationLogic();
        }
        // This runs on every call, not only the first, so a new option object is built and set on
        // the client each time.
        mInstance.initLocationClient();
        return mInstance;
    }

    private void initLocationClient() {
        if (mInstance.mLocationClient == null) {
            mInstance.mLocationClient = new LocationClient(ContextHolder.getContext());
        }
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式
        option.setCoorType("bd09ll");//返回的定位结果是百度经纬度,默认值gcj02
        option.setScanSpan(500);//设置发起定位请求的间隔时间为500ms
        option.setIsNeedAddress(true);//返回的定位结果包含地址信息
        option.setNeedDeviceDirect(true);//返回的定位结果包含手机机头的方向
        mLocationClient.setLocOption(option);
    }

    /**
     * 获取百度定位对象
     *
     * @return
     */
    public BDLocation getBdLocation() {
        // Returns null after clearData, since the singleton is then gone, until setBDLocation
        // stores a location again.
        return mInstance != null ? mInstance.mBdLocation : null;
    }

    public void setBDLocation(BDLocation location) {
        if (mInstance != null) {
            mInstance.mBdLocation = location;
        } else {
            // getInstance creates the missing singleton so the location is not lost.
            LocationLogic.getInstance();
            mInstance.mBdLocation = location;
        }
    }

    /**
     * 添加监听事件
     *
     * @param locationListener
     */
    public void addLocationListener(YYLocationListener locationListener) {
        if (locationListener != null) {
            if (mInstance == null) {
                mInstance = getInstance();
            }
            if (mInstance.mLocationListenerMap == null) {
                mInstance.mLocationListenerMap = new HashMap<>();
            }
            // A duplicate id is logged and the old listener is unregistered. The new listener replaces the old one in the map.
            if (mInstance.mLocationListenerMap.containsKey(locationListener.getUniqueId())) {
                Logger.i(TAG, "add locationListener duplic uniqueId:" + locationListener.getUniqueId());
                // Removing the earlier registration first keeps the client from calling both the
                // old and the new listener for the same id.
                if (mLocationClient != null) {
                    mLocationClient.unRegisterLocationListener(mInstance.mLocationListenerMap.get(locationListener.getUniqueId()));
                }
            }
            mInstance.mLocationListenerMap.put(locationListener.getUniqueId(), locationListener);
            if (mLocationClient != null) {
                mLocationClient.registerLocationListener(locationListener);
            }
        }
    }

    /**
     * 移除监听事件
     *
     * @param locationListener
     */
    public void removeLocationListener(YYLocationListener locationListener) {
        if (locationListener != null) {
            if (mInstance != null && mInstance.mLocationListenerMap != null) {
                // A listener whose id is not in the map is ignored and the client is left
                // untouched.
                if (mInstance.mLocationListenerMap.containsKey(locationListener.getUniqueId())) {
                    Logger.i(TAG, "remove locationListener uniqueId:" + locationListener.getUniqueId());
                    mInstance.mLocationListenerMap.remove(locationListener.getUniqueId());
                    if (mLocationClient != null) {
                        mLocationClient.unRegisterLocationListener(locationListener);
                    }
                }
            }
        }
    }

    /**
     * 开始定位
     */
    public void starLocation() {
        if (mLocationClient != null) {
            try {
                // Any exception from start or requestLocation is caught and printed, so a failed
                // start reports nothing to the caller.
                mLocationClient.start();
                mLocationClient.requestLocation();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 结束定位
     */
    public void endLocation() {
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
    }

    /**
     * 清空现有数据
     */
    public void clearData() {
        // Nothing is reset unless an instance exists. Afterward getInstance builds a fresh
        // instance and client.
        if (mInstance != null) {
            if (mInstance.mLocationListenerMap != null) {
                mInstance.mLocationListenerMap.clear();
            }
            mInstance.mLocationListenerMap = null;
            mBdLocation = null;
            mInstance = null;
            // mInstance is already null here, but endLocation reads this object's own client
            // field, so the client is still stopped before it is dropped.
            endLocation();
            mLocationClient = null;
        }
    }
}
