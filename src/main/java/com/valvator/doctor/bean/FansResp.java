/*
 * One follower entry: user id and type, avatar, doctor name, degree, department and station names,
 * and an int followStatus. All fields are getter-only, so a follow change shown on screen must be
 * tracked outside this object.
 */
package com.valvator.doctor.bean;

public class FansResp {

    private String userId;
    private int followStatus;
    private String avatar;
    private String degree;
    private String deptName;
    private String doctorName;
    private String stationName;
    private String userType;

    public String getUserId() {
        return userId;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getDegree() {
        return degree;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getStationName() {
        return stationName;
    }

    public String getUserType() {
        return userType;
    }
}
