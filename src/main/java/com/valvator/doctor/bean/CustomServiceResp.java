/*
 * Holds a contact's avatar, real name, user id, user identifier and conversation id, all as
 * strings readable only through getters, so any of them stays null if never assigned.
 */
package com.valvator.doctor.bean;

public class CustomServiceResp {

    private String avatar;
    private String convId;
    private String realname;
    private String userId;
    private String userIdentifier;

    public String getAvatar() {
        return avatar;
    }

    public String getConvId() {
        return convId;
    }

    public String getRealname() {
        return realname;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserIdentifier() {
        return userIdentifier;
    }
}
