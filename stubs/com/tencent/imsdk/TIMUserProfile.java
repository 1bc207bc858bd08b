// Stand-in for the Tencent IM SDK (3.x API): works in process, no server or native code.
package com.tencent.imsdk;

/** No profile service runs in process: a profile knows its identifier, and its nick name stays empty. */
public class TIMUserProfile {
    private final String identifier;
    private final String nickName = "";

    TIMUserProfile(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getNickName() {
        return nickName;
    }
}
