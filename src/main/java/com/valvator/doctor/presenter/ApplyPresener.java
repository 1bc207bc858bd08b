/*
 * Sends two signed AppService requests, withdrawApply and drawApply, and passes each result or
 * failure message to an ApplyView. Both methods pair a timestamp with the sign computed from it
 * and store the subscription in the inherited subscriptionList.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.ApplyResp;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;

import java.util.Map;

public class ApplyPresener extends BasePresenter<ApplyView> {

    public ApplyPresener(ApplyView mView) {
        super(mView);
    }

    /**
     * Only the sign and time are sent, so the request carries no caller data; the typed ApplyResp
     * is handed to the view unchanged.
     */
    public void withdrawApply() {
        long time = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(time);
        subscriptionList.add(AppService.getInstance().withdrawApply(sign, time)
                .subscribe(new ApiSubscriber<ApplyResp>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(ApplyResp respone) {
                        mView.withdrawApply(respone);
                    }
                }));
    }

    /**
     * options goes to the service as given, and the untyped response reaches drawApply as an
     * Object.
     */
    public void drawApply(Map<String, Object> options) {
        long time = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(time);
        subscriptionList.add(AppService.getInstance().drawApply(sign, time, options)
                .subscribe(new ApiSubscriber<Object>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        mView.drawApply(o);
                    }
                }));
    }
}
