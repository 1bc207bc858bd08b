/*
 * Read-only holder for a user: id, nickname, avatar url and doctorRemark text; the int id reads 0
 * when unset.
 */
package com.valvator.doctor.bean;

public class UserInfoResp {

    private String doctorRemark;
    private String avatarUrl;
    private String nickName;
    private int userId;

    public String getDoctorRemark() {
        return doctorRemark;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public int getUserId() {
        return userId;
    }
}
