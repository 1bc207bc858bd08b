// Stand-in for the Polyv live scene module (com.easefun.polyv): holds the account the live screens use.
package com.easefun.polyv.livecommon.module.config;

public class PLVLiveChannelConfigFiller {
    private static String userId;

    public static void setupAccount(String userId, String appId, String appSecret) {
        PLVLiveChannelConfigFiller.userId = userId;
    }

    public static String getUserId() {
        return userId;
    }
}
