// Stand-in for the Baidu map SDK (com.baidu.mapapi): turns positions into screen points (Web Mercator, 256 px
// world at zoom 0, camera target at the view centre).
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public final class Projection {
    private final MapStatus status;
    private final int width;
    private final int height;

    Projection(MapStatus status, int width, int height) {
        this.status = status;
        this.width = width;
        this.height = height;
    }

    private double scale() {
        return 256 * Math.pow(2, status.zoom) / (2 * Math.PI);
    }

    private static double mercatorY(double latitude) {
        return Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2));
    }

    public Point toScreenLocation(LatLng position) {
        if (status.target == null || position == null) {
            return new Point(width / 2, height / 2);
        }
        double x = Math.toRadians(position.longitude - status.target.longitude) * scale();
        double y = (mercatorY(position.latitude) - mercatorY(status.target.latitude)) * scale();
        return new Point((int) Math.round(width / 2.0 + x), (int) Math.round(height / 2.0 - y));
    }

    LatLng fromScreenLocation(float px, float py) {
        double longitude = status.target.longitude + Math.toDegrees((px - width / 2.0) / scale());
        double y = mercatorY(status.target.latitude) - (py - height / 2.0) / scale();
        double latitude = Math.toDegrees(2 * Math.atan(Math.exp(y)) - Math.PI / 2);
        return new LatLng(latitude, longitude);
    }

    /**
     * Screen pixels per metre at the camera target.
     */
    double pixelsPerMetre() {
        double latitude = status.target == null ? 0 : status.target.latitude;
        return scale() / (6378137.0 * Math.cos(Math.toRadians(latitude)));
    }
}
