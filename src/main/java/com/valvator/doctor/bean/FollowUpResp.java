/*
 * One follow-up order: int status, order id and child id, plus a shop order id, service code,
 * child name, gender, diagnosis and receive time as strings. All fields are getter-only, and
 * orderId is an int while shopOrderId is a string.
 */
package com.valvator.doctor.bean;

public class FollowUpResp {

    private int status;
    private String serviceCode;
    private int childId;
    private String childName;
    private String diagnose;
    private String gender;
    private int orderId;
    private String receiveTime;
    private String shopOrderId;

    public int getStatus() {
        return status;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public int getChildId() {
        return childId;
    }

    public String getChildName() {
        return childName;
    }

    public String getDiagnose() {
        return diagnose;
    }

    public String getGender() {
        return gender;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public String getShopOrderId() {
        return shopOrderId;
    }
}
