// Stand-in for the Tencent IM SDK (3.x API): works in process, no server or native code.
package com.tencent.imsdk.ext.message;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMMessage;

public class TIMMessageExt {
    private final TIMMessage msg;

    public TIMMessageExt(TIMMessage msg) {
        this.msg = msg;
    }

    /** Takes the message out of its conversation's store; false if it was not stored there. */
    public boolean remove() {
        TIMConversation conversation = msg.getConversation();
        conversation.unread.remove(msg);
        return conversation.msgs.remove(msg);
    }

    public boolean checkEquals(TIMMessageLocator locator) {
        return locator != null && locator.uniqueId == msg.getMsgUniqueId()
                && locator.peer.equals(msg.getConversation().getPeer());
    }
}
