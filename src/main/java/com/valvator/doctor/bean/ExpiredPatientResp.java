/*
 * Read-only name, birth and gender strings for a patient; birth is kept as text, not as a date.
 */
package com.valvator.doctor.bean;

public class ExpiredPatientResp {

    private String userName;
    private String birth;
    private String userGender;

    public String getUserName() {
        return userName;
    }

    public String getBirth() {
        return birth;
    }

    public String getUserGender() {
        return userGender;
    }
}
