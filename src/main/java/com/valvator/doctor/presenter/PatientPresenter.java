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
     * Fetches patients filtered by search and groupId and sorted by sortKey and order. All four
     * pass through unchanged, and groupId may be null since it is boxed.
     */
    public void getPatients(String search, String sortKey, Integer groupId, String order) {
        final long timeTemps = SignUtils.getTimeTemps();
        String signKey = SignUtils.getSignStr(timeTemps);
        subscriptionList.add(AppService.getInstance()
                .getPatients(signKey, timeTemps, search, sortKey, groupId, order)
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
