/*
 * Shows a bottom-docked popup with three linked wheels for choosing a province, a city and a
 * county, and reports the choice to a caller. Building the popup loads the provinces. Each
 * successful load fills its wheel, selects the first entry and then requests the level below, so
 * one province load runs all the way down. Turning a wheel sets the current entry for that level
 * and reloads only the levels beneath it. Confirming passes all three ids and names to the
 * callback, but only when every level has a current entry.
 */
package com.valvator.doctor.widght;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.quamevik.baselibrary.util.DensityUtils;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.CityResp;
import com.valvator.doctor.bean.CountyResp;
import com.valvator.doctor.bean.ProvinceResp;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;
import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class CitySelector extends PopupWindow {

    /**
     * 选择地址的接口返回
     */
    public interface IAddressCallBack {
        /**
         * Receives the ids and then the display names of the chosen province, city and county, in
         * that order.
         */
        public void select(String provinceId, String cityId, String countyId, String provinceName, String cityName, String countyName);
    }

    LoopView provinceWheel;
    LoopView cityWheel;
    LoopView countyWheel;
    TextView cancleView;
    TextView sureView;

    private Context context;
    /**
     * Each response list runs parallel to the label list below it, so wheel index i refers to list
     * entry i; the wheel listeners rely on this to map a position back to a response object.
     */
    private List<ProvinceResp> provinceList = new ArrayList<>();
    private List<CityResp> cityList = new ArrayList<>();
    private List<CountyResp> countyList = new ArrayList<>();

    private List<String> provinceItems = new ArrayList<>();
    private List<String> cityItems = new ArrayList<>();
    private List<String> countyItems = new ArrayList<>();

    private View root = null;
    /**
     * The current entry at each level; null means that level is not loaded yet or is being
     * reloaded, and submit refuses to report while any of the three is null.
     */
    private ProvinceResp curProvince = null;
    private CityResp curCity = null;
    private CountyResp curCounty = null;

    private IAddressCallBack callBack = null;

    public CitySelector(@NonNull Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        root = LayoutInflater.from(context).inflate(R.layout.selector_address, null);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The height is fixed at 210 dp, converted to pixels for the current screen density.
        setHeight(DensityUtils.dp2px(210));
        setOutsideTouchable(true);
        setBackgroundDrawable(null);
        // initView must run before getProvince, because the response handlers write straight into
        // the wheel fields that initView assigns.
        initView();
        getProvince();
    }

    public void setCallBcak(IAddressCallBack callBcak) {
        callBack = callBcak;
    }

    private void getProvince() {
        // Each request computes a fresh timestamp and signs it, and both values travel with the
        // request.
        long timestamp = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(timestamp);
        AppService.getInstance().getProvinces(sign, timestamp).subscribe(new ApiSubscriber<BBDPageListEntity<ProvinceResp>>() {
            @Override
            protected void onResultError(ApiException ex) {
                // On failure the API's display message is shown as a toast and the cascade stops,
                // so the lower wheels keep whatever they held before.
                SystemToast.makeTextShow(ex.getDisplayMessage());
            }

            @Override
            public void onNext(BBDPageListEntity<ProvinceResp> provinceRespBBDPageListEntity) {
                provinceList.clear();
                provinceItems.clear();
                // The labels are rebuilt in response order so that wheel positions stay aligned
                // with provinceList.
                provinceList = provinceRespBBDPageListEntity.getData();
                for (int i = 0; i < provinceList.size(); i++) {
                    provinceItems.add(provinceList.get(i).getProvince());
                }
                provinceWheel.setItems(provinceItems);
                provinceWheel.setCurrentPosition(0);
                // The first province becomes current so that getCitys has an id to query and the
                // cascade continues without any user input.
                curProvince = provinceList.get(0);
                getCitys();
            }
        });
    }

    private void getCitys() {
        long timestamp = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(timestamp);
        // With no current province no request is sent, and the city wheel keeps its previous
        // items.
        if (curProvince != null) {
            AppService.getInstance().getCitys(sign, timestamp, curProvince.getProvinceid()).subscribe(new ApiSubscriber<BBDPageListEntity<CityResp>>() {
                @Override
                protected void onResultError(ApiException ex) {
                    SystemToast.makeTextShow(ex.getDisplayMessage());
                }

                @Override
                public void onNext(BBDPageListEntity<CityResp> cityRespBBDPageListEntity) {
                    cityList.clear();
                    cityItems.clear();
                    cityList = cityRespBBDPageListEntity.getData();
                    for (int i = 0; i < cityList.size(); i++) {
                        cityItems.add(cityList.get(i).getCity());
                    }
                    cityWheel.setItems(cityItems);
                    cityWheel.setCurrentPosition(0);
                    // An empty city list leaves curCity null, which makes getCountys send nothing
                    // and makes submit reject the selection.
                    curCity = cityList.isEmpty() ? null : cityList.get(0);
                    getCountys();
                }
            });
        }
    }

    private void getCountys() {
        long timestamp = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(timestamp);
        if (curCity != null) {
            AppService.getInstance().getDistricts(sign, timestamp, curCity.getCityid()).subscribe(new ApiSubscriber<BBDPageListEntity<CountyResp>>() {
                @Override
                protected void onResultError(ApiException ex) {
                    SystemToast.makeTextShow(ex.getDisplayMessage());
                }

                @Override
                public void onNext(BBDPageListEntity<CountyResp> countyRespBBDPageListEntity) {
                    countyList.clear();
                    countyItems.clear();
                    countyList = countyRespBBDPageListEntity.getData();
                    for (int i = 0; i < countyList.size(); i++) {
                        // Labels longer than five characters are cut to their first five, so a
                        // seven-character area name shows only its first five characters; the
                        // callback still receives the full name from countyList.
                        if (countyList.get(i).getArea().length() > 5) {
                            countyItems.add(countyList.get(i).getArea().substring(0, 5));
                        } else {
                            countyItems.add(countyList.get(i).getArea());
                        }
                    }
                    countyWheel.setItems(countyItems);
                    countyWheel.setCurrentPosition(0);
                    // The county wheel shows position 0, so the first county becomes current to
                    // match it; an empty list leaves it null.
                    curCounty = countyList.isEmpty() ? null : countyList.get(0);
                }
            });
        }
    }

    public void show() {
        // Gravity.BOTTOM with zero offsets docks the popup to the bottom edge, and the
        // MATCH_PARENT width set in init spans it across the screen.
        showAtLocation(root, Gravity.BOTTOM, 0, 0);
    }

    private void initView() {
        provinceWheel = (LoopView) root.findViewById(R.id.province_wheel);
        cityWheel = (LoopView) root.findViewById(R.id.city_wheel);
        countyWheel = (LoopView) root.findViewById(R.id.county_wheel);
        sureView = (TextView) root.findViewById(R.id.sure);
        cancleView = (TextView) root.findViewById(R.id.ic_close);

        provinceWheel.setCenterTextColor(Color.parseColor("#3396fb"));
        provinceWheel.setDividerColor(Color.parseColor("#3396fb"));
        cityWheel.setCenterTextColor(Color.parseColor("#3396fb"));
        cityWheel.setDividerColor(Color.parseColor("#3396fb"));
        countyWheel.setCenterTextColor(Color.parseColor("#3396fb"));
        countyWheel.setDividerColor(Color.parseColor("#3396fb"));

        provinceWheel.setItems(null);
        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        cancleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        provinceWheel.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // The city and county are cleared at once, so pressing confirm while the new lists
                // are still loading shows the error toast instead of reporting a city from another
                // province.
                curProvince = provinceList.get(index);
                curCity = null;
                curCounty = null;
                getCitys();
            }
        });

        cityWheel.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Only counties are reloaded here, because the province is unchanged.
                curCity = cityList.get(index);
                getCountys();
            }
        });

        countyWheel.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                curCounty = countyList.get(index);
            }
        });
    }

    private void submit() {
        // With no callback set, confirming does nothing and the popup stays open.
        if (callBack != null) {
            // All three levels must be current; otherwise a toast appears and the popup stays open
            // so the user can retry.
            if (curProvince != null && curCity != null && curCounty != null) {
                callBack.select(curProvince.getProvinceid(), curCity.getCityid(), curCounty.getAreaid(),
                        curProvince.getProvince(), curCity.getCity(), curCounty.getArea());
                dismiss();
            } else {
                SystemToast.makeTextShow("请选择正确选择地址");
            }
        }
    }
}
