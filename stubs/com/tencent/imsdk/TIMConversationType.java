// Stand-in for the Tencent IM SDK (3.x API): works in process, no server or native code.
package com.tencent.imsdk;

/** Invalid is the type of a message's conversation before it is sent or received. */
public enum TIMConversationType {
    Invalid, C2C, Group, System
}
