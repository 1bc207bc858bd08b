/*
 * Drives a temperature details screen. Each public method signs a request with a fresh timestamp,
 * calls AppService, and hands either the result or the error's display message to the attached
 * TempDetailsView. The two requests are independent, so they can be made in any order.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.TempDetailsResp;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;

public class TempPresenter extends BasePresenter<TempDetailsView> {

    public TempPresenter(TempDetailsView view) {
        super(view);
    }

    public void tempinfo(int id) {
        // The timestamp is read once and used both for the signature and as a request argument, so
        // the two always match.
        long timeTemp = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(timeTemp);
       
        subscriptionList.add(AppService.getInstance().tempinfo(signStr, timeTemp,id).subscribe(new ApiSubscriber<TempDetailsResp>() {
            @Override
            protected void onResultError(ApiException ex) {
                mView.error(ex.getDisplayMessage());
            }

            @Override
            public void onNext(TempDetailsResp response) {
                mView.tempinfo(response);
            }
        }));
    }

    public void phoneCall(int userId) {
        long timeTemp = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(timeTemp);
       
        // Both trailing arguments are null here, while UserPatientPresenter sends "follow" in the
        // first of them for the same call.
        subscriptionList.add(AppService.getInstance().phoneCall(signStr, timeTemp,userId,null,null).subscribe(new ApiSubscriber<Object>() {
            @Override
            protected void onResultError(ApiException ex) {
                mView.error(ex.getDisplayMessage());
            }

            @Override
            public void onNext(Object response) {
                mView.phoneCall(response);
            }
        }));
    }

}
