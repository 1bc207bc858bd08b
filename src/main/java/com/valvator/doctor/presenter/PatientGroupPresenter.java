/*
 * Fetches the patient types and the new-patient list for a PatientGroupView as two separate
 * asynchronous requests. Both methods follow the same steps: take one timestamp, derive a sign key
 * from it, send both with the request, add the subscription to the inherited subscriptionList, and
 * pass the reply to the view. A success goes to the view callback that matches the request, and a
 * failure goes to error with the exception's display message. Neither request depends on the
 * other's result, so they can be called in any order.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.NewPatientResp;
import com.valvator.doctor.bean.PatientTypeResp;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.net.NewAppService;
import com.valvator.doctor.utils.SignUtils;

import java.util.HashMap;

public class PatientGroupPresenter extends BasePresenter<PatientGroupView> {

    public PatientGroupPresenter(PatientGroupView view) {
        super(view);
    }

    public void patientType() {
        // The same timeTemps value feeds both the sign key and the request, so the signed value
        // and the sent value match.
        final long timeTemps = SignUtils.getTimeTemps();
        String signKey = SignUtils.getSignStr(timeTemps);
        subscriptionList.add(AppService.getInstance()
                .patientType(signKey, timeTemps)
                .subscribe(new ApiSubscriber<BBDPageListEntity<PatientTypeResp>>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(BBDPageListEntity<PatientTypeResp> resp) {
                        mView.patientType(resp);
                    }
                }));
    }
    
    public void getNewPatientList() {
        final long timeTemps = SignUtils.getTimeTemps();
        String signKey = SignUtils.getSignStr(timeTemps);
        // The map is left empty, so this request carries no filters beyond the sign key and
        // timestamp.
        HashMap<String, Object> map = new HashMap<>();
        subscriptionList.add(NewAppService.getInstance()
                .getNewPatientList(signKey, timeTemps, map)
                .subscribe(new ApiSubscriber<BBDPageListEntity<NewPatientResp>>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(BBDPageListEntity<NewPatientResp> resp) {
                        mView.patientList(resp);
                    }
                }));
    }
}
