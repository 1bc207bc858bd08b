/*
 * Write-only holder: fatherUserId and phone have setters but no getters.
 */
package com.valvator.doctor.bean;

public class SendReq {

    private String fatherUserId;
    private String phone;

    public void setFatherUserId(String fatherUserId) {
        this.fatherUserId = fatherUserId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
