/*
 * Holds the id, name and start time of one live session as plain fields with accessors.
 */
package com.valvator.doctor.bean;

public class PushMsgLiveInfo {


    /**
     * liveId : 253
     * liveName : 2-2
     */
    private int liveId;
    private String liveName;
    /**
     * The start time is held as raw text; nothing here parses it or compares it with other times.
     */
    private String startDatetime;

    public String getStartDatetime() {
        return startDatetime;
    }

    public void setStartDatetime(String startDatetime) {
        this.startDatetime = startDatetime;
    }

    public String getLiveName() {
        return liveName;
    }

    public void setLiveName(String liveName) {
        this.liveName = liveName;
    }

    public int getLiveId() {
        return liveId;
    }

    public void setLiveId(int liveId) {
        this.liveId = liveId;
    }
}
