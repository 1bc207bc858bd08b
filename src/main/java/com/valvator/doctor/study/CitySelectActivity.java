/*
 * Lets the user pick a province, and optionally a city, then returns the choice to the caller as
 * JSON. The presenter loads provinces when the screen is created and loads cities on demand. Its
 * callbacks fill two pairs of parallel lists: raw responses and the display beans that
 * CityPopupWindow shows. The popup reports picks back as positions through province() and city(),
 * and those positions index the raw lists. submit() packs the chosen entries into a CityReq,
 * serializes it under "CITYINFO" and finishes with result code 844, while a TokenExpiredEvent on
 * the event bus closes the screen.
 */
package com.valvator.doctor.study;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quamevik.baselibrary.nets.TokenExpiredEvent;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.util.ActivityUtils;
import com.quamevik.baselibrary.widget.LoadingDialog;
import com.google.gson.Gson;
import com.valvator.doctor.App;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.CityBean;
import com.valvator.doctor.bean.CityReq;
import com.valvator.doctor.bean.CityResp;
import com.valvator.doctor.bean.ProvinceResp;
import com.valvator.doctor.presenter.CitySelectPresener;
import com.valvator.doctor.presenter.CitySelectView;
import com.valvator.doctor.widght.CityPopupWindow;
import com.valvator.doctor.widght.SystemToast;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CitySelectActivity extends AppCompatActivity implements CitySelectView, CityPopupWindow.CityCallBack {
    /**
     * Intent extra keys written by start(); FLAG is read back in onCreate to set needAll.
     */
    private static final String INFO = "INFO";
    private static final String FLAG = "FLAG";
    @BindView(R.id.city_select_province_t)
    TextView citySelectProvinceT;
    @BindView(R.id.city_select_city_t)
    TextView citySelectCityT;
    @BindView(R.id.city_select_province)
    LinearLayout citySelectProvince;
    @BindView(R.id.city_select_city)
    LinearLayout citySelectCity;
    public LoadingDialog progressDialog;
    /**
     * When true, submit() refuses to finish until a city is also picked; when false, a province
     * alone is enough.
     */
    private boolean needAll;
    /**
     * Raw server lists, null until their first successful load; their indexes line up with
     * proBeanList and cityBeanList.
     */
    private List<ProvinceResp> provinceList = null;
    private List<CityResp> cityList = null;
    /**
     * Display beans built from the raw lists for the popup; an empty cityBeanList makes showCity()
     * fetch cities instead of opening the popup.
     */
    private List<CityBean> proBeanList = new ArrayList<>();
    private List<CityBean> cityBeanList = new ArrayList<>();

    private CityPopupWindow popupWindow = null;
    private CitySelectPresener presener = null;
    /**
     * Selected positions into provinceList and cityList; -1 means nothing is chosen yet.
     */
    private int pro = -1;
    private int city = -1;

    CityReq cityReq = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityUtils.setStatusBarTransparent(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_select);
        //注册订阅者，订阅Token失效事件
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        popupWindow = new CityPopupWindow(this);
        popupWindow.setCityCallBack(this);
        // Defaults to false when the caller did not put the extra.
        needAll = getIntent().getBooleanExtra(FLAG, false);
        presener = new CitySelectPresener(this);
        getLifecycle().addObserver(presener);
        //presenter控制数据获取
        showLoadingMsg("加载中。。。", false);
        presener.getProvinces();
    }

    @OnClick({R.id.city_select_province, R.id.city_select_city, R.id.city_select_close, R.id.city_select_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.city_select_province: {
                showProvince();
                break;
            }
            case R.id.city_select_city: {
                showCity();
                break;
            }
            case R.id.city_select_close: {
                finish();
                break;
            }
            case R.id.city_select_sure: {
                submit();
                break;
            }
        }
    }

    /**
     * 确认
     */
    private void submit() {
        // A province is always required, and needAll adds the city requirement; each failure shows
        // a toast and leaves the screen open.
        if (pro == -1) {
            SystemToast.makeTextShow("你还没有选择省份");
            return;
        }
        if (needAll) {
            if (city == -1) {
                SystemToast.makeTextShow("你还没有选择城市");
                return;
            }
        }
        // The province name and id are always set, but the city fields only when a city was
        // picked, so with needAll false the JSON may carry a province alone.
        cityReq = new CityReq();
        cityReq.setProvince(provinceList.get(pro).getProvince());
        cityReq.setProvinceId(provinceList.get(pro).getProvinceid());
        if (city != -1) {
            cityReq.setCity(cityList.get(city).getCity());
            cityReq.setCityId(cityList.get(city).getCityid());
        }
        Intent intent = new Intent();
        intent.putExtra("CITYINFO", new Gson().toJson(cityReq));
        setResult(844, intent);
        finish();
    }

    /**
     * 展开城市列表
     */
    private void showCity() {
        // cityBeanList is cleared on every province change, so the first tap after choosing a
        // province fetches cities; getCitys then opens the popup itself, which is why this branch
        // returns without showing anything.
        if (cityBeanList == null || cityBeanList.size() == 0) {
            if (pro == -1) {
                SystemToast.makeTextShow("你还没有选择省份");
                return;
            }
            //没有数据就去获取
            showLoadingMsg("加载中。。。", false);
            presener.getCitys(provinceList.get(pro).getProvinceid());
            return;
        }
        popupWindow.show(cityBeanList, citySelectCity, false);
    }

    /**
     * 展开省份列表
     */
    private void showProvince() {
        // Unlike showCity, no loading dialog is shown, and getProvinces only fills the list
        // without opening the popup, so the user has to tap again once it arrives.
        if (proBeanList == null || proBeanList.size() == 0) {
            presener.getProvinces();
            //没有数据就去获取
            return;
        }
        popupWindow.show(proBeanList, citySelectProvince, true);
    }

    /**
     * 跳转到地址选择页面
     */
    public static final void start(Activity activity, String info, int code, boolean needAll) {
        Intent intent = new Intent(activity, CitySelectActivity.class);
        intent.putExtra(INFO, info);
        intent.putExtra(FLAG, needAll);
        activity.startActivityForResult(intent, code);
    }

    /**
     * Left empty; this screen drives its own dialog through showLoadingMsg and hideLoadingMsg.
     */
    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void setPresenter(CitySelectView presenter) {

    }

    @Override
    public void getProvinces(BBDPageListEntity<ProvinceResp> list) {
        // Replaces rather than appends. Positions in proBeanList must match indexes in
        // provinceList, because province() uses the popup position to index provinceList.
        provinceList = list.getData();
        proBeanList.clear();
        for (int i = 0; i < provinceList.size(); i++) {
            proBeanList.add(new CityBean(provinceList.get(i).getProvince(), false));
        }
        // Dismisses the dialog shown in onCreate.
        hideLoadingMsg();
    }

    @Override
    public void getCitys(BBDPageListEntity<CityResp> list) {
        // Created lazily, then cleared and refilled for each province, so positions in
        // cityBeanList match cityList as city() requires.
        if (cityList == null) cityList = new ArrayList<>();
        cityList.clear();
        cityList.addAll(list.getData());
        cityBeanList.clear();
        for (int i = 0; i < cityList.size(); i++) {
            cityBeanList.add(new CityBean(cityList.get(i).getCity(), false));
        }
        hideLoadingMsg();
        // Opens the popup directly, because this fetch was started by a tap on the city row.
        popupWindow.show(cityBeanList, citySelectCity, false);
    }

    @Override
    public void erroCity(String msg) {
        // The selection state is left untouched, so the user can simply tap the row again to
        // retry.
        hideLoadingMsg();
        SystemToast.makeTextShow(msg);
    }

    @Override
    public void error(String msg) {
        hideLoadingMsg();
        SystemToast.makeTextShow(msg);
    }

    @Override
    public void province(int position) {
        cityBeanList.clear();
        city = -1;
        pro = position;
        citySelectProvinceT.setText(provinceList.get(pro).getProvince());
        citySelectCityT.setText("请选择");
    }

    @Override
    public void city(int position) {
        // Indexes cityList, which is valid because cityBeanList was built from it in the same
        // order.
        city = position;
        citySelectCityT.setText(cityList.get(city).getCity());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //订阅Token失效事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void helloEventBus(TokenExpiredEvent message) {
        finish();
        App.getInstance().unBindPush();
    }

    /**
     * 显示加载等待框
     *
     * @param msg 提示消息
     */
    protected void showLoadingMsg(String msg) {
        // A single dialog is reused, and a null msg falls back to the default title; this overload
        // always makes a new dialog cancelable.
        if (progressDialog != null) {
            progressDialog.setTitle(msg == null ? "处理中..." : msg);
        } else {
            progressDialog = new LoadingDialog(this);
            progressDialog.setCancelable(true);
            progressDialog.setTitle(msg == null ? "处理中..." : msg);
        }
        progressDialog.show();
    }

    /**
     * 显示加载等待框
     *
     * @param msg 提示消息
     */
    protected void showLoadingMsg(String msg, boolean isCanle) {
        // isCanle only takes effect when the dialog is first created here; later calls keep the
        // cancelable setting chosen then.
        if (progressDialog != null) {
            progressDialog.setTitle(msg == null ? "处理中..." : msg);
        } else {
            progressDialog = new LoadingDialog(this);
            progressDialog.setCancelable(isCanle);
            progressDialog.setTitle(msg == null ? "处理中..." : msg);
        }
        progressDialog.show();
    }

    /**
     * 隐藏加载等待
     */
    protected void hideLoadingMsg() {
        // Does nothing when no dialog has ever been created.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
