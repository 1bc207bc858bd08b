/*
 * Backs a doctor screen with four independent signed requests to AppService: sending a parameter
 * map through updateDoc, fetching verification data for a given type, uploading identity fields,
 * and loading the current user. Each method builds a timestamp and signature, keeps the
 * subscription in the inherited subscriptionList, and forwards the typed response to the matching
 * UpdataDocView callback. Failures go to the shared error callback, except those of upIdentify,
 * which has its own.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.IdentifyResp;
import com.valvator.doctor.bean.UserResp;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;

import java.util.Map;

public class UpdataDocPresenter extends BasePresenter<UpdataDocView> {

    public UpdataDocPresenter(UpdataDocView view) {
        super(view);
    }

    /**
     * params is handed on with Object values, so any keys and types the server expects must
     * already be in the map.
     */
    public void updateDoc(Map<String, Object> params) {
        long timeTemp = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(timeTemp);
       
        subscriptionList.add(AppService.getInstance().updateDoc(signStr, timeTemp,params).subscribe(new ApiSubscriber<Object>() {
            @Override
            protected void onResultError(ApiException ex) {
                mView.error(ex.getDisplayMessage());
            }

            @Override
            public void onNext(Object response) {
                mView.updateDoc(response);
            }
        }));
    }

    public void getVercifyDoc(int verifyType) {
        long timeTemp = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(timeTemp);
       
        subscriptionList.add(AppService.getInstance().getVercifyDoc(signStr, timeTemp,verifyType).subscribe(new ApiSubscriber<IdentifyResp>() {
            @Override
            protected void onResultError(ApiException ex) {
                mView.error(ex.getDisplayMessage());
            }

            @Override
            public void onNext(IdentifyResp response) {
                mView.getVercifyDoc(response);
            }
        }));
    }

    /**
     * Unlike updateDoc, this map holds String values. Its failures go to errorUpIdentify instead
     * of error, so the view can react to a failed upload apart from the other three requests.
     */
    public void upIdentify(Map<String, String> params) {
        long timeTemp = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(timeTemp);
       
        subscriptionList.add(AppService.getInstance().upIdentify(signStr, timeTemp,params).subscribe(new ApiSubscriber<Object>() {
            @Override
            protected void onResultError(ApiException ex) {
                mView.errorUpIdentify(ex.getDisplayMessage());
            }

            @Override
            public void onNext(Object response) {
                mView.upIdentify(response);
            }
        }));
    }
    /**
     * Takes no id and uses the two-argument getUserInfo, unlike UserPatientPresenter.getUserInfo,
     * which passes a user id.
     */
    public void getUserInfo() {
        long timeTemp = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(timeTemp);
       
        subscriptionList.add(AppService.getInstance().getUserInfo(signStr, timeTemp).subscribe(new ApiSubscriber<UserResp>() {
            @Override
            protected void onResultError(ApiException ex) {
                mView.error(ex.getDisplayMessage());
            }

            @Override
            public void onNext(UserResp response) {
                mView.getUserInfo(response);
            }
        }));
    }
}
