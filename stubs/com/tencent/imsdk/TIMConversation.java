// Stand-in for the Tencent IM SDK (3.x API): works in process, no server or native code.
package com.tencent.imsdk;

import com.tencent.imsdk.ext.message.TIMMessageDraft;
import com.tencent.imsdk.ext.message.TIMMessageLocator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Sending stores the message here, answers the callback, then hands it to the message listeners. */
public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;
    /** The store that ext.message reads: messages oldest first, the unread ones among them, the draft. */
    public final List<TIMMessage> msgs = new ArrayList<>();
    public final Set<TIMMessage> unread = new LinkedHashSet<>();
    public TIMMessageDraft draft;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }

    public TIMMessage getLastMsg() {
        return msgs.isEmpty() ? null : msgs.get(msgs.size() - 1);
    }

    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> callBack) {
        msgs.remove(msg);
        msgs.add(msg);
        if (stamp(msg, callBack)) {
            TIMManager.getInstance().notifyNew(Collections.singletonList(msg));
        }
    }

    /** Not stored, and handed to no listener: only a peer online would see it. */
    public void sendOnlineMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> callBack) {
        stamp(msg, callBack);
    }

    public void revokeMessage(TIMMessage msg, TIMCallBack callBack) {
        msg.status = TIMMessageStatus.HasRevoked;
        if (callBack != null) callBack.onSuccess();
        TIMUserConfig config = TIMManager.getInstance().userConfig;
        if (config.revokedListener != null) config.revokedListener.onMessageRevoked(new TIMMessageLocator(msg));
    }

    void receive(String sender, TIMMessage msg) {
        msg.conversation = this;
        msg.sender = sender;
        msg.self = false;
        msg.time = System.currentTimeMillis() / 1000;
        msg.status = TIMMessageStatus.SendSucc;
        msgs.add(msg);
        unread.add(msg);
    }

    private boolean stamp(TIMMessage msg, TIMValueCallBack<TIMMessage> callBack) {
        msg.conversation = this;
        msg.sender = TIMManager.getInstance().getLoginUser();
        msg.self = true;
        msg.time = System.currentTimeMillis() / 1000;
        if (msg.sender == null) {
            msg.status = TIMMessageStatus.SendFail;
            if (callBack != null) callBack.onError(6014, "not logged in");
            return false;
        }
        msg.status = TIMMessageStatus.SendSucc;
        if (callBack != null) callBack.onSuccess(msg);
        return true;
    }
}
