package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.HospitalResp;
import com.valvator.doctor.bean.UserResp;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;

/**
 * Presenter for the hospital/station screen. Every request's subscription is added to
 * subscriptionList, and each failure goes to mView.error with the exception's display message.
 */
public class HospitalPresenter extends BasePresenter<HospitalView> {
    public HospitalPresenter(HospitalView view) {
        super(view);
    }

    public void getStations(String provinceName, String cityName, String countryName,
                String keyWord, int type, int pageNo,String sortField,
                             String sortOrder,String latitude,String longitude){
        // One timestamp feeds both the signature and the request, so the time sent is the time
        // that was signed.
        long times = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(times);
        // The page size is fixed at 20; callers choose only pageNo, the filters and the sort.
        subscriptionList.add(AppService.getInstance().getStations(signStr,times,
                provinceName, cityName, countryName, keyWord,  type,
                pageNo, 20,sortField,sortOrder,latitude,longitude)
                .subscribe(new ApiSubscriber<BBDPageListEntity<HospitalResp>>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(BBDPageListEntity<HospitalResp> data) {
                        mView.getStations(data);
                    }
                }));
    }

    public void updateDoc(String userId, String workNo, String doctorName,
                          String workPlace, String stationId, int sex,
                          String photo, String expertise, Integer type){
        long times = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(times);
        // The argument after expertise is always sent as 0. type is an Integer and is passed as
        // given, even when null.
        subscriptionList.add(AppService.getInstance().updateDoc(signStr,times,
                userId,workNo,doctorName,workPlace,stationId,sex,photo,expertise,0,type)
                .subscribe(new ApiSubscriber<Object>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(Object data) {
                        mView.updateDoc(data);
                    }
                }));

    }
    public void getUserInfo(){
        long times = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(times);
        subscriptionList.add(AppService.getInstance().getUserInfo(signStr,times)
                .subscribe(new ApiSubscriber<UserResp>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(UserResp data) {
                        mView.getUserInfo(data);
                    }
                }));
    }
}
