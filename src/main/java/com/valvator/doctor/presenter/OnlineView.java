/*
 * Callback for OnlinePresenter that receives the online-setting reply and the user profile.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.valvator.doctor.bean.LineResp;
import com.valvator.doctor.bean.UserResp;

public interface OnlineView extends BaseView<OnlineView> {
    void setOnline(LineResp data);

    void getUserInfo(UserResp data);
}
