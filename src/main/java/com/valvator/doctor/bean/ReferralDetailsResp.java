/*
 * Carries the details of one referral entry: status flags, time and class data, and doctor and
 * user identities. Only orderDesc has a setter, so it is the one field a caller can rewrite after
 * filling; the rest are read-only and default to 0 or null.
 */
package com.valvator.doctor.bean;

public class ReferralDetailsResp {

    /**
     * Several flags here (status, isRecord, isLeave, isRestudy) are ints whose allowed values are
     * not set in this class.
     */
    private int status;
    private int isRecord;
    private String orderDesc;
    private String time;
    private String userName;
    private int ap;
    private String className;
    private String diagnoseId;
    private String doctorName;
    private int isLeave;
    private int isRestudy;
    private int schoolDoctorId;
    private String schoolDoctorName;
    private String sid;
    /**
     * userId is an int here while diagnoseId above is a String, so the two need different
     * handling.
     */
    private int userId;
    private String userPhone;

    public int getStatus() {
        return status;
    }

    public int getIsRecord() {
        return isRecord;
    }

    public String getOrderDesc() {
        return orderDesc;
    }

    public void setOrderDesc(String orderDesc) {
        this.orderDesc = orderDesc;
    }

    public String getTime() {
        return time;
    }

    public String getUserName() {
        return userName;
    }

    public int getAp() {
        return ap;
    }

    public String getClassName() {
        return className;
    }

    public String getDiagnoseId() {
        return diagnoseId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public int getIsLeave() {
        return isLeave;
    }

    public int getIsRestudy() {
        return isRestudy;
    }

    public int getSchoolDoctorId() {
        return schoolDoctorId;
    }

    public String getSchoolDoctorName() {
        return schoolDoctorName;
    }

    public String getSid() {
        return sid;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserPhone() {
        return userPhone;
    }
}
