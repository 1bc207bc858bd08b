/*
 * Logs a user in with phone and password and reports the outcome to a PassLoginView. Unlike the
 * other presenters, it builds the sign with getSignLogin instead of getSignStr. It also splits
 * failures: codes 201, 202 and 203 go to erro with the exception's data, and all others go to
 * error with the display message.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.LoginResp;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;

public class PasswordLoginPresenter extends BasePresenter<PassLoginView> {

    public PasswordLoginPresenter(PassLoginView view) {
        super(view);
    }


    public void login(String password, String phone, int isRegister) {

        long timeTemps = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignLogin(timeTemps);

        subscriptionList.add(AppService.getInstance().passwordLogin(signStr, timeTemps, password, phone, isRegister).subscribe(new ApiSubscriber<LoginResp>() {
            @Override
            protected void onResultError(ApiException ex) {
                // For example, a failure with code 202 calls erro(ex.getData()), while code 500
                // calls error(ex.getDisplayMessage()).
                if (ex.getCode() == 201 || ex.getCode() == 202 || ex.getCode() == 203) {
                    mView.erro(ex.getData());
                } else {
                    mView.error(ex.getDisplayMessage());
                }
            }

            @Override
            public void onNext(LoginResp loginResp) {
                mView.passwordLogin(loginResp);
            }
        }));
    }

}
