/*
 * Read-only holder for a result: two int codes, status and checkStatus, and two separate text
 * fields, msg and message.
 */
package com.valvator.doctor.bean;

public class StatusResp {

    private int status;
    private int checkStatus;
    private String msg;
    private String message;

    public int getStatus() {
        return status;
    }

    public int getCheckStatus() {
        return checkStatus;
    }

    public String getMsg() {
        return msg;
    }

    public String getMessage() {
        return message;
    }
}
