/*
 * Holds one video record as plain mutable fields, each reached through a public getter and setter
 * that pass the value straight through without checks. Numeric fields start at 0 and text fields
 * at null until they are set.
 */
package com.valvator.doctor.bean;

public class VideoResp {

    private String videoTitle;
    private String videoCover;
    private int onlineViewers;
    private String playUrl;
    private int playTimes;
    private String cataTag;
    /**
     * publishTime and duration are Strings, so they are kept as text exactly as given and never
     * parsed or checked against a format; comparing or sorting them compares characters, not
     * times.
     */
    private String publishTime;
    private String videoId;
    private String catalogId;
    private String duration;
    private String outMaster;
    private int videoAuthority;
    /**
     * isBuy, videoAuthority and videoAuthStatus are ints without a range check, so any value
     * passed to their setters is kept.
     */
    private int isBuy;
    private int videoAuthStatus;

    public int getVideoAuthority() {
        return videoAuthority;
    }

    public void setVideoAuthority(int videoAuthority) {
        this.videoAuthority = videoAuthority;
    }

    public int getVideoAuthStatus() {
        return videoAuthStatus;
    }

    public void setVideoAuthStatus(int videoAuthStatus) {
        this.videoAuthStatus = videoAuthStatus;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

        /**
         * This getter and the setter below use videoType, which is declared further down. Java
         * resolves fields across the whole class body, so this order compiles and behaves the same
         * as declaring the field first.
         */
        public int getVideoType() {
        return videoType;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

        //专属直播用
    private int  videoType;

    private int vid;

    /**
     * mxbPrice is an int, so only whole values fit, and a fractional amount cannot be stored here.
     */
    private int mxbPrice;

    public int getOnlineViewers() {
        return onlineViewers;
    }

    public void setOnlineViewers(int onlineViewers) {
        this.onlineViewers = onlineViewers;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }


    public String getVideoTitle() {
        return videoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public String getCataTag() {
        return cataTag;
    }

    public void setCataTag(String cataTag) {
        this.cataTag = cataTag;
    }

    public String getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(String catalogId) {
        this.catalogId = catalogId;
    }

    public int getPlayTimes() {
        return playTimes;
    }

    public void setPlayTimes(int playTimes) {
        this.playTimes = playTimes;
    }

    public int getVid() {
        return vid;
    }

    public void setVid(int vid) {
        this.vid = vid;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getOutMaster() {
        return outMaster;
    }

    public void setOutMaster(String outMaster) {
        this.outMaster = outMaster;
    }



    public int getMxbPrice() {
        return mxbPrice;
    }

    public void setMxbPrice(int mxbPrice) {
        this.mxbPrice = mxbPrice;
    }

    public int getIsBuy() {
        return isBuy;
    }

    public void setIsBuy(int isBuy) {
        this.isBuy = isBuy;
    }
}
