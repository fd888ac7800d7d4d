// Stand-in for the Baidu location SDK's LocationClient, acting as the device: once started, each
// requestLocation() posts one fix to the registered listeners on the main thread. The fix comes
// from the system properties yyk.location.lat, yyk.location.lng, yyk.location.city and
// yyk.location.addr (default: Beijing, Tian'anmen).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    public int requestLocation() {
        if (!started) return 1;
        final BDLocation fix = new BDLocation(
                Double.parseDouble(System.getProperty("yyk.location.lat", "39.9087")),
                Double.parseDouble(System.getProperty("yyk.location.lng", "116.3975")),
                System.getProperty("yyk.location.city", "北京市"),
                System.getProperty("yyk.location.addr", "北京市东城区天安门"));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!started) return;
                for (BDLocationListener l : new ArrayList<BDLocationListener>(listeners)) {
                    l.onReceiveLocation(fix);
                }
            }
        });
        return 0;
    }
}
