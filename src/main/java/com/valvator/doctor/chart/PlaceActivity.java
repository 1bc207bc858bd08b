/*
 * Shows a single location on a Baidu map. start() puts a LatLng into the intent as a Parcelable.
 * init reads it back and, when present, adds a marker with the ic_marker icon and centers the map
 * on that point at zoom 18. The MapView's pause, resume and destroy calls are forwarded from the
 * matching activity callbacks.
 */
package com.valvator.doctor.chart;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.widght.TitleBarLayout;

/**
 * <b>功   能：</b>位置信息
 */

public class PlaceActivity extends CommonActivity {
    @BindView(R.id.place_title)
    TitleBarLayout placeTitle;
    @BindView(R.id.place_map)
    MapView placeMap;
    /**
     * The icon is loaded once per activity instance, when the field is initialized.
     */
    BitmapDescriptor bdA = BitmapDescriptorFactory.fromResource(R.mipmap.ic_marker);
    private LatLng llA = null;
    private static final String LATLNG = "LATLNG";
    private BaiduMap mBaiduMap;
    private Marker mMarkerA;
    boolean isFirstLoc = true;// 是否首次定位

    @Override
    protected int getContentView() {
        return R.layout.activity_place;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        placeTitle.setTitle("位置");
        placeTitle.setLeftImage(R.mipmap.ic_back_w, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Null when the activity is launched without the extra; the map then keeps its default
        // view and no marker is added.
        llA = getIntent().getParcelableExtra(LATLNG);
        // 地图初始化
        mBaiduMap = placeMap.getMap();

        if (llA!=null){
            MarkerOptions ooA = new MarkerOptions().position(llA).icon(bdA);
            mMarkerA = (Marker) (mBaiduMap.addOverlay(ooA));
            MapStatus.Builder builder = new MapStatus.Builder();
            // Uses the same point as the marker, so the marker sits in the middle of the view.
            builder.target(llA).zoom(18.0f);
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        }
    }
    /**
     * LatLng is Parcelable, so it goes into the intent directly.
     */
    public static final void start(Context context, LatLng llA){
        Intent intent=new Intent(context,PlaceActivity.class);
        intent.putExtra(LATLNG,llA);
        context.startActivity(intent);
    }
    /**
     * Each lifecycle callback is passed to the MapView so the map pauses, resumes and releases its
     * resources together with the activity.
     */
    @Override
    protected void onPause() {
        placeMap.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        placeMap.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        placeMap.onDestroy();
        super.onDestroy();
    }

    public void showNearbyArea() {

    }
}
