/*
 * Callbacks for GroupMsgPresener; errorDelete carries only delete failures, while load failures
 * use the inherited error method.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.valvator.doctor.bean.GroupMessageResp;

public interface GroupMsgView extends BaseView<GroupMsgView> {
    void getMultiPushMsg(BBDPageListEntity<GroupMessageResp> groupMessageResp);

    void deleteMultiMsgHistory(Object obj);

    void errorDelete(String str);
}
