// Stand-in for the Tencent IM SDK (3.x API): works in process, no server or native code.
package com.tencent.imsdk;

public class TIMGroupMemberInfo {
    private final String nameCard = "";

    public String getNameCard() {
        return nameCard;
    }
}
