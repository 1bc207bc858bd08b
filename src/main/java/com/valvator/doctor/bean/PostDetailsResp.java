/*
 * Holds one post: an AuthorInfoBean with the author's avatar, name, id, degree and type; a title,
 * publish time, counts and flags; and the body as a list of PostContentResp parts. The counts are
 * mixed types, with giveUpNum an int while commentNum and forwardNum are strings, so a caller
 * comparing or summing them must convert. Only isHouse has a setter, so a caller can change that
 * flag in place.
 */
package com.valvator.doctor.bean;

import java.util.List;

public class PostDetailsResp {

    /**
     * Null when never assigned, so callers must check getAuthorInfo() before reading author
     * fields.
     */
    private AuthorInfoBean authorInfo;
    private int isFollow;
    private int isHouse;
    private String title;
    private int giveUpNum;
    private String publishTime;
    private int titleType;
    private String commentNum;
    /**
     * Holds the body as parts in list order. Each part's getContent() returns an Object whose type
     * the caller must check before use.
     */
    private List<PostContentResp> content;
    private String forwardNum;
    private int isThumpUp;

    public AuthorInfoBean getAuthorInfo() {
        return authorInfo;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public int getIsHouse() {
        return isHouse;
    }

    public void setIsHouse(int isHouse) {
        this.isHouse = isHouse;
    }

    public String getTitle() {
        return title;
    }

    public int getGiveUpNum() {
        return giveUpNum;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public int getTitleType() {
        return titleType;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public List<PostContentResp> getContent() {
        return content;
    }

    public String getForwardNum() {
        return forwardNum;
    }

    public int getIsThumpUp() {
        return isThumpUp;
    }

    public static class AuthorInfoBean {

        private String avatar;
        private String realname;
        private int userId;
        private String degree;
        private String userType;

        public String getAvatar() {
            return avatar;
        }

        public String getRealname() {
            return realname;
        }

        public int getUserId() {
            return userId;
        }

        public String getDegree() {
            return degree;
        }

        public String getUserType() {
            return userType;
        }
    }
}
