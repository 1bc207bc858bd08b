/*
 * Callbacks that DoctorServiceGroupPresenter invokes with each response; getCodeError receives
 * only the display message of a failed QR code request, while other failures use the error
 * callback inherited from BaseView.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.valvator.doctor.bean.ChatServiceGroupInfoResp;
import com.valvator.doctor.bean.DoctorServiceGroupResp;
import com.valvator.doctor.bean.WechatGoodsInfoResp;
import com.valvator.doctor.bean.WechatGoodsResp;

public interface DoctorServiceGroupView extends BaseView<DoctorServiceGroupView> {
    void serviceList(DoctorServiceGroupResp doctorServiceGroupResp);

    void getServiceGroupInfo(ChatServiceGroupInfoResp resp);

    void wechatGoodsResp(BBDPageListEntity<WechatGoodsResp> listEntity);

    void doctorGetCode(WechatGoodsInfoResp resp);

    void getCodeError(String msg);

}
