/*
 * Loads an outpatient case detail and requests a phone call for an OutPatientView. Each method
 * reads a timestamp, signs it, starts the request through AppService and keeps its subscription in
 * the inherited subscriptionList. Replies go to caseDetail or phoneCall on the view, and failures
 * go to error with the display message.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.CaseDetailResp;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;

public class OutPatientPresenter extends BasePresenter<OutPatientView> {

    public OutPatientPresenter(OutPatientView view) {
        super(view);
    }


    /**
     * orderId, serviceCode and shopOrderId go straight to the service, and the detail reaches the view as
     * CaseDetailResp.
     */
    public void caseDetail(int orderId, String serviceCode, String shopOrderId) {
        long timeTemps = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(timeTemps);
        // orderId is an int here, while other presenters send order ids as Strings; the service
        // method's signature fixes which type is used.
        subscriptionList.add(AppService.getInstance().caseDetail(signStr, timeTemps, orderId, serviceCode, shopOrderId).subscribe(new ApiSubscriber<CaseDetailResp>() {
            @Override
            protected void onResultError(ApiException ex) {
                mView.error(ex.getDisplayMessage());

            }

            @Override
            public void onNext(CaseDetailResp caseDetailResp) {

                mView.caseDetail(caseDetailResp);

            }
        }));
    }


    /**
     * Uses the same signing steps as caseDetail.
     */
    public void phoneCall(int userId, String orderType, String shopOrderId) {
        long timeTemps = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(timeTemps);
        // The reply is typed Object, so the presenter makes no assumption about its shape and
        // hands it on unchanged.
        subscriptionList.add(AppService.getInstance().phoneCall(signStr, timeTemps, userId, orderType, shopOrderId).subscribe(new ApiSubscriber<Object>() {
            @Override
            protected void onResultError(ApiException ex) {
                mView.error(ex.getDisplayMessage());

            }

            @Override
            public void onNext(Object o) {
                mView.phoneCall(o);

            }
        }));
    }

}
