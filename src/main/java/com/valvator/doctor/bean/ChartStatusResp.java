/*
 * Holds an integer status code and a message string, both read-only.
 */
package com.valvator.doctor.bean;

public class ChartStatusResp {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
