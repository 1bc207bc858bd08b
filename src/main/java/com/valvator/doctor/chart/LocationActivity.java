/*
 * Lets the user choose a place near their current position and hands it back to the calling
 * screen. init sets up the title bar and the list, then calls setlocation, which builds the
 * geocoder and starts the location client. Each location fix centers the map and, one second
 * later, goes through the handler to showLocation. showLocation pins a marker to the screen center
 * and reverse-geocodes that point. Every later end of a map move reverse-geocodes the new center,
 * and each result replaces the list and selects its first entry. List events change the selected
 * index, and the send button returns that entry's PoiInfo.
 */
package com.valvator.doctor.chart;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.animation.Animation;
import com.baidu.mapapi.animation.Transformation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.quamevik.baselibrary.util.MessageHandler;
import com.quamevik.baselibrary.util.WeakHandler2;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.chart.adapter.LocationAdpter;
import com.valvator.doctor.chart.event.LocationEvent;
import com.valvator.doctor.chart.model.LocationBean;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LocationActivity extends CommonActivity implements OnGetGeoCoderResultListener, MessageHandler {
    @BindView(R.id.location_title)
    TitleBarLayout locationTitle;
    @BindView(R.id.location_map)
    MapView locationMap;
    @BindView(R.id.location_recycle)
    RecyclerView locationRecycle;
    /**
     * Assigned only in setlocation, so it stays null until init has called setlocation.
     */
    private BaiduMap mBaiduMap;
    BitmapDescriptor markerIcon = BitmapDescriptorFactory
            .fromResource(R.mipmap.ic_marker);
    /**
     * Null until showLocation adds the center marker; until then onMapStatusChangeFinish ignores
     * map movement.
     */
    private Marker mMarkerF;
    private Point mScreenCenterPoint;
    private LatLng mapCenter;
    /**
     * Delivers delayed messages back to handleMessage on this activity.
     */
    private WeakHandler2 mHandler;
    LocationClient mLocClient;
    private LatLng currentLatLng;
    private MyLocationData locData;
    MarkerOptions markerOptions;
    GeoCoder mSearch = null;
    private TextView button = null;
    /**
     * Stays null until the first reverse-geocode result, then holds either NOADDR or the string
     * setNow builds.
     */
    private String address=null;
    private final String NOADDR="没有找到检索结果";
    private List<LocationBean> beanList=null;
    private LocationAdpter locationAdpter = null;
    /**
     * Index into beanList of the selected entry; each successful geocode result resets it to 0.
     */
    private int now = 0;
    private Double lastX = 0.0;
    private int mCurrentDirection=0;
    private static final int accuracyCircleFillColor = 0xAAFFFF88;
    private static final int accuracyCircleStrokeColor = 0xAA00FF00;
    public  MyLocationListenner myListener = new MyLocationListenner();
    @Override
    protected void init(Bundle savedInstanceState) {
        locationTitle.setTitle("位置");
        locationTitle.setLeftImage(R.mipmap.ic_back_w, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mHandler = new WeakHandler2(this);
        beanList = new ArrayList<LocationBean>();
        locationAdpter = new LocationAdpter(this, beanList);
        locationRecycle.setLayoutManager(new LinearLayoutManager(this));
        locationRecycle.setAdapter(locationAdpter);
        locationTitle.setRightTextColor(getResources().getColor(R.color.txt_black));
        locationTitle.setRightText("发送", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sending needs a non-null address and at least one list entry; otherwise only the
                // toast is shown.
                if (address ==null||beanList==null||beanList.size()==0){
                    SystemToast.makeTextShow(NOADDR);
                    return;
                }
                Intent intent = new Intent();
                // The caller receives the selected entry's PoiInfo under key LATLNG with result
                // code 882.
                intent.putExtra("LATLNG",beanList.get(now).getPoiInfo());
                setResult(882,intent);
                finish();

            }
        });

        // Must come before the next statement, because setlocation is what assigns mBaiduMap.
        setlocation();
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {

            public void onMapStatusChangeStart(MapStatus status) {

            }

            public void onMapStatusChangeStart(MapStatus status, int reason) {

            }

            public void onMapStatusChange(MapStatus status) {

            }

            // Runs at the end of every pan or zoom, including the animations started by location
            // fixes, but does nothing until showLocation has placed the marker. After that, each
            // new center triggers a fresh reverse-geocode, whose result replaces the list.
            public void onMapStatusChangeFinish(MapStatus newMapStatus) {
                if (mMarkerF == null) return;
                mapCenter = newMapStatus.target;
                try {
                    mSearch.reverseGeoCode(new ReverseGeoCodeOption()
                            .location(mapCenter).newVersion(1).radius(100));


                } catch (Exception e) {
                    Log.e("showLocation: ", e.toString());
                }

            }
        });
    }

    private Animation getTransformationPoint() {
        if (mScreenCenterPoint != null) {
            Point point = new Point(mScreenCenterPoint.x, mScreenCenterPoint.y - 100);
            Transformation transformation = new Transformation(mScreenCenterPoint, point, mScreenCenterPoint);
            transformation.setDuration(500);
            transformation.setRepeatMode(Animation.RepeatMode.RESTART);
            transformation.setRepeatCount(1);
            transformation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart() {

                }

                @Override
                public void onAnimationEnd() {

                }

                @Override
                public void onAnimationCancel() {

                }

                @Override
                public void onAnimationRepeat() {

                }
            });
            return transformation;
        }
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_location;
    }
    /**
     * Can run more than once, from init, from a null fix and from showLocation, so it first
     * destroys the previous geocoder and stops the previous location client. Each run then creates
     * a new geocoder and a new client with the listener registered. It also turns on the
     * my-location layer in following mode with the accuracy-circle colors and resets the map tilt
     * to 0.
     */
    private void setlocation() {
        if (mSearch != null)
            mSearch.destroy();
        if (mLocClient != null)
            mLocClient.stop();
        mBaiduMap = locationMap.getMap();
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);

        mBaiduMap.setMyLocationConfiguration(
                new MyLocationConfiguration(MyLocationConfiguration.LocationMode.FOLLOWING, true, null,accuracyCircleFillColor,accuracyCircleStrokeColor));

        MapStatus.Builder builder = new MapStatus.Builder();
        builder.overlook(0);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

        mBaiduMap.setMyLocationEnabled(true);
        mLocClient = new LocationClient(getApplicationContext());
        mLocClient.registerLocationListener(myListener);

        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        // Fixes are requested in the gcj02 coordinate system, and the map markers and geocoder
        // queries use the same coordinates.
        option.setCoorType("gcj02");
        mLocClient.setLocOption(option);
        mLocClient.start();



    }

    @Override
    public void handleMessage(Message msg) {
        showLocation();
    }

    /**
     * Receives fixes from the location client; it runs after onDestroy too, which is why
     * locationMap is checked first.
     */
    public class MyLocationListenner implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Without a fix, setup is run again instead of updating the map. onDestroy nulls
            // locationMap so that late callbacks are dropped here.
            if (locationMap == null) {
                return;
            }
            if (location == null) {
                setlocation();
                return;
            }
            currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(mCurrentDirection).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            // The accuracy from getRadius sizes the circle drawn in the accuracy colors set in
            // setlocation.
            mBaiduMap.setMyLocationData(locData);

            LatLng ll = new LatLng(location.getLatitude(),
                    location.getLongitude());

            MapStatus.Builder builder = new MapStatus.Builder();
            // Moves the map to the fix at zoom level 18, so the center the handler later reads is
            // this position once the animation has finished.
            builder.target(ll).zoom(18.0f);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            // place the center marker once the map has moved to the new position
            mHandler.sendEmptyMessageDelayed(0,1000);
        }

        public void onReceivePoi(BDLocation poiLocation) {
        }
    }
    /**
     * Reads the current map center and converts it to a screen point. It adds a marker fixed at
     * that screen position, so the marker stays over the map center while the map is dragged
     * beneath it. It then reverse-geocodes the center. If the center or the projection is not
     * available yet, it reruns setlocation instead.
     */
    private void showLocation() {
        if (mBaiduMap.getMapStatus()==null){
            return;
        }
        mapCenter = mBaiduMap.getMapStatus().target;
        if (mapCenter==null ||mBaiduMap==null|| mBaiduMap.getProjection()==null){
            setlocation();
            return;
        }
        mScreenCenterPoint = mBaiduMap.getProjection().toScreenLocation(mapCenter);

        // fixedScreenPosition keeps the marker at mScreenCenterPoint regardless of panning, so the
        // marker always marks what onMapStatusChangeFinish geocodes.
        markerOptions = new MarkerOptions().position(mapCenter)
                .icon(markerIcon).visible(true)
                .fixedScreenPosition(mScreenCenterPoint);
        mMarkerF = (Marker) mBaiduMap.addOverlay(markerOptions);

        try {
            mSearch.reverseGeoCode(new ReverseGeoCodeOption()
                    .location(mapCenter).newVersion(1).radius(100));


        } catch (Exception e) {
            Log.e("showLocation: ", e.toString());
        }


    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void locationEventBus(LocationEvent locationEvent) {
        if (beanList==null||beanList.size()==0){
            return;
        }
        beanList.get(now).setSelect(false);
        now = locationEvent.getPosation();
        beanList.get(now).setSelect(true);
        setNow();

    }
    /**
     * Opens the picker for a result; on send, the caller gets result code 882 with the PoiInfo
     * under LATLNG.
     */
    public static final void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, LocationActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onDestroy() {
        mSearch.destroy();
        if (mMarkerF!=null)
            mMarkerF.cancelAnimation();
        mLocClient.stop();
        mBaiduMap.setMyLocationEnabled(false);
        locationMap.onDestroy();
        locationMap = null;
        super.onDestroy();
        markerIcon.recycle();
    }
    @Override
    protected void onResume() {
        // MapView needs the activity's resume and pause forwarded to it.
        locationMap.onResume();
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        locationMap.onPause();
        super.onPause();
    }
    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        if (reverseGeoCodeResult == null
                || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            address = NOADDR;
            return;
        }

        beanList.clear();
        now = 0;
        if (reverseGeoCodeResult.getPoiList() != null
                && reverseGeoCodeResult.getPoiList().size() != 0) {
            for (int i = 0; i < reverseGeoCodeResult.getPoiList().size(); ++i) {
                LocationBean locationBean = null;
                if (i == 0) {
                    locationBean = new LocationBean(reverseGeoCodeResult.getPoiList().get(i), true);
                    beanList.add(locationBean);
                } else {
                    locationBean = new LocationBean(reverseGeoCodeResult.getPoiList().get(i), false);
                    beanList.add(locationBean);
                }
            }


            locationAdpter.notifyDataSetChanged();
            if (beanList != null && beanList.size() != 0) {
                setNow();
            }
        }
    }
    /**
     * Joins province, city, area, street_id and address of the selected PoiInfo with no separator,
     * so "P", "C", "A", "S", "X" gives "PCASX". A null field appears as "null", following Java
     * string concatenation. It also refreshes the adapter so the new selection is drawn.
     */
    private void setNow() {
        String provinceStr = beanList.get(now).getPoiInfo().province;
        String cityStr = beanList.get(now).getPoiInfo().city;
        String areaStr = beanList.get(now).getPoiInfo().area;
        String streetId = beanList.get(now).getPoiInfo().street_id;
        String addressStr = beanList.get(now).getPoiInfo().address;
        locationAdpter.notifyDataSetChanged();
        address = provinceStr + cityStr + areaStr + streetId + addressStr;
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {

    }

}
