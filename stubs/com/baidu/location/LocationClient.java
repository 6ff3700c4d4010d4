// Stand-in for the Baidu location SDK (com.baidu.location): there is no positioning device here, so
// the position is read from settings (system properties) each time a fix is taken:
//   cp365.location  "latitude,longitude" (unset: "no fix", Double.MIN_VALUE coordinates)
//   cp365.province, cp365.city, cp365.cityCode, cp365.district, cp365.address  (optional address)
// Fixes are delivered to the registered listeners on the main thread, one per start() or, with a
// scan span of 1000 ms or more, one every scan span until stop().
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable fix = new Runnable() {
        @Override
        public void run() {
            if (!started) return;
            BDLocation location = readLocation(option.needAddress);
            for (BDLocationListener l : new ArrayList<>(listeners)) {
                l.onReceiveLocation(location);
            }
            if (started && option.scanSpan >= 1000) handler.postDelayed(this, option.scanSpan);
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (started) return;
        started = true;
        handler.post(fix);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(fix);
    }

    public boolean isStarted() {
        return started;
    }

    /** The current position from the settings; also used by the geocoder stand-in. */
    public static BDLocation readLocation(boolean withAddress) {
        BDLocation location = new BDLocation();
        String[] latLng = System.getProperty("cp365.location", "").split(",");
        if (latLng.length != 2) return location;
        try {
            location.setLatitude(Double.parseDouble(latLng[0].trim()));
            location.setLongitude(Double.parseDouble(latLng[1].trim()));
        } catch (NumberFormatException e) {
            return new BDLocation();
        }
        location.setLocType(BDLocation.TypeGpsLocation);
        if (withAddress) {
            location.setAddress(System.getProperty("cp365.province"), System.getProperty("cp365.city"),
                    System.getProperty("cp365.cityCode"), System.getProperty("cp365.district"),
                    System.getProperty("cp365.address"));
        }
        return location;
    }
}
