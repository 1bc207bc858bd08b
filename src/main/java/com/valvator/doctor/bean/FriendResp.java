/*
 * One contact entry with user id, real name, avatar, user type and follow status, plus three
 * fields callers can change: type, index and path.
 */
package com.valvator.doctor.bean;

public class FriendResp {

    private int type;
    private String realname;
    private int userId;
    private int followStatus;
    /**
     * index, type and path have setters, so a caller can fill them after the object is built;
     * until then they read 0 or null.
     */
    private int index;
    private String userType;
    private String avatar;
    private String path;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getRealname() {
        return realname;
    }

    public int getUserId() {
        return userId;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getUserType() {
        return userType;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
