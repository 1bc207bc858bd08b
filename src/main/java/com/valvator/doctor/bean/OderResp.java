/*
 * Holds nine string values for one order row, including orderId, serviceCode, viewStatus and
 * timestamps, each readable through a getter only. Because every field is a String, times such as
 * auditTime and createdAt arrive as text, and a caller that compares them must parse them first.
 */
package com.valvator.doctor.bean;

public class OderResp {

    private String grade;
    private String viewStatus;
    private String serviceCode;
    private String auditTime;
    private String age;
    private String childName;
    private String createdAt;
    private String gender;
    private String orderId;

    public String getGrade() {
        return grade;
    }

    public String getViewStatus() {
        return viewStatus;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public String getAge() {
        return age;
    }

    public String getChildName() {
        return childName;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getGender() {
        return gender;
    }

    public String getOrderId() {
        return orderId;
    }
}
