// Stand-in for the Tencent IM SDK (3.x API): works in process, no server or native code.
package com.tencent.imsdk;

public interface TIMConnListener {
    void onConnected();

    void onDisconnected(int code, String desc);

    void onWifiNeedAuth(String name);
}
