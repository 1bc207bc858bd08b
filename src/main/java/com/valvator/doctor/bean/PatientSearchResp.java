/*
 * Holds one search hit as a userName string and an int userId, both read-only.
 */
package com.valvator.doctor.bean;

public class PatientSearchResp {

    private String userName;
    private int userId;

    public String getUserName() {
        return userName;
    }

    public int getUserId() {
        return userId;
    }
}
