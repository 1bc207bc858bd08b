/*
 * Callbacks for ForgetPresenter, each receiving the untyped server result.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;

public interface ForgetView extends BaseView<ForgetView> {
    void sendCode(Object info);
    void forgetPassword(Object info);
}
