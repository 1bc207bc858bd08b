/*
 * Saves a medical record and loads a consultation order. saveRecord posts a string map, and
 * consultationOrderDetail looks up an order by service code and order ID. Both read a timestamp
 * once, sign it, call AppService, and keep the subscription in subscriptionList. Each passes its
 * response to the matching RecordView method, and failures go to error().
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.ImOrderResp;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;

import java.util.Map;

public class RecordPresenter extends BasePresenter<RecordView> {

    public RecordPresenter(RecordView mView) {
        super(mView);
    }

    /**
     * 保存病历
     */
    public void saveRecord(Map<String, String> map) {
        // The map is forwarded as given; its required keys are decided by the service, not checked
        // here.
        long currentTime = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(currentTime);
        subscriptionList.add(AppService.getInstance().
                saveRecord(signStr, currentTime, map)
                .subscribe(new ApiSubscriber<Object>() {
                    @Override
                    protected void onResultError(ApiException e) {
                        mView.error(e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        // The save result is untyped and reaches the view as Object.
                        mView.saveRecord(o);
                    }
                }));
    }

    /**
     * 订单详情
     */
    public void consultationOrderDetail(String serviceCode, String orderId) {
        // serviceCode and orderId are both forwarded unchanged to the order detail request.
        long currentTime = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(currentTime);
        subscriptionList.add(AppService.getInstance().
                consultationOrderDetail(signStr, currentTime, serviceCode, orderId)
                .subscribe(new ApiSubscriber<ImOrderResp>() {
                    @Override
                    protected void onResultError(ApiException e) {
                        mView.error(e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(ImOrderResp resp) {
                        // The typed ImOrderResp is passed to the view as is.
                        mView.consultationOrderDetail(resp);
                    }
                }));
    }

}
