/*
 * Adapts a TIMConversation to the app's Conversation model for a conversation list. The peer and
 * type are copied at construction. The summary and time shown in the list come from comparing the
 * cached lastMessage, set from outside via setLastMessage, with any unsent draft.
 */
package com.valvator.doctor.chart.model;

import android.content.Context;

import com.valvator.doctor.App;
import com.valvator.doctor.R;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.ext.message.TIMConversationExt;

/**
 * 普通会话
 */
public class NomalConversation extends Conversation {

    private TIMConversation conversation;
    private Message lastMessage;

    public NomalConversation(TIMConversation conversation){
        this.conversation = conversation;
        type = conversation.getType();
        identify = conversation.getPeer();
    }

    public void setLastMessage(Message message){
        lastMessage = message;
    }

    @Override
    public void navToDetail(Context context) {
        
    }

    @Override
    public int getAvatar() {
        // System and any other type return 0.
        switch (type){
            case C2C:
                return R.drawable.head_other;
            case Group:
                return R.drawable.head_group;
            case System:
                return 0;
        }
        return 0;
    }

    @Override
    public String getLastMessageSummary() {
        TIMConversationExt ext=new TIMConversationExt(conversation);
        // When a draft exists, the newer of the draft and the last message wins, and equal
        // timestamps favour the message. For example, with a last message at 100 and a draft at
        // 90, the message summary is shown. With a draft at 120, the draft label plus the draft
        // text is shown.
        if(ext.hasDraft()){
            TextMessage message = new TextMessage(ext.getDraft());
            if (lastMessage != null && lastMessage.getMessage().timestamp() >= ext.getDraft().getTimestamp()){
                return lastMessage.getSummary();
            }else {
                return App.getInstance().getString(R.string.conversation_draft)+ message.getSummary();
            }
        }else {
            // With no draft and no message the summary is an empty string.
            return lastMessage == null?"":lastMessage.getSummary();
        }
    }

    @Override
    public String getName() {
        // For non-group conversations the name is refreshed from the friend profile on each call,
        // falling back to the peer id. Groups return the inherited name as it stands.
        if(type!= TIMConversationType.Group) {
            FriendProfile profile = FriendshipInfo.getInstance().getProfile(identify);
            name = profile == null ? identify : profile.getName();
        }
        return name;
    }

    @Override
    public long getUnreadNum() {
        if(conversation==null) return 0;
        TIMConversationExt ext=new TIMConversationExt(conversation);
        return ext.getUnreadMessageNum();
    }

    @Override
    public void readAllMessage() {
        if(conversation!=null) {
            TIMConversationExt ext = new TIMConversationExt(conversation);
            ext.setReadMessage(null, null);
        }
    }

    @Override
    public long getLastMessageTime() {
        TIMConversationExt ext=new TIMConversationExt(conversation);
        if(ext.hasDraft()){
            // Makes the same choice as getLastMessageSummary, so the time shown matches the
            // summary shown. With neither a draft nor a message the time is 0.
            if (lastMessage != null && lastMessage.getMessage().timestamp() >= ext.getDraft().getTimestamp()){
                return lastMessage.getMessage().timestamp();
            }else {
                return ext.getDraft().getTimestamp();
            }
        }else {
            return lastMessage == null?0:lastMessage.getMessage().timestamp();
        }
    }

    public TIMConversationType getType() {
        return conversation.getType();
    }
}
