/*
 * One article in a feed, with author fields (userId, realname, avatar, degree, userType), article
 * fields (essayId, title, content, image list, publish time as text and as a long) and counters.
 * Only isFollow, isThumpUp and giveUpNum have setters, so those three can be updated in place
 * after a follow or like action. Comment and forward counts are strings and cannot be changed on
 * the object.
 */
package com.valvator.doctor.bean;

import java.util.List;

public class FocusResp {

    private List<String> imgs;
    /**
     * Int codes rather than booleans, so callers compare them against specific values; both read 0
     * until set.
     */
    private int isFollow;
    private int isThumpUp;
    private String userId;
    private String essayId;
    private String title;
    private String avatar;
    private String publishTime;
    private String realname;
    private int titleType;
    private String commentNum;
    private String content;
    private String degree;
    private String forwardNum;
    private int giveUpNum;
    private String userType;
    /**
     * Numeric time kept beside the string publishTime; nothing here keeps the two in step.
     */
    private long time;

    public List<String> getImgs() {
        return imgs;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public int getIsThumpUp() {
        return isThumpUp;
    }

    public void setIsThumpUp(int isThumpUp) {
        this.isThumpUp = isThumpUp;
    }

    public String getUserId() {
        return userId;
    }

    public String getEssayId() {
        return essayId;
    }

    public String getTitle() {
        return title;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getRealname() {
        return realname;
    }

    public int getTitleType() {
        return titleType;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public String getContent() {
        return content;
    }

    public String getDegree() {
        return degree;
    }

    public String getForwardNum() {
        return forwardNum;
    }

    public int getGiveUpNum() {
        return giveUpNum;
    }

    /**
     * The only numeric, writable counter; a caller changing a like must adjust it itself, for
     * example 12 to 13, together with setIsThumpUp.
     */
    public void setGiveUpNum(int giveUpNum) {
        this.giveUpNum = giveUpNum;
    }

    public String getUserType() {
        return userType;
    }

    public long getTime() {
        return time;
    }
}
