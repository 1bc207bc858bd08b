/*
 * Read-only holder for one service record: id, status code and its description, creation time,
 * child name, age and gender, and package name. The int fields read 0 when unset.
 */
package com.valvator.doctor.bean;

public class Service3dResp {

    private String age;
    private String childName;
    private String createdDateTime;
    private int gender;
    private int id;
    private String servicePackageName;
    /**
     * status and statusDesc are separate fields, and nothing here keeps them in step.
     */
    private int status;
    private String statusDesc;

    public String getAge() {
        return age;
    }

    public String getChildName() {
        return childName;
    }

    public String getCreatedDateTime() {
        return createdDateTime;
    }

    public int getGender() {
        return gender;
    }

    public int getId() {
        return id;
    }

    public String getServicePackageName() {
        return servicePackageName;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }
}
