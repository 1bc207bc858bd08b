/*
 * Runs a keyword disease search through AppService and passes the result to a DiseaseView. The
 * request is signed with a SignUtils timestamp and the string derived from it.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.DiseaseResp;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;

public class DiseasePresenter extends BasePresenter<DiseaseView> {

    public DiseasePresenter(DiseaseView view) {
        super(view);
    }

    /**
     * Searches diseases by keyword, with pageSize and pageNo chosen by the caller. The result goes
     * to diseaseList and failures go to error.
     */
    public void diseaseList(String keyword, int pageSize, int pageNo) {

        long mill = SignUtils.getTimeTemps();
        String key = SignUtils.getSignStr(mill);

        // pageSize comes before pageNo here, the reverse of the page-then-size order in
        // DiagnosisPlanPresenter.diagnosisList. Both are ints, so a swap would still compile but
        // send the wrong values.
        subscriptionList.add(AppService.getInstance().diseaseList(key, mill, keyword, pageSize, pageNo)
                .subscribe(new ApiSubscriber<DiseaseResp>() {
                    @Override
                    protected void onResultError(ApiException te) {
                        mView.error(te.getDisplayMessage());
                    }

                    @Override
                    public void onNext(DiseaseResp data) {
                        mView.diseaseList(data);
                    }
                }));
    }

}
