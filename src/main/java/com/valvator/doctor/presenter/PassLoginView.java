/*
 * Callback for PasswordLoginPresenter; erro takes the data string of certain login error codes.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.valvator.doctor.bean.LoginResp;

public interface PassLoginView extends BaseView<PassLoginView> {

    void erro(String data);

    void passwordLogin(LoginResp resp);
}
