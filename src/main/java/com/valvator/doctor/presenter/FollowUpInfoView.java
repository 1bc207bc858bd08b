/*
 * Callbacks for FollowUpInfoPresenter's four requests. isSendAsthmaMsg and sendAsthmaMsg both
 * receive a SendStatusResp, so the view tells them apart only by which method is called.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.valvator.doctor.bean.AsthmaInfoResp;
import com.valvator.doctor.bean.FollowUpInfoResp;
import com.valvator.doctor.bean.SendStatusResp;

public interface FollowUpInfoView extends BaseView<FollowUpInfoView> {

    void getFollowUpInfo(FollowUpInfoResp followUpInfoResp);

    void getAsthmaInfo(AsthmaInfoResp asthmaInfoResp);

    void isSendAsthmaMsg(SendStatusResp sendStatusResp);

    void sendAsthmaMsg(SendStatusResp sendStatusResp);

}
