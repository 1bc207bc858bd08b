/*
 * Loads a page of patient details for a child and records phone calls to a patient, for a
 * SymptomView. Both methods sign with a fresh SignUtils value, call AppService and keep the
 * subscription in the inherited subscriptionList. Each then sends either the response or the
 * exception's display message to the view.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.PatientDetailsResp;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;

public class SymptomPresenter extends BasePresenter<SymptomView> {

    public SymptomPresenter( SymptomView mView) {
        super(mView);
    }

    /**
     * Forwards pageNo and childId unchecked and sends the resulting page of PatientDetailsResp to
     * getsymptomList.
     */
    public void getsymptomList(int pageNo,int childId) {

        long temps = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(temps);

        // The fixed 15 is always sent ahead of pageNo and childId, and callers cannot change it.
        subscriptionList.add(AppService.getInstance().
                getsymptomList(sign, temps,15,pageNo,childId)
                .subscribe(new ApiSubscriber<BBDPageListEntity<PatientDetailsResp>>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }
                    @Override
                    public void onNext(BBDPageListEntity<PatientDetailsResp> data) { mView.getsymptomList(data); }
                }));
    }
    /*
     * 拨打电话
     *
     * */
    public void phoneCall(int patientId) {

        // Only patientId is supplied; the two further service arguments are always null here, and
        // the untyped Object response is passed to the view without being read.
        long temps = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(temps);

        subscriptionList.add(AppService.getInstance()
                .phoneCall(sign, temps,patientId,null,null)
                .subscribe(new ApiSubscriber<Object>() {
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
