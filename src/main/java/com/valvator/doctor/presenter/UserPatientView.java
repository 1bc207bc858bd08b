/*
 * Receives UserPatientPresenter's three results: a page of children, an untyped phone call
 * response, and user info. Failures use the inherited error callback.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.valvator.doctor.bean.UserInfoResp;
import com.valvator.doctor.bean.UserPatientResp;

public interface UserPatientView extends BaseView<UserPatientView> {
    void getChild(BBDPageListEntity<UserPatientResp> response);
    void phoneCall(Object response);
    void getUserInfo(UserInfoResp response);
}
