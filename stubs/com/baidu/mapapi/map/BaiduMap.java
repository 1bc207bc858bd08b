// Stand-in for the Baidu map SDK (com.baidu.mapapi): the camera, overlays and own position of a MapView; no map
// tiles are drawn.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    private final MapView view;
    private MapStatus status = new MapStatus(null, 12f, 0f);
    private OnMapStatusChangeListener statusListener;
    final List<Marker> markers = new ArrayList<>();
    MyLocationConfiguration locationConfiguration;
    MyLocationData locationData;
    boolean myLocationEnabled;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        this.statusListener = listener;
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        this.locationConfiguration = configuration;
        view.invalidate();
    }

    public void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
        view.invalidate();
    }

    public void setMyLocationData(MyLocationData data) {
        this.locationData = data;
        view.invalidate();
    }

    /**
     * Jumps straight to the new camera, unlike the Baidu map, which animates the move; listeners
     * get the same start, change and finish calls as for setMapStatus.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public void setMapStatus(MapStatusUpdate update) {
        if (statusListener != null) {
            statusListener.onMapStatusChangeStart(status);
        }
        moveTo(update.status.over(status));
        if (statusListener != null) {
            statusListener.onMapStatusChangeFinish(status);
        }
    }

    void moveTo(MapStatus newStatus) {
        status = newStatus;
        if (statusListener != null) {
            statusListener.onMapStatusChange(status);
        }
        view.invalidate();
    }

    void finishGesture() {
        if (statusListener != null) {
            statusListener.onMapStatusChangeFinish(status);
        }
    }

    void startGesture() {
        if (statusListener != null) {
            statusListener.onMapStatusChangeStart(status);
        }
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public Projection getProjection() {
        return new Projection(status, view.getWidth(), view.getHeight());
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.create(this);
        if (overlay instanceof Marker) {
            markers.add((Marker) overlay);
        }
        view.invalidate();
        return overlay;
    }
}
