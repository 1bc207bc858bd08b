// Stand-in for the Tencent IM SDK (3.x API): works in process, no server or native code.
package com.tencent.imsdk.ext.message;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.ArrayList;
import java.util.List;

public class TIMConversationExt {
    private final TIMConversation conversation;

    public TIMConversationExt(TIMConversation conversation) {
        this.conversation = conversation;
    }

    public boolean hasDraft() {
        return conversation.draft != null;
    }

    public TIMMessageDraft getDraft() {
        return conversation.draft;
    }

    /** A null or empty draft clears it. */
    public void setDraft(TIMMessageDraft draft) {
        if (draft != null && draft.getElems().isEmpty()) draft = null;
        if (draft != null) draft.timestamp = System.currentTimeMillis() / 1000;
        conversation.draft = draft;
    }

    public long getUnreadMessageNum() {
        return conversation.unread.size();
    }

    /** Marks read every message up to and including lastRead; null marks all. */
    public void setReadMessage(TIMMessage lastRead, TIMCallBack callBack) {
        List<TIMMessage> msgs = conversation.msgs;
        int end = lastRead == null ? msgs.size() : msgs.indexOf(lastRead) + 1;
        conversation.unread.removeAll(msgs.subList(0, end));
        if (callBack != null) callBack.onSuccess();
    }

    /** The same store as getLocalMessage: there is no server history in process. */
    public void getMessage(int count, TIMMessage lastMsg, TIMValueCallBack<List<TIMMessage>> callBack) {
        getLocalMessage(count, lastMsg, callBack);
    }

    /** Up to count messages older than lastMsg (null: the newest), newest first. */
    public void getLocalMessage(int count, TIMMessage lastMsg, TIMValueCallBack<List<TIMMessage>> callBack) {
        List<TIMMessage> msgs = conversation.msgs;
        int end = lastMsg == null ? msgs.size() : msgs.indexOf(lastMsg);
        List<TIMMessage> page = new ArrayList<>();
        for (int i = end - 1; i >= 0 && page.size() < count; i--) {
            page.add(msgs.get(i));
        }
        callBack.onSuccess(page);
    }

    public void revokeMessage(TIMMessage msg, TIMCallBack callBack) {
        conversation.revokeMessage(msg, callBack);
    }
}
