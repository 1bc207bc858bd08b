/*
 * Submits an order cancellation and loads the list of cancellation reasons through signed
 * AppService requests, passing each result to a ChargeBackView. Both methods follow the same
 * pattern: a fresh timestamp, a sign derived from it, the subscription kept in subscriptionList,
 * and failures sent to mView.error.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;

public class ChargeBackPresenter extends BasePresenter<ChargeBackView> {
    public ChargeBackPresenter(ChargeBackView mView) {
        super(mView);
    }

    /**
     * The response reaches the view as an untyped Object, with no conversion here.
     */
    public void cancel(String orderId, String serviceCode, String refundDesc){
        long timestamp = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(timestamp);
        // serviceCode and refundDesc are sent as given, with no check here for null or empty values.
        subscriptionList.add(AppService.getInstance().cancel(sign,timestamp,orderId,serviceCode,refundDesc)
                .subscribe(new ApiSubscriber<Object>() {
                    @Override
                    protected void onResultError(ApiException ae) {
                        mView.error(ae.getDisplayMessage());
                    }

                    @Override
                    public void onNext(Object resp) {
                        mView.cancel(resp);
                    }
                }));
    }

    /**
     * The method keeps no state, so each call starts a new request and adds another subscription
     * to subscriptionList.
     */
    public void  cancelReason(String serviceCode){
        long timestamp = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(timestamp);
        // serviceCode is the only filter sent. Reasons come back as a page entity of strings.
        subscriptionList.add(AppService.getInstance().cancelReason(sign,timestamp,serviceCode)
                .subscribe(new ApiSubscriber<BBDPageListEntity<String>>() {
                    @Override
                    protected void onResultError(ApiException ae) {
                        // Errors from both methods land in the same mView.error callback.
                        mView.error(ae.getDisplayMessage());
                    }

                    @Override
                    public void onNext(BBDPageListEntity<String> resp) {
                        mView.cancelReason(resp);
                    }
                }));
    }
}
