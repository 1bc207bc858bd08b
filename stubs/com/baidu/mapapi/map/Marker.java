// Stand-in for the Baidu map SDK (com.baidu.mapapi): a marker on the map.
package com.baidu.mapapi.map;

public final class Marker extends Overlay {
    final MarkerOptions options;

    Marker(MarkerOptions options) {
        this.options = options;
    }

    /**
     * Markers here are drawn without animation, so there is none to cancel.
     */
    public void cancelAnimation() {
    }
}
