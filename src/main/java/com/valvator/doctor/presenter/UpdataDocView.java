/*
 * Callbacks for UpdataDocPresenter, with one success method per request. errorUpIdentify receives
 * the display message only for a failed upIdentify; other failures use the inherited error.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.valvator.doctor.bean.IdentifyResp;
import com.valvator.doctor.bean.UserResp;

public interface UpdataDocView extends BaseView<UpdataDocView> {
    void getVercifyDoc(IdentifyResp response);

    void updateDoc(Object response);

    void upIdentify(Object response);

    void getUserInfo(UserResp userResp);
    void errorUpIdentify(String message);
}
