/*
 * Holds one order row: an int status, an int gender, and strings for dates, age, user name,
 * outpatient type and station name, all read only through getters. gender is an int, so turning it
 * into text is left to the caller.
 */
package com.valvator.doctor.bean;

public class OrderResp {

    private int status;
    private String updateDate;
    private String childAge;
    private String userName;
    private String dateTime;
    private int gender;
    private String outpatientType;
    private String stationName;

    public int getStatus() {
        return status;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public String getChildAge() {
        return childAge;
    }

    public String getUserName() {
        return userName;
    }

    public String getDateTime() {
        return dateTime;
    }

    public int getGender() {
        return gender;
    }

    public String getOutpatientType() {
        return outpatientType;
    }

    public String getStationName() {
        return stationName;
    }
}
