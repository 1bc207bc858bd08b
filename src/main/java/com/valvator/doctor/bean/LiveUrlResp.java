/*
 * Holds nine string values, each readable through a getter. No constructor or setter writes any of
 * them, so the class's own methods never change them, and each reads null unless it is set from
 * outside those methods.
 */
package com.valvator.doctor.bean;

public class LiveUrlResp {

    private String appId;
    private String appSecret;
    private String channelId;
    private String userId;
    private String liveUrl;
    private String viewerAvatar;
    private String viewerId;
    private String viewerName;
    private String vid;

    public String getAppId() {
        return appId;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getUserId() {
        return userId;
    }

    public String getLiveUrl() {
        return liveUrl;
    }

    public String getViewerAvatar() {
        return viewerAvatar;
    }

    public String getViewerId() {
        return viewerId;
    }

    public String getViewerName() {
        return viewerName;
    }

    public String getVid() {
        return vid;
    }
}
