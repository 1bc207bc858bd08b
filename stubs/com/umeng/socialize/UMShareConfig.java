// Stand-in for Umeng share (com.umeng.socialize): share and sign-in options.
package com.umeng.socialize;

public class UMShareConfig {
    boolean needAuthOnGetUserInfo;

    public UMShareConfig isNeedAuthOnGetUserInfo(boolean needAuth) {
        this.needAuthOnGetUserInfo = needAuth;
        return this;
    }
}
