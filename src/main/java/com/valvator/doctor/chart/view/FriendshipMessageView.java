package com.valvator.doctor.chart.view;

import com.tencent.imsdk.ext.sns.TIMFriendFutureItem;

import java.util.List;

/**
 * desc   : V层消息接口类
 */

public interface FriendshipMessageView {
    /**
     * 显示系统消息
     */
    void onGetFriendshipMessage(List<TIMFriendFutureItem> items);

    /**
     * 显示系统消息
     */
    void onGetFriendshipLastMessage(TIMFriendFutureItem item, long C2CUnRead);
}
