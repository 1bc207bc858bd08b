// Stand-in for Umeng share (com.umeng.socialize): the platforms shared to.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("com.tencent.mm"),
    WEIXIN_CIRCLE("com.tencent.mm"),
    QQ("com.tencent.mobileqq");

    private final String appPackage;

    SHARE_MEDIA(String appPackage) {
        this.appPackage = appPackage;
    }

    /**
     * The package of the app that serves this platform.
     */
    public String getAppPackage() {
        return appPackage;
    }
}
