/*
 * Describes one related doctor: ids, name, avatar, degree and station. doctorId is a String while
 * stationId is an int, and isAppointment is an int flag; all fields are read-only.
 */
package com.valvator.doctor.bean;

public class RelatedDoctorResp {

    private String doctorId;
    private String doctorName;
    private int isAppointment;
    private int stationId;
    private String avatar;
    private String degree;
    private String stationName;

    public String getDoctorId() {
        return doctorId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public int getIsAppointment() {
        return isAppointment;
    }

    public int getStationId() {
        return stationId;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getDegree() {
        return degree;
    }

    public String getStationName() {
        return stationName;
    }
}
