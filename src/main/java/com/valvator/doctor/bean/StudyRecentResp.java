package com.valvator.doctor.bean;

public class StudyRecentResp {

    private String outMaster;
    private String playTimes;
    private String progress;
    private String videoCover;
    private String videoTitle;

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
}
