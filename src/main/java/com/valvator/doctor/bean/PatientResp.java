/*
 * Holds one patient's remark, avatar, name and phone, plus an int childId, each readable only
 * through a getter. childId reads 0 when never assigned.
 */
package com.valvator.doctor.bean;

public class PatientResp {

    private String doctorRemark;
    private String avatar;
    private int childId;
    private String childName;
    private String phone;

    public String getDoctorRemark() {
        return doctorRemark;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getChildId() {
        return childId;
    }

    public String getChildName() {
        return childName;
    }

    public String getPhone() {
        return phone;
    }
}
