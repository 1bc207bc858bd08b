/*
 * Pairs a message string with an int status, both read-only.
 */
package com.valvator.doctor.bean;

public class SendStatusResp {

    private String message;
    private int status;

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }
}
