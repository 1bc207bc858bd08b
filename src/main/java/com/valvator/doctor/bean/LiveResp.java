/*
 * Holds a single liveUrl string that is read through its getter and is null until assigned.
 */
package com.valvator.doctor.bean;

public class LiveResp {

    private String liveUrl;

    public String getLiveUrl() {
        return liveUrl;
    }
}
