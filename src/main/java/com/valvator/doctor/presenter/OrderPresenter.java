/*
 * Starts payments, creates orders and asks for payment results for an OrderView. pay and
 * creatOrder go through AppService with positional arguments. createOrder and getPayResult go
 * through NewAppService with a map of named parameters. Every method signs one timestamp and keeps
 * the subscription in the inherited subscriptionList. Successes reach pay, a creatOrder overload
 * or payResult on the view, and failures reach error.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.PayInfoResp;
import com.valvator.doctor.bean.PayOrderResp;
import com.valvator.doctor.bean.PayResp;
import com.valvator.doctor.bean.PayResultResp;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.net.NewAppService;
import com.valvator.doctor.utils.SignUtils;

import java.util.HashMap;

public class OrderPresenter extends BasePresenter<OrderView> {

    public OrderPresenter(OrderView view) {
        super(view);
    }


    /**
     * payType is chosen by the caller here, unlike createOrder and getPayResult, which always send
     * the fixed value doctor_weixin_app.
     */
    public void pay(String orderId, String serviceCode, String payType) {
        long timeTemps = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(timeTemps);
        // The argument order orderId, serviceCode, payType must match the service method, and
        // since all three are Strings, a swap would still compile.
        subscriptionList.add(AppService.getInstance().pay(signStr, timeTemps, orderId, serviceCode, payType).subscribe(new ApiSubscriber<PayResp>() {
            @Override
            protected void onResultError(ApiException ex) {
                mView.error(ex.getDisplayMessage());

            }

            @Override
            public void onNext(PayResp payResp) {
                mView.pay(payResp);

            }
        }));

    }

    /**
     * Different from createOrder below. This one sends vid and serviceCode, and the view gets a
     * PayOrderResp through the matching creatOrder overload.
     */
    public void creatOrder(String vid, String serviceCode) {
        long timeTemps = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(timeTemps);
        subscriptionList.add(AppService.getInstance().creatOrder(signStr, timeTemps, vid, serviceCode).subscribe(new ApiSubscriber<PayOrderResp>() {
            @Override
            protected void onResultError(ApiException ex) {
                mView.error(ex.getDisplayMessage());

            }

            @Override
            public void onNext(PayOrderResp orderResp) {
                mView.creatOrder(orderResp);

            }
        }));
    }

    /**
     * 创建订单或者支付
     */
    public void createOrder(String orderId, String serviceCode) {
        long timeTemps = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(timeTemps);
        // The map keys must match the names the service expects. serviceCode is sent as
        // given, and payType is a fixed value.
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("serviceCode", serviceCode);
        params.put("payType", "doctor_weixin_app");
        // This request goes through NewAppService rather than AppService, and the reply type is
        // PayInfoResp.
        subscriptionList.add(NewAppService.getInstance().getPayInfo(signStr, timeTemps, params).subscribe(new ApiSubscriber<PayInfoResp>() {
            @Override
            protected void onResultError(ApiException ex) {
                mView.error(ex.getDisplayMessage());

            }

            @Override
            public void onNext(PayInfoResp payOrderResp) {
                // Java picks the creatOrder(PayInfoResp) overload from the static type of
                // payOrderResp; if the variable were typed PayOrderResp, the other overload would
                // run.
                mView.creatOrder(payOrderResp);

            }
        }));
    }


    /**
     * Builds the same three-entry map as createOrder, with the same keys and fixed payType; only
     * the service call and the view callback differ.
     */
    public void getPayResult(String orderId, String serviceCode) {
        long timeTemps = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(timeTemps);
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("serviceCode", serviceCode);
        params.put("payType", "doctor_weixin_app");
        subscriptionList.add(NewAppService.getInstance().getPayResult(signStr, timeTemps, params).subscribe(new ApiSubscriber<PayResultResp>() {
            @Override
            protected void onResultError(ApiException ex) {
                mView.error(ex.getDisplayMessage());

            }

            @Override
            public void onNext(PayResultResp payOrderResp) {
                // The result goes to payResult, a callback separate from both creatOrder
                // overloads.
                mView.payResult(payOrderResp);

            }
        }));
    }

}
