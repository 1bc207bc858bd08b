/*
 * Loads provinces, and the cities of a given province id, through signed AppService requests,
 * passing the results to a CitySelectView. Province failures go to the shared mView.error, while
 * city failures go to mView.erroCity, so the view can tell which of the two lists did not load.
 * Each subscription is added to subscriptionList from the base class.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.CityResp;
import com.valvator.doctor.bean.ProvinceResp;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;

public class CitySelectPresener extends BasePresenter<CitySelectView> {
    public CitySelectPresener(CitySelectView mView) {
        super(mView);
    }

    /**
     * Takes no filter; repeated calls each start a new request.
     */
    public void getProvinces(){
        long timestamp = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(timestamp);
        subscriptionList.add(AppService.getInstance().getProvinces(sign,timestamp)
                .subscribe(new ApiSubscriber<BBDPageListEntity<ProvinceResp>>() {
                    @Override
                    protected void onResultError(ApiException ae) {
                        mView.error(ae.getDisplayMessage());
                    }

                    @Override
                    public void onNext(BBDPageListEntity<ProvinceResp> provinceResp) {
                        mView.getProvinces(provinceResp);
                    }
                }));
    }

    /**
     * provinceId is a String and is forwarded without a null or empty check.
     */
    public void getCitys(String provinceId){
        long timestamp = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(timestamp);
        // The province is looked up by its id.
        subscriptionList.add(AppService.getInstance().getCitys(sign,timestamp,provinceId)
                .subscribe(new ApiSubscriber<BBDPageListEntity<CityResp>>() {
                    @Override
                    protected void onResultError(ApiException ae) {
                        mView.erroCity(ae.getDisplayMessage());
                    }

                    @Override
                    public void onNext(BBDPageListEntity<CityResp> cityResp) {
                        mView.getCitys(cityResp);
                    }
                }));
    }
}
