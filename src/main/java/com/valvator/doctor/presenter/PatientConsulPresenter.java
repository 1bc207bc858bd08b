/*
 * Loads one page of consultation records for a PatientConsulView through NewAppService, sending
 * page size, page number and isHistory as named map entries. The timestamp is read once and
 * signed, and the subscription is kept in the inherited subscriptionList.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.NewBussinessResp;
import com.valvator.doctor.net.NewAppService;
import com.valvator.doctor.utils.SignUtils;

import java.util.HashMap;

public class PatientConsulPresenter extends BasePresenter<PatientConsulView> {

    public PatientConsulPresenter(PatientConsulView view) {
        super(view);
    }


    public void bussinessList(int pageSize, int pageNo, int isHistory) {
        long timeTemps = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(timeTemps);
        // The int arguments are autoboxed into the Object map, and the keys must match the names
        // the service expects.
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageSize", pageSize);
        params.put("pageNo", pageNo);
        params.put("isHistory", isHistory);
        subscriptionList.add(NewAppService.getInstance().bussinessList(signStr, timeTemps, params).subscribe(new ApiSubscriber<NewBussinessResp>() {
            @Override
            protected void onResultError(ApiException ex) {
                // Failures go to errorList rather than the inherited error, so errors from this
                // call arrive on their own callback.
                mView.errorList(ex.getDisplayMessage());
            }

            @Override
            public void onNext(NewBussinessResp newBussinessResp) {
                mView.bussinessList(newBussinessResp);
            }
        }));
    }


}
