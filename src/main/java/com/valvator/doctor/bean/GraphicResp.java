/*
 * One consultation order in a list: service code, user name and avatar, an int child id and a
 * child identifier string, order id, age, gender and creation time. Age and time are held as
 * strings. Nothing here sets a field, so unset fields read null or 0.
 */
package com.valvator.doctor.bean;

public class GraphicResp {

    private String serviceCode;
    private String userName;
    private String avatar;
    private int childId;
    private String childIdentifier;
    private String orderId;
    private String age;
    private String gender;
    private String createdAt;

    public String getServiceCode() {
        return serviceCode;
    }

    public String getUserName() {
        return userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getChildId() {
        return childId;
    }

    public String getChildIdentifier() {
        return childIdentifier;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getAge() {
        return age;
    }

    public String getGender() {
        return gender;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
