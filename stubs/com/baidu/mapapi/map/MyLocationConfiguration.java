// Stand-in for the Baidu map SDK (com.baidu.mapapi): how the own position is shown.
package com.baidu.mapapi.map;

public final class MyLocationConfiguration {
    public enum LocationMode {
        FOLLOWING
    }

    final LocationMode mode;
    final int accuracyCircleFillColor;
    final int accuracyCircleStrokeColor;

    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor customMarker,
                                   int accuracyCircleFillColor, int accuracyCircleStrokeColor) {
        this.mode = mode;
        this.accuracyCircleFillColor = accuracyCircleFillColor;
        this.accuracyCircleStrokeColor = accuracyCircleStrokeColor;
    }
}
