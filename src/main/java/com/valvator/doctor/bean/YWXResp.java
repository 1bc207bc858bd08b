/*
 * Read-only holder for a status text, a message, and end and current times, all as strings;
 * nothing here compares the times.
 */
package com.valvator.doctor.bean;

public class YWXResp {

    private String status;
    private String message;
    private String endTime;
    private String nowTime;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getNowTime() {
        return nowTime;
    }
}
