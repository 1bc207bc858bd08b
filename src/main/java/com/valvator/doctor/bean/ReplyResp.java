/*
 * Represents one reply with its author, content, thumbs counters, floor number and a list of
 * nested detail replies. Only thumpNum and isThumpUp have setters, so those two are the fields a
 * caller can update in place; everything else is read-only. Content appears at two levels:
 * replyContent for this reply and each ReplyDetailListBean's detailContent, both as lists of
 * PostContentBean.
 */
package com.valvator.doctor.bean;

import java.util.List;

public class ReplyResp {

    private List<ReplyDetailListBean> replyDetailList;
    private String replyId;
    private String realname;
    /**
     * The setters do not keep these two in step: changing isThumpUp leaves thumpNum as it was, so
     * a caller updating both sets each one, e.g. isThumpUp 0 to 1 and thumpNum 5 to 6.
     */
    private int thumpNum;
    private int isThumpUp;
    private String userId;
    private String avatar;
    private ReplyContentBean replyContent;
    /**
     * Stored separately from replyDetailList, so it need not equal that list's size.
     */
    private int replyDetailNum;
    private String publishTime;
    private String userType;
    private String deptName;
    private int floorNum;
    private String degree;
    private String replyDate;
    private long replyTime;

    public List<ReplyDetailListBean> getReplyDetailList() {
        return replyDetailList;
    }

    public String getReplyId() {
        return replyId;
    }

    public String getRealname() {
        return realname;
    }

    public int getThumpNum() {
        return thumpNum;
    }

    public void setThumpNum(int thumpNum) {
        this.thumpNum = thumpNum;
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

    public String getAvatar() {
        return avatar;
    }

    public ReplyContentBean getReplyContent() {
        return replyContent;
    }

    public int getReplyDetailNum() {
        return replyDetailNum;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getUserType() {
        return userType;
    }

    public String getDeptName() {
        return deptName;
    }

    public int getFloorNum() {
        return floorNum;
    }

    public String getDegree() {
        return degree;
    }

    public String getReplyDate() {
        return replyDate;
    }

    public long getReplyTime() {
        return replyTime;
    }

    public static class ReplyContentBean {

        private List<PostContentBean> contentBody;

        public List<PostContentBean> getContentBody() {
            return contentBody;
        }
    }

    public static class ReplyDetailListBean {

        private DetailContentBean detailContent;
        private String realname;

        public DetailContentBean getDetailContent() {
            return detailContent;
        }

        public String getRealname() {
            return realname;
        }

        /**
         * A separate type from ReplyChildResp.DetailContentBean despite the same shape, so one
         * cannot be assigned to the other.
         */
        public static class DetailContentBean {

            private List<PostContentBean> contentBody;

            public List<PostContentBean> getContentBody() {
                return contentBody;
            }
        }
    }
}
