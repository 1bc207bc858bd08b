/*
 * Sends signed requests for a filtered page of stations, a doctor profile update and the current
 * user's profile, and passes each outcome to the HospitalView given at construction. Every method
 * takes a fresh timestamp from SignUtils and builds a sign string from that same value. It passes
 * both as the first two arguments of the AppService call, subscribes an ApiSubscriber and adds the
 * result to the inherited subscriptionList. A failed request reaches the view through error with
 * the exception's display message. A successful one reaches the view method named after the
 * request.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.HospitalResp;
import com.valvator.doctor.bean.UserResp;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;

public class HospitalPresenter extends BasePresenter<HospitalView> {
    public HospitalPresenter(HospitalView view) {
        super(view);
    }

    /**
     * Province, city and district are each sent twice, once as ids and once as names. Every filter
     * is forwarded unchanged, and verify and pageNo are plain ints, so they can never be null.
     */
    public void getStations(String stationName, String provinceId, String cityId,
                String districtId, int verify, int pageNo,String province,
                             String city,String district,String stationType){
        // The sign is built from the same times value that is sent, so both must come from this
        // one clock read and not from separate calls.
        long times = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(times);
        // The page size is fixed at 20; callers choose only pageNo and the filters.
        subscriptionList.add(AppService.getInstance().getStations(signStr,times,
                stationName, provinceId, cityId, districtId,  verify,
                pageNo, 20,province,city,district,stationType)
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

    public void updateDoc(String stationId, String stationName, String province,
                          String city, String district, int degreeId,
                          String deptId, String realName, Integer doctorCategory){
        long times = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(times);
        // The argument after realName is always sent as 0. doctorCategory is an Integer and is passed as
        // given, even when null.
        subscriptionList.add(AppService.getInstance().updateDoc(signStr,times,
                stationId,stationName,province,city,district,degreeId,deptId,realName,0,doctorCategory)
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
    /**
     * Takes no arguments, so the request carries only the sign and timestamp pair.
     */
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
