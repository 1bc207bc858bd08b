/*
 * Holds a user's profile summary and follow counts, read only through getters; nothing in the
 * class assigns its fields, so each keeps its Java default (0 or null) unless set reflectively.
 */
package com.valvator.doctor.bean;

public class PostUserInfoResp {

    /**
     * An int flag, unlike the counts below, which are held as strings.
     */
    private int isFollow;
    private String userId;
    private String userType;
    private String avatar;
    private String realname;
    private String followNum;
    private String followerNum;
    private String thumpUp;

    public int getIsFollow() {
        return isFollow;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserType() {
        return userType;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getRealname() {
        return realname;
    }

    public String getFollowNum() {
        return followNum;
    }

    public String getFollowerNum() {
        return followerNum;
    }

    public String getThumpUp() {
        return thumpUp;
    }
}
