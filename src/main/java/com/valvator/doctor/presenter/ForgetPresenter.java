/*
 * Drives a password reset: sendCode asks for a verification code for a mobile number, and
 * forgetPassword submits the new password with the phone and the received code. Both sign their
 * timestamp with SignUtils.getSignLogin rather than the getSignStr used by the other presenters.
 * Both report failures through the generic error callback. No state is kept between the two calls,
 * so the view holds the number and passes it again.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;

public class ForgetPresenter extends BasePresenter<ForgetView> {

    public ForgetPresenter(ForgetView forgetView) {
        super(forgetView);
    }

    /**
     * Each call makes its own timestamp and sign; the untyped result goes to sendCode.
     */
    public void sendCode(String mobile) {
        long mTime = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignLogin(mTime);
        subscriptionList.add(AppService.getInstance().sendCode(sign, mTime, mobile)
                .subscribe(new ApiSubscriber<Object>() {
                    @Override
                    protected void onResultError(ApiException e) {
                        mView.error(e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(Object s) {
                        mView.sendCode(s);
                    }
                }));
    }

    public void forgetPassword(String password, String phone, String code) {
        long mTime = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignLogin(mTime);
        // Phone, password and code are sent as given; no local checks are made before the
        // request.
        subscriptionList.add(AppService.getInstance().forgetPassword(sign, mTime, password, phone, code)
                .subscribe(new ApiSubscriber<Object>() {
                    @Override
                    protected void onResultError(ApiException e) {
                        mView.error(e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(Object s) {
                        mView.forgetPassword(s);
                    }
                }));
    }

}
