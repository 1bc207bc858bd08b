/*
 * Loads one page of patients, filtered by patient type and family-doctor type, for a
 * PatientListView. patientList stamps the request with a timestamp and the sign key derived from
 * it, keeps the subscription in subscriptionList, and passes the reply to the view's patientList
 * or the failure's display message to error.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.PatientListResp;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;

public class PatientListPresenter extends BasePresenter<PatientListView> {

    public PatientListPresenter(PatientListView view) {
        super(view);
    }

    /**
     * Requests one page of patients with the page size fixed at 15. patientType and familyDoctorType pass
     * through as given, and familyDoctorType is boxed, so it may be null.
     */
    public void patientList(int pageNum, String patientType, Integer familyDoctorType) {
        final long timeTemps = SignUtils.getTimeTemps();
        String signKey = SignUtils.getSignStr(timeTemps);
        // The reply is a single PatientListResp rather than a BBDPageListEntity, unlike the other
        // patient lists in these presenters.
        subscriptionList.add(AppService.getInstance()
                .patientList(signKey, timeTemps, pageNum, 15, patientType, familyDoctorType)
                .subscribe(new ApiSubscriber<PatientListResp>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(PatientListResp resp) {
                        mView.patientList(resp);
                    }
                }));
    }
}
