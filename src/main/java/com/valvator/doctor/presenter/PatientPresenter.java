/*
 * Runs a filtered patient lookup for a PatientView. getPatients signs the request with a fresh
 * timestamp, registers the subscription in subscriptionList, and delivers either the paged
 * ExpandPatientResp list to getPatients on the view or the failure's display message to error. No
 * page number or size is passed from here.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.ExpandPatientResp;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;

public class PatientPresenter extends BasePresenter<PatientView> {

    public PatientPresenter(PatientView view) {
        super(view);
    }

    /**
     * Fetches patients filtered by minimumAge, maximumAge, gender and keyWord. All four
     * pass through unchanged, and gender may be null since it is boxed.
     */
    public void getPatients(String minimumAge, String maximumAge, Integer gender, String keyWord) {
        final long timeTemps = SignUtils.getTimeTemps();
        String signKey = SignUtils.getSignStr(timeTemps);
        // The age bounds are Strings, not numbers, so no range check happens here; an empty or
        // reversed range goes to the service as is.
        subscriptionList.add(AppService.getInstance()
                .getPatients(signKey, timeTemps, minimumAge, maximumAge, gender, keyWord)
                .subscribe(new ApiSubscriber<BBDPageListEntity<ExpandPatientResp>>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(BBDPageListEntity<ExpandPatientResp> resp) {
                        mView.getPatients(resp);
                    }
                }));
    }
}
