/*
 * Read-only holder for a recently studied video: title, cover, play url, progress, play count,
 * type and authority codes, and two ids. videoId is a string and vid an int; nothing here links
 * them. Progress and play count are strings, so no numeric range is enforced.
 */
package com.valvator.doctor.bean;

public class StudyRecentResp {

    private String outMaster;
    private String playTimes;
    private String progress;
    private String videoCover;
    private String videoTitle;
    private int videoType;
    private String videoId;
    private int videoAuthority;
    private int vid;
    private String playUrl;

    public String getOutMaster() {
        return outMaster;
    }

    public String getPlayTimes() {
        return playTimes;
    }

    public String getProgress() {
        return progress;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public int getVideoType() {
        return videoType;
    }

    public String getVideoId() {
        return videoId;
    }

    public int getVideoAuthority() {
        return videoAuthority;
    }

    public int getVid() {
        return vid;
    }

    public String getPlayUrl() {
        return playUrl;
    }
}
