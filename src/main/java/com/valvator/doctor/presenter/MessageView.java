/*
 * Callbacks for the conversation screen: a page of conversations from convList and the untyped
 * result of basicOperation.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.valvator.doctor.bean.MessagesResp;

/**
 * 消息发送列表
 */
public interface MessageView extends BaseView<MessageView> {
    void convList(BBDPageListEntity<MessagesResp> respone);
    void basicOperation(Object respone);
}
