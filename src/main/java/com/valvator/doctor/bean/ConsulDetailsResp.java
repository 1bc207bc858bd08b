/*
 * Holds a status, a user's name, age and gender, a creation time and a remainder text, all as
 * strings readable only through getters.
 */
package com.valvator.doctor.bean;

public class ConsulDetailsResp {

    private String status;
    private String age;
    private String createdTime;
    private String gender;
    private String remainderStr;
    private String userName;

    public String getStatus() {
        return status;
    }

    public String getAge() {
        return age;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public String getGender() {
        return gender;
    }

    public String getRemainderStr() {
        return remainderStr;
    }

    public String getUserName() {
        return userName;
    }
}
