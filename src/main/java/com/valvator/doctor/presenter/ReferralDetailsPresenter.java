/*
 * Drives the referral detail screen: it loads one order's detail and sends three actions through
 * the AppService singleton, namely a phone call, a resume-studies request and a cancellation.
 * Every method pairs a fresh timestamp with a sign computed from it, subscribes to the service
 * result and stores the subscription in the inherited subscriptionList. Errors go to the view's
 * error(String), and each success goes to the view method of the same name, with the three actions
 * passing the raw Object result. The calls are independent, and the presenter keeps no order id or
 * other state between them.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.ReferralDetailsResp;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;

/**
 * 转诊详情
 */

public class ReferralDetailsPresenter extends BasePresenter<ReferralDetailsView> {

    public ReferralDetailsPresenter(ReferralDetailsView view) {
        super(view);
    }

    /**
     * The result is delivered to the view method that is also named getOrderDetail, so on the view
     * that name describes a response, not a request.
     */
    public void getOrderDetail(String orderId) {
        long timestamp = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(timestamp);

        subscriptionList.add(AppService.getInstance().getOrderDetail(sign, timestamp, orderId)
                .subscribe(new ApiSubscriber<ReferralDetailsResp>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(ReferralDetailsResp messageResp) {
                        mView.getOrderDetail(messageResp);
                    }
                }));
    }

    /**
     * This takes an int user id, while getOrderDetail and cancelOrder take a String order id.
     */
    public void phoneCall(int userId) {
        long timestamp = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(timestamp);

        // The two trailing arguments are passed as null, so nothing beyond the sign, timestamp and
        // user id is supplied.
        subscriptionList.add(AppService.getInstance().phoneCall(sign, timestamp, userId, null, null)
                .subscribe(new ApiSubscriber<Object>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(Object object) {
                        mView.phoneCall(object);
                    }
                }));
    }

    /**
     * Sends only the order id, and the response is not interpreted here but handed to
     * resumeStudies as an Object.
     */
    public void resumeStudies(String orderId) {
        long timestamp = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(timestamp);

        subscriptionList.add(AppService.getInstance().resumeStudies(sign, timestamp, orderId)
                .subscribe(new ApiSubscriber<Object>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(Object result) {
                        mView.resumeStudies(result);
                    }
                }));
    }

    /**
     * Every argument is forwarded untouched and nothing is validated, so empty or null strings
     * reach the service as given.
     */
    public void cancelOrder(String serviceCode, String childName, String orderId, String userPhone,
                            int userId, int schoolDoctorId) {
        long timestamp = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(timestamp);

        // The cancel fields follow sign and timestamp in this order; userId and schoolDoctorId are
        // ints.
        subscriptionList.add(AppService.getInstance().cancelOrder(sign, timestamp,  serviceCode, childName,
                orderId, userPhone, userId, schoolDoctorId)
                .subscribe(new ApiSubscriber<Object>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(Object object) {
                        mView.cancelOrder(object);
                    }
                }));
    }

}
