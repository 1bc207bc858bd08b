/*
 * Models a course video detail response that Gson fills from JSON. Top-level fields hold the
 * video's text, cover, share link, counters and flags, a nested MasterInfoBean holds a person
 * record (id, name, avatar, follow status), and a list of DescImgsBean holds the description's
 * image entries. Each class is a plain holder whose getters and setters read and write one field,
 * with no derived values or checks. Keys missing from the JSON leave objects and lists null and
 * numbers 0.
 */
package com.valvator.doctor.bean;

import java.util.List;

public class CourseDetailsResp {

    /**
     * Null when the key is absent, so a call such as getMasterInfo().getDoctorId() must guard
     * against that first.
     */
    private MasterInfoBean masterInfo;
    private String videoDesc;
    /**
     * viewNum, replyNum and clickNum are separate fields set independently; nothing here keeps
     * them consistent with each other.
     */
    private int viewNum;
    private String videoTitle;
    private int replyNum;
    /**
     * isCollection and watchStatus are int codes rather than booleans; missing keys read as 0.
     */
    private int isCollection;
    private String videoCover;
    private String shareUrl;
    private int clickNum;
    /**
     * Held as an int; Gson rejects a fractional JSON number for an int field, so the whole parse
     * fails rather than rounding.
     */
    private int mxbPrice;
    private int watchStatus;
    /**
     * Null, not empty, when the key is absent from the JSON.
     */
    private List<DescImgsBean> descImgs;

    public MasterInfoBean getMasterInfo() {
        return masterInfo;
    }

    public void setMasterInfo(MasterInfoBean masterInfo) {
        this.masterInfo = masterInfo;
    }

    public String getVideoDesc() {
        return videoDesc;
    }

    public void setVideoDesc(String videoDesc) {
        this.videoDesc = videoDesc;
    }

    public int getViewNum() {
        return viewNum;
    }

    public void setViewNum(int viewNum) {
        this.viewNum = viewNum;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    /**
     * Returns the stored list itself without copying, so edits to it change this object.
     */
    public List<DescImgsBean> getDescImgs() {
        return descImgs;
    }

    public void setDescImgs(List<DescImgsBean> descImgs) {
        this.descImgs = descImgs;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public void setReplyNum(int replyNum) {
        this.replyNum = replyNum;
    }

    public int getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(int isCollection) {
        this.isCollection = isCollection;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public int getClickNum() {
        return clickNum;
    }

    public void setClickNum(int clickNum) {
        this.clickNum = clickNum;
    }

    public int getMxbPrice() {
        return mxbPrice;
    }

    public void setMxbPrice(int mxbPrice) {
        this.mxbPrice = mxbPrice;
    }

    public int getWatchStatus() {
        return watchStatus;
    }

    public void setWatchStatus(int watchStatus) {
        this.watchStatus = watchStatus;
    }

    /**
     * Nested person record; isBusiness and followStatus are int codes and doctorId is an int that
     * reads as 0 when missing, while userType is a String.
     */
    public static class MasterInfoBean {

        private String degree;
        private int isBusiness;
        private String userType;
        private String detName;
        private String realname;
        private int doctorId;
        private String avatar;
        private int followStatus;

        public int getIsBusiness() {
            return isBusiness;
        }

        public void setIsBusiness(int isBusiness) {
            this.isBusiness = isBusiness;
        }

        public String getDegree() {
            return degree;
        }

        public void setDegree(String degree) {
            this.degree = degree;
        }

        public int getDoctorId() {
            return doctorId;
        }

        public void setDoctorId(int doctorId) {
            this.doctorId = doctorId;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getUserType() {
            return userType;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public String getDetName() {
            return detName;
        }

        public void setDetName(String detName) {
            this.detName = detName;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public int getFollowStatus() {
            return followStatus;
        }

        public void setFollowStatus(int followStatus) {
            this.followStatus = followStatus;
        }
    }

    /**
     * One description entry pairing an image URL with its text and an int docId; any field may be
     * null or 0 if the server omits it.
     */
    public static class DescImgsBean {

        private String imgUrl;
        private int docId;
        private String imgDesc;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public int getDocId() {
            return docId;
        }

        public void setDocId(int docId) {
            this.docId = docId;
        }

        public String getImgDesc() {
            return imgDesc;
        }

        public void setImgDesc(String imgDesc) {
            this.imgDesc = imgDesc;
        }
    }
}
