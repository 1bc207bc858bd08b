/*
 * Notification screen callbacks for the MsgResp page, the untyped result of marking notices, and
 * the StatusResp of a prescription check.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.valvator.doctor.bean.MsgResp;
import com.valvator.doctor.bean.StatusResp;

public interface MsgView extends BaseView<MsgView> {
    void getMsgList(MsgResp answer);

    void updateMsg(Object answer);

    void isCheckRecipe(StatusResp answer);
}
