// Stand-in for the Baidu map SDK (com.baidu.mapapi): with no place database, a reverse geocode answers with one
// place at the asked position, named by its coordinates.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GeoCoder {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /**
     * The answer is delivered on the main thread; false when the option has no position.
     */
    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (option == null || option.location == null) {
            return false;
        }
        PoiInfo poi = new PoiInfo();
        poi.location = option.location;
        poi.name = String.format(Locale.US, "%.6f, %.6f", option.location.latitude, option.location.longitude);
        poi.address = poi.name;
        poi.province = "";
        poi.city = "";
        poi.area = "";
        poi.street_id = "";
        List<PoiInfo> list = new ArrayList<>();
        list.add(poi);
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult(list);
        handler.post(() -> {
            if (listener != null) {
                listener.onGetReverseGeoCodeResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
