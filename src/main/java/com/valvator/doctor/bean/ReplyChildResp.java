/*
 * Holds one child reply: author fields, publish and reply times and its content body. publishTime
 * is a String and replyTime a long, stored separately with no conversion between them.
 */
package com.valvator.doctor.bean;

import java.util.List;

public class ReplyChildResp {

    private String avatar;
    private String degree;
    private DetailContentBean detailContent;
    private String publishTime;
    private String realname;
    private String userId;
    private String userType;
    private long replyTime;

    public String getAvatar() {
        return avatar;
    }

    public String getDegree() {
        return degree;
    }

    public DetailContentBean getDetailContent() {
        return detailContent;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getRealname() {
        return realname;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserType() {
        return userType;
    }

    public long getReplyTime() {
        return replyTime;
    }

    /**
     * Wraps the list of PostContentBean parts; the getter returns null when the list was never
     * assigned.
     */
    public static class DetailContentBean {

        private List<PostContentBean> contentBody;

        public List<PostContentBean> getContentBody() {
            return contentBody;
        }
    }
}
