// Stand-in for the Tencent IM SDK (3.x API): works in process, no server or native code.
package com.tencent.imsdk.ext.message;

import com.tencent.imsdk.TIMMessage;

/** Names one message: its conversation's peer and its unique id. */
public class TIMMessageLocator {
    final String peer;
    final long uniqueId;

    public TIMMessageLocator(TIMMessage msg) {
        peer = msg.getConversation().getPeer();
        uniqueId = msg.getMsgUniqueId();
    }
}
