// Stand-in for the Baidu location SDK (com.baidu.location): reports the position set in the system property
// "doctor.location" ("latitude,longitude[,radius in m]"); without it the device has no fix and nothing is reported.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    public static final String LOCATION_PROPERTY = "doctor.location";

    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    /**
     * The option is stored but never read here, so GPS use and coordinate type have no effect,
     * whereas the Baidu client applies them to the positions it reports.
     */
    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    /**
     * One fix per start, delivered on the main thread.
     */
    public void start() {
        started = true;
        final BDLocation location = readLocation();
        if (location == null) {
            return;
        }
        handler.post(() -> {
            if (!started) {
                return;
            }
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
        });
    }

    public void stop() {
        started = false;
        handler.removeCallbacksAndMessages(null);
    }

    private static BDLocation readLocation() {
        String value = System.getProperty(LOCATION_PROPERTY);
        if (value == null || value.trim().isEmpty()) {
            return null;
        }
        String[] parts = value.split(",");
        try {
            double latitude = Double.parseDouble(parts[0].trim());
            double longitude = Double.parseDouble(parts[1].trim());
            float radius = parts.length > 2 ? Float.parseFloat(parts[2].trim()) : 0f;
            return new BDLocation(latitude, longitude, radius);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
