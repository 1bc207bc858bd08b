/*
 * Holds two groups of day figures, an actual group and an absence group, plus an abnormal count
 * and a user name. Each group has its own status, count and edit time. All are plain fields with
 * accessors, and the groups are never tied to each other.
 */
package com.valvator.doctor.bean;

public class SchoolDayResp {


    /**
     * actualStatus : 1
     * actualEditTime : 2021-08-30 16:16:28
     * actualNumber : 32
     * abnormalNumber : 2
     * absenceEditTime : 2021-08-30 16:16:28
     * userName :
     * absenceNumber : 3
     * absenceStatus : 1
     */

    private int actualStatus;
    /**
     * The edit times are strings, not parsed dates, so comparing them relies on their text form.
     */
    private String actualEditTime;
    /**
     * The counts are independent ints; nothing here keeps abnormalNumber or absenceNumber within
     * actualNumber, and any of them can be negative if set that way.
     */
    private int actualNumber;
    private int abnormalNumber;
    private String absenceEditTime;
    /**
     * The user name stays null when absent, so display code should allow for that.
     */
    private String userName;
    private int absenceNumber;
    private int absenceStatus;

    public int getActualStatus() {
        return actualStatus;
    }

    public void setActualStatus(int actualStatus) {
        this.actualStatus = actualStatus;
    }

    public String getActualEditTime() {
        return actualEditTime;
    }

    public void setActualEditTime(String actualEditTime) {
        this.actualEditTime = actualEditTime;
    }

    public int getActualNumber() {
        return actualNumber;
    }

    public void setActualNumber(int actualNumber) {
        this.actualNumber = actualNumber;
    }

    public int getAbnormalNumber() {
        return abnormalNumber;
    }

    public void setAbnormalNumber(int abnormalNumber) {
        this.abnormalNumber = abnormalNumber;
    }

    public String getAbsenceEditTime() {
        return absenceEditTime;
    }

    public void setAbsenceEditTime(String absenceEditTime) {
        this.absenceEditTime = absenceEditTime;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getAbsenceNumber() {
        return absenceNumber;
    }

    public void setAbsenceNumber(int absenceNumber) {
        this.absenceNumber = absenceNumber;
    }

    public int getAbsenceStatus() {
        return absenceStatus;
    }

    public void setAbsenceStatus(int absenceStatus) {
        this.absenceStatus = absenceStatus;
    }
}
