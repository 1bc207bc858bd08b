/*
 * Callbacks GraphicPresenter uses to deliver its three results; failures arrive through the error
 * method inherited from BaseView.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.valvator.doctor.bean.GraphicResp;
import com.valvator.doctor.bean.LineResp;
import com.valvator.doctor.bean.UserResp;

public interface GraphicView extends BaseView<GraphicView> {

    void imList(BBDPageListEntity<GraphicResp> imList);

    void getUserInfo(UserResp userResp);

    void setOnline(LineResp lineResp);
}
