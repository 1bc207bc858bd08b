/*
 * Searches patients by a free-text value for a PatientSearchView, in two flavours that call the
 * same searchPatient endpoint with the same arguments. The only difference is the view callback:
 * replies to searchPatient reach searchPatient, while replies to searchPatientQuick reach
 * searchPatientQuick, so the screen can tell the two result streams apart. Each call signs its
 * request with its own timestamp and adds its subscription to subscriptionList.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.PatientSearchResp;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;

public class PatientSearchPresener extends BasePresenter<PatientSearchView> {
    public PatientSearchPresener(PatientSearchView view) {
        super(view);
    }

    /**
     * pageNum and pageSize come from the caller, unlike the fixed size of 15 in
     * PatientListPresenter; values is sent unchanged, so trimming or empty checks are left to the
     * caller.
     */
    public void searchPatient(int pageNum, int pageSize, String values) {
        final long timeTemps = SignUtils.getTimeTemps();
        String signKey = SignUtils.getSignStr(timeTemps);
        subscriptionList.add(AppService.getInstance()
                .searchPatient(signKey, timeTemps, pageNum, pageSize, values)
                .subscribe(new ApiSubscriber<BBDPageListEntity<PatientSearchResp>>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(BBDPageListEntity<PatientSearchResp> resp) {
                        mView.searchPatient(resp);
                    }
                }));
    }
    /**
     * Each search keeps its own subscription in subscriptionList, so if both run, their replies
     * can arrive in either order.
     */
    public void searchPatientQuick(int pageNum, int pageSize, String values) {
        final long timeTemps = SignUtils.getTimeTemps();
        String signKey = SignUtils.getSignStr(timeTemps);
        subscriptionList.add(AppService.getInstance()
                .searchPatient(signKey, timeTemps, pageNum, pageSize, values)
                .subscribe(new ApiSubscriber<BBDPageListEntity<PatientSearchResp>>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(BBDPageListEntity<PatientSearchResp> resp) {
                        mView.searchPatientQuick(resp);
                    }
                }));
    }
}
