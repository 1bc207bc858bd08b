/*
 * Read-only holder for one sign entry: a status code, date and day strings, an isSign flag and
 * mxb.
 */
package com.valvator.doctor.bean;

public class SignResp {

    private int status;
    private String date;
    private String day;
    /**
     * Stored as an int rather than a boolean, so it reads 0 when unset.
     */
    private int isSign;
    private String mxb;

    public int getStatus() {
        return status;
    }

    public String getDate() {
        return date;
    }

    public String getDay() {
        return day;
    }

    public int getIsSign() {
        return isSign;
    }

    public String getMxb() {
        return mxb;
    }
}
