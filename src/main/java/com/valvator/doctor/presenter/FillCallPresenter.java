/*
 * Sends a caller-built map of fields to the updateRemark endpoint, together with a timestamp and a
 * sign made from that timestamp. The raw result goes to FillCallView.updateRemark, and a failure's
 * display message goes to FillCallView.error.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;

import java.util.Map;

public class FillCallPresenter extends BasePresenter<FillCallView> {

    public FillCallPresenter(FillCallView fillCallView) {
        super(fillCallView);
    }

    /**
     * params goes to the service unchanged, and the caller picks its keys. Each call makes a new
     * timestamp and sign, and its subscription joins the inherited subscriptionList.
     */
    public void updateRemark(Map<String, String> params) {
        long mTime = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(mTime);
        subscriptionList.add(AppService.getInstance().updateRemark(sign, mTime, params)
                .subscribe(new ApiSubscriber<Object>() {
                    @Override
                    protected void onResultError(ApiException e) {
                        mView.error(e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(Object s) {
                        mView.updateRemark(s);
                    }
                }));
    }

}
