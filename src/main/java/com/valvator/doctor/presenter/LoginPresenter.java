/*
 * Drives SMS login in two requests: sendCode asks for a verification code for a phone number, then
 * login submits that code with the phone. Both sign the call with a login-specific sign built from
 * a fresh timestamp. Both keep their subscription in subscriptionList and report results to a
 * LoginView.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.LoginResp;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;

/**
 * 类描述：登录
 */

public class LoginPresenter extends BasePresenter<LoginView> {
    public LoginPresenter(LoginView view) {
        super(view);
    }

    /**
     * 发送短信验证码
     */
    public void sendCode(String phoneNo) {

        long stamp = SignUtils.getTimeTemps();
        // Login calls use getSignLogin, where the other presenters here use getSignStr.
        String sign = SignUtils.getSignLogin(stamp);
        subscriptionList.add(AppService.getInstance().sendCode(sign, stamp, phoneNo)
                .subscribe(new ApiSubscriber<Object>() {
                    @Override
                    protected void onResultError(ApiException ae) {
                        mView.error(ae.getDisplayMessage());
                    }

                    @Override
                    public void onNext(Object answer) {
                        mView.sendCode(answer);
                    }
                }));
    }

    /**
     * 登录
     */
    public void login(String code, String phone) {

        long stamp = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignLogin(stamp);
        subscriptionList.add(AppService.getInstance().login(sign, stamp, code, phone)
                .subscribe(new ApiSubscriber<LoginResp>() {
                    @Override
                    protected void onResultError(ApiException ae) {
                        // Code 201 is handled on its own: its data string goes to erro. Every
                        // other failure shows the display message through error.
                        if (ae.getCode() == 201) {
                            mView.erro(ae.getData());
                        } else
                            mView.error(ae.getDisplayMessage());
                    }

                    @Override
                    public void onNext(LoginResp answer) {
                        mView.smsCodeLogin(answer);
                    }
                }));
    }
}
