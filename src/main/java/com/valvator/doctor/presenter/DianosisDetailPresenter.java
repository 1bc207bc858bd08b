/*
 * Fetches one diagnosis record and submits an added or edited one through AppService, reporting to
 * a DiagnosisDetailView. Both methods sign the request with a SignUtils timestamp and its derived
 * string, and keep the subscription in subscriptionList. Failures go to the view as the
 * ApiException display message.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.DiagnosisDetailsResp;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;

import java.util.Map;

public class DianosisDetailPresenter extends BasePresenter<DiagnosisDetailView> {

    public DianosisDetailPresenter(DiagnosisDetailView view) {
        super(view);
    }


    public void diagnosisDetail(int id) {
        long mill = SignUtils.getTimeTemps();
        String key = SignUtils.getSignStr(mill);
        // The record id is passed positionally, and the parsed DiagnosisDetailsResp goes to
        // diagnosisDetail.
        subscriptionList.add(AppService.getInstance().diagnosisDetail(key, mill, id)
                .subscribe(new ApiSubscriber<DiagnosisDetailsResp>() {
                    @Override
                    protected void onResultError(ApiException te) {
                        mView.error(te.getDisplayMessage());
                    }

                    @Override
                    public void onNext(DiagnosisDetailsResp data) {
                        mView.diagnosisDetail(data);
                    }
                }));
    }

    public void addOrEdit( Map<String, Object> map) {
        long mill = SignUtils.getTimeTemps();
        String key = SignUtils.getSignStr(mill);
        // The caller's map is sent unchanged, so it must hold every field the request carries;
        // nothing is added or checked here. The reply is passed on as an untyped Object.
        subscriptionList.add(AppService.getInstance().addOrEdit(key, mill, map)
                .subscribe(new ApiSubscriber<Object>() {
                    @Override
                    protected void onResultError(ApiException te) {
                        mView.error(te.getDisplayMessage());
                    }

                    @Override
                    public void onNext(Object data) {
                        mView.addOrEdit(data);
                    }
                }));
    }
}
