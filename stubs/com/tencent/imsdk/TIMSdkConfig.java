// Stand-in for the Tencent IM SDK (3.x API): works in process, no server or native code.
package com.tencent.imsdk;

public class TIMSdkConfig {
    final int appId;
    boolean logPrint;
    TIMLogLevel logLevel = TIMLogLevel.DEBUG;

    public TIMSdkConfig(int appId) {
        this.appId = appId;
    }

    public TIMSdkConfig enableLogPrint(boolean enable) {
        logPrint = enable;
        return this;
    }

    /** No crash reporter runs in process; the flag is accepted and has nothing to switch. */
    public TIMSdkConfig enableCrashReport(boolean enable) {
        return this;
    }

    public TIMSdkConfig setLogLevel(TIMLogLevel level) {
        logLevel = level;
        return this;
    }
}
