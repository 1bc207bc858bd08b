// Stand-in for the Baidu map SDK (com.baidu.mapapi): a plain view that shows the camera position, the own position
// and the markers on a blank ground, and pans when dragged.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

import java.util.Locale;

public class MapView extends View {
    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastX;
    private float lastY;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFF2EFE9);
        paint.setTextSize(12 * getResources().getDisplayMetrics().density);
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * These two lifecycle calls do nothing in this stub, whereas the Baidu view resumes and pauses
     * its map rendering in them.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.markers.clear();
    }

    /**
     * Only one-finger panning is handled, so pinch zoom and the Baidu map's other gestures do
     * nothing, and before a camera target is set every touch falls through to View.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (map.getMapStatus().target == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                map.startGesture();
                return true;
            case MotionEvent.ACTION_MOVE:
                // The point under the finger stays under it: the new centre is the old centre moved against the drag.
                LatLng centre = map.getProjection().fromScreenLocation(getWidth() / 2f - (event.getX() - lastX),
                        getHeight() / 2f - (event.getY() - lastY));
                lastX = event.getX();
                lastY = event.getY();
                MapStatus status = map.getMapStatus();
                map.moveTo(new MapStatus(centre, status.zoom, status.overlook));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                map.finishGesture();
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Projection projection = map.getProjection();
        MyLocationData location = map.locationData;
        if (map.myLocationEnabled && location != null) {
            Point point = projection.toScreenLocation(new LatLng(location.latitude, location.longitude));
            float radius = (float) (location.accuracy * projection.pixelsPerMetre());
            MyLocationConfiguration configuration = map.locationConfiguration;
            if (configuration != null && radius > 0) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(configuration.accuracyCircleFillColor);
                canvas.drawCircle(point.x, point.y, radius, paint);
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(configuration.accuracyCircleStrokeColor);
                canvas.drawCircle(point.x, point.y, radius, paint);
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFF2F7CF6);
            canvas.drawCircle(point.x, point.y, 8 * getResources().getDisplayMetrics().density, paint);
        }
        for (Marker marker : map.markers) {
            MarkerOptions options = marker.options;
            if (!options.visible) {
                continue;
            }
            Point point = options.fixedScreenPosition != null ? options.fixedScreenPosition
                    : projection.toScreenLocation(options.position);
            Bitmap icon = options.icon == null ? null : options.icon.getBitmap(getContext());
            if (icon != null) {
                canvas.drawBitmap(icon, point.x - icon.getWidth() / 2f, point.y - icon.getHeight(), null);
            } else {
                paint.setColor(Color.RED);
                canvas.drawCircle(point.x, point.y, 6 * getResources().getDisplayMetrics().density, paint);
            }
        }
        LatLng target = map.getMapStatus().target;
        if (target != null) {
            paint.setColor(Color.DKGRAY);
            canvas.drawText(String.format(Locale.US, "%.6f, %.6f  z%.0f", target.latitude, target.longitude,
                    map.getMapStatus().zoom), paint.getTextSize() / 2, getHeight() - paint.getTextSize() / 2, paint);
        }
    }
}
