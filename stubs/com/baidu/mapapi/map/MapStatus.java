// Stand-in for the Baidu map SDK (com.baidu.mapapi): where the map camera stands.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * This stub keeps only target, zoom and overlook; the Baidu MapStatus also carries rotation and
 * other camera values.
 */
public final class MapStatus {
    public final LatLng target;
    public final float zoom;
    public final float overlook;

    MapStatus(LatLng target, float zoom, float overlook) {
        this.target = target;
        this.zoom = zoom;
        this.overlook = overlook;
    }

    /**
     * Values left unset keep those of the status the result is applied to.
     */
    public static final class Builder {
        private LatLng target;
        private Float zoom;
        private Float overlook;

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        public Builder overlook(float overlook) {
            this.overlook = overlook;
            return this;
        }

        public MapStatus build() {
            return new MapStatus(target, zoom == null ? Float.NaN : zoom, overlook == null ? Float.NaN : overlook);
        }
    }

    MapStatus over(MapStatus base) {
        return new MapStatus(target != null ? target : base.target,
                Float.isNaN(zoom) ? base.zoom : zoom,
                Float.isNaN(overlook) ? base.overlook : overlook);
    }
}
