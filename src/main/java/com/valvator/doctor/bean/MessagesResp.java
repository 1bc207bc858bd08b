/*
 * Holds one row keyed by convId and userId, with a name, an avatar, a type, the latest message
 * text and date, an unread count and an open flag. The identifiers are read-only, while
 * notReadNum, recentlyMsg, recentlyMsgDate and open have setters, so a caller can update the row
 * in place, for example setting the count to 0, without rebuilding it.
 */
package com.valvator.doctor.bean;

public class MessagesResp {

    private int notReadNum;
    private String avatar;
    private String convId;
    private String convType;
    private String userName;
    private int msgType;
    private String recentlyMsg;
    private String recentlyMsgDate;
    private String userId;
    private String userIdentifier;
    private String userType;
    private boolean open;

    public int getNotReadNum() {
        return notReadNum;
    }

    /**
     * Accepts any int, including negatives, since nothing here keeps the count at or above zero.
     */
    public void setNotReadNum(int notReadNum) {
        this.notReadNum = notReadNum;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getConvId() {
        return convId;
    }

    public String getConvType() {
        return convType;
    }

    public String getUserName() {
        return userName;
    }

    public int getMsgType() {
        return msgType;
    }

    public String getRecentlyMsg() {
        return recentlyMsg;
    }

    public void setRecentlyMsg(String recentlyMsg) {
        this.recentlyMsg = recentlyMsg;
    }

    public String getRecentlyMsgDate() {
        return recentlyMsgDate;
    }

    public void setRecentlyMsgDate(String recentlyMsgDate) {
        this.recentlyMsgDate = recentlyMsgDate;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserIdentifier() {
        return userIdentifier;
    }

    public String getUserType() {
        return userType;
    }

    public boolean isOpen() {
        return open;
    }

    /**
     * open is false until this setter changes it.
     */
    public void setOpen(boolean open) {
        this.open = open;
    }
}
