/*
 * Loads doctor title options, updates the doctor's profile and reads the user record. It uses
 * NewAppService for the title lookup and AppService for the rest. Each method signs its request
 * with a SignUtils timestamp and its derived string, and keeps the subscription in
 * subscriptionList. Failures are sent to the DoctorView's error method. getUserInfo and getIsBase
 * call the same service method, so choosing between them only decides which view callback receives
 * the UserResp.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.CategoryGroupResp;
import com.valvator.doctor.bean.UserResp;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.net.NewAppService;
import com.valvator.doctor.utils.SignUtils;

import java.util.HashMap;

public class DoctorPresenter extends BasePresenter<DoctorView> {

    public DoctorPresenter(DoctorView view) {
        super(view);
    }


    public void getDoctorTitles(int groupValue) {
        long mill = SignUtils.getTimeTemps();
        String key = SignUtils.getSignStr(mill);
        HashMap<String, Object> urlParams = new HashMap<>();
        // categoryKey is fixed to "degree", so only groupValue varies between calls; the titles
        // come back as a BBDPageListEntity<CategoryGroupResp>.
        urlParams.put("categoryKey", "degree");
        urlParams.put("groupValue", groupValue);
        subscriptionList.add(NewAppService.getInstance().categoryGroup(key, mill, urlParams)
                .subscribe(new ApiSubscriber<BBDPageListEntity<CategoryGroupResp>>() {
                    @Override
                    protected void onResultError(ApiException te) {
                        mView.error(te.getDisplayMessage());
                    }

                    @Override
                    public void onNext(BBDPageListEntity<CategoryGroupResp> data) {
                        mView.getDoctorTitles(data);
                    }
                }));
    }

    /**
     * Values are forwarded without any checks, so validation has to happen in the caller.
     * isSchoolDoc is a plain int and always carries a value.
     */
    public void updateDoc(String stationId, String stationName, String province, String city, String district, Integer degreeId, String deptId, String realName, int isSchoolDoc, Integer doctorCategory) {

        long mill = SignUtils.getTimeTemps();
        String key = SignUtils.getSignStr(mill);
        // Arguments are positional and must follow the AppService parameter order. degreeId and
        // doctorCategory are boxed, so they may be null.
        subscriptionList.add(AppService.getInstance().updateDoc(key, mill, stationId, stationName, province, city, district, degreeId, deptId, realName, isSchoolDoc, doctorCategory)
                .subscribe(new ApiSubscriber<Object>() {
                    @Override
                    protected void onResultError(ApiException te) {
                        mView.error(te.getDisplayMessage());
                    }

                    @Override
                    public void onNext(Object data) {
                        mView.updateDoc(data);
                    }
                }));
    }

    public void getUserInfo() {
        long mill = SignUtils.getTimeTemps();
        String key = SignUtils.getSignStr(mill);
        // The UserResp is delivered unchanged to the view's getUserInfo callback.
        subscriptionList.add(AppService.getInstance().getUserInfo(key, mill)
                .subscribe(new ApiSubscriber<UserResp>() {
                    @Override
                    protected void onResultError(ApiException te) {
                        mView.error(te.getDisplayMessage());
                    }
                    @Override
                    public void onNext(UserResp data) {
                        mView.getUserInfo(data);
                    }
                }));
    }

    /**
     * type is not sent to the server. It is captured by the anonymous subscriber and handed back
     * with the user record, so the view can tell which request a result answers. For example,
     * getIsBase(2) fetches the same data as getUserInfo and then calls isFinishBase(data, 2).
     */
    public void getIsBase(int type) {
        long mill = SignUtils.getTimeTemps();
        String key = SignUtils.getSignStr(mill);
        subscriptionList.add(AppService.getInstance().getUserInfo(key, mill)
                .subscribe(new ApiSubscriber<UserResp>() {
                    @Override
                    protected void onResultError(ApiException te) {
                        mView.error(te.getDisplayMessage());
                    }
                    @Override
                    public void onNext(UserResp data) {
                        mView.isFinishBase(data,type);
                    }
                }));
    }
}
