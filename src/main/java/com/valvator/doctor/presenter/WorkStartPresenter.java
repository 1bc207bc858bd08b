/*
 * Sends one signed applyService request for a given code and passes the reply object to
 * WorkStartView.applyService, or the failure's display message to error. The subscription is kept
 * in the inherited subscriptionList.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;

public class WorkStartPresenter extends BasePresenter<WorkStartView> {
    public WorkStartPresenter(WorkStartView view) {
        super(view);
    }

    public void applyService(String code) {
        // One timestamp feeds both the sign and the request, so the sign sent is always computed
        // from the timestamp sent with it.
        long timestamp = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(timestamp);
        subscriptionList.add(AppService.getInstance().applyService(sign, timestamp, code)
                .subscribe(new ApiSubscriber<Object>() {
                    @Override
                    protected void onResultError(ApiException e) {
                        mView.error(e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(Object object) {
                        mView.applyService(object);
                    }
                }));
    }
}
