package com.valvator.doctor.chart.view;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.ext.group.TIMGroupCacheInfo;

import java.util.List;

/**
 * desc   : V层缓存列表接口类
 */

public interface ConversationView extends MvpView {
    /**
     * 初始化会话列表
     */
    void initView(List<TIMConversation> conversationList);

    /**
     * 刷新会话
     */
    void refresh();

    /**
     * 更新最新消息显示
     */
    void updateMessage(TIMMessage message);

    /**
     * 更新user信息
     */
    void updateFriendshipMessage();

    /**
     * 更新群信息
     */
    void updateGroupInfo(TIMGroupCacheInfo info);

    /**
     * 删除指定会话
     */
    void removeConversation(String cur_sign_id);

}
