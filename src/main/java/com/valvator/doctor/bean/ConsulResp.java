/*
 * Holds a consult id, an end time and a user's name, age and gender, all as strings; unlike
 * ConsulDetailsResp it has an end time where that class has a status.
 */
package com.valvator.doctor.bean;

public class ConsulResp {

    private String age;
    private String consultId;
    private String endTime;
    private String gender;
    private String userName;

    public String getAge() {
        return age;
    }

    public String getConsultId() {
        return consultId;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getGender() {
        return gender;
    }

    public String getUserName() {
        return userName;
    }
}
