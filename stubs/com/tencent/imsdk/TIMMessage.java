// Stand-in for the Tencent IM SDK (3.x API): works in process, no server or native code.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A message built here is one's own until it arrives from a peer. Until it is sent or received it
 * belongs to no conversation: getConversation() then answers one of type Invalid.
 */
public class TIMMessage {
    private static final AtomicLong SEQ = new AtomicLong(System.currentTimeMillis());
    private static final TIMConversation DETACHED = new TIMConversation(TIMConversationType.Invalid, "");

    private final List<TIMElem> elems = new ArrayList<>();
    private final long uniqueId = SEQ.incrementAndGet();
    TIMConversation conversation;
    String sender;
    boolean self = true;
    long time = System.currentTimeMillis() / 1000;
    TIMMessageStatus status = TIMMessageStatus.Sending;

    public void addElement(TIMElem elem) {
        elems.add(elem);
    }

    public TIMElem getElement(int i) {
        return elems.get(i);
    }

    public int getElementCount() {
        return elems.size();
    }

    /** Seconds. */
    public long timestamp() {
        return time;
    }

    public TIMConversation getConversation() {
        return conversation == null ? DETACHED : conversation;
    }

    public String getSender() {
        return sender;
    }

    public TIMUserProfile getSenderProfile() {
        return sender == null ? null : new TIMUserProfile(sender);
    }

    /** No group member profiles are held in process. */
    public TIMGroupMemberInfo getSenderGroupMemberProfile() {
        return null;
    }

    public TIMMessageStatus status() {
        return status;
    }

    public boolean isSelf() {
        return self;
    }

    public String getMsgId() {
        return Long.toString(uniqueId);
    }

    public long getMsgUniqueId() {
        return uniqueId;
    }
}
