/*
 * Login screen callbacks for the code-sent result and the login result, plus erro, which receives
 * the data string of a code-201 login failure.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.valvator.doctor.bean.LoginResp;

public interface LoginView extends BaseView<LoginView> {
    void sendCode(Object respone);

    void smsCodeLogin(LoginResp respone);

    void erro(String respone);
}
