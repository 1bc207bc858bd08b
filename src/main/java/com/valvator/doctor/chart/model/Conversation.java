package com.valvator.doctor.chart.model;

import android.content.Context;

import com.tencent.imsdk.TIMConversationType;

/**
 * A row of the conversation list: the peer (identify), its type and its shown name.
 */
public abstract class Conversation {

    protected TIMConversationType type;
    protected String identify;
    protected String name;

    public String getIdentify() {
        return identify;
    }

    public abstract void navToDetail(Context context);

    public abstract int getAvatar();

    public abstract String getLastMessageSummary();

    public abstract String getName();

    public abstract long getUnreadNum();

    public abstract void readAllMessage();

    public abstract long getLastMessageTime();
}
