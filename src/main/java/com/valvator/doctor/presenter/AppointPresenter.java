/*
 * Loads pages of orders and confirms one order's booking through signed NewAppService requests,
 * passing results to an AppointView. getOrderList packs its four arguments into an options map,
 * while sureDiagnose sends only the item's diagnoseId and hands the item back on success. Both
 * methods send failures to the view's error.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.OrderItemResp;
import com.valvator.doctor.net.NewAppService;
import com.valvator.doctor.utils.SignUtils;

import java.util.HashMap;

public class AppointPresenter extends BasePresenter<AppointView> {

    public AppointPresenter(AppointView mView) {
        super(mView);
    }

    public void getOrderList(int pageSize, int pageNo, String queryTime, int isHistory) {
        long time = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(time);
        // The int arguments are boxed into the map as Integer values, and queryTime is put even
        // when null, since HashMap accepts null values.
        HashMap<String, Object> options = new HashMap<>();
        options.put("pageNo", pageNo);
        options.put("pageSize", pageSize);
        options.put("queryTime", queryTime);
        options.put("isHistory", isHistory);
        subscriptionList.add(NewAppService.getInstance().getOrderList(sign, time, options).subscribe(new ApiSubscriber<BBDPageListEntity<OrderItemResp>>() {
            @Override
            protected void onResultError(ApiException ex) {
                mView.error(ex.getDisplayMessage());
            }

            @Override
            public void onNext(BBDPageListEntity<OrderItemResp> respone) {
                mView.getOrderList(respone);
            }
        }));
    }

    public void sureDiagnose(OrderItemResp itemResp) {
        long time = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(time);
        // itemResp must not be null, because getDiagnoseId is called before any request is made.
        HashMap<String, Object> options = new HashMap<>();
        options.put("diagnoseId", itemResp.getDiagnoseId());
        subscriptionList.add(NewAppService.getInstance().confirmBespeak(sign, time, options).subscribe(new ApiSubscriber<Object>() {
            @Override
            protected void onResultError(ApiException ex) {
                mView.error(ex.getDisplayMessage());
            }

            @Override
            public void onNext(Object respone) {
                // The view receives the captured itemResp instead of the response, so with two
                // confirmations in flight each callback still gets its own item.
                mView.sureDiagnose(itemResp);
            }
        }));
    }
}
