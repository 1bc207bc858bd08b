// Stand-in for the Baidu map SDK (com.baidu.mapapi): moves a marker through the given screen points.
package com.baidu.mapapi.animation;

import android.graphics.Point;

public class Transformation extends Animation {
    final Point[] points;

    public Transformation(Point... points) {
        this.points = points;
    }
}
