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
     * type, caseId and productId go straight to the service, and the detail reaches the view as
     * CaseDetailResp.
     */
    public void caseDetail(int type, String caseId, String productId) {
        long timeTemps = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(timeTemps);
        subscriptionList.add(AppService.getInstance().caseDetail(signStr, timeTemps, type, caseId, productId).subscribe(new ApiSubscriber<CaseDetailResp>() {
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
     * Uses the same signing steps as caseDetail but takes patientId in place of productId.
     */
    public void phoneCall(int type, String patientId, String caseId) {
        long timeTemps = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(timeTemps);
        // The response body is untyped, so onNext passes on a plain Object and the view must not
        // assume its shape.
        subscriptionList.add(AppService.getInstance().phoneCall(signStr, timeTemps, type, patientId, caseId).subscribe(new ApiSubscriber<Object>() {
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
