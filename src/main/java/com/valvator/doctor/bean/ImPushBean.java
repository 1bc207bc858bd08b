/*
 * Read-only chat order data: user name, child id as an int, child identifier and avatar strings,
 * order id string and questions; with no setters, fields read null or 0 unless filled by other
 * means.
 */
package com.valvator.doctor.bean;

public class ImPushBean {

    private String userName;
    private int childId;
    private String childIdentifier;
    private String orderId;
    private String childAvatar;
    private String questions;

    public String getUserName() {
        return userName;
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

    public String getChildAvatar() {
        return childAvatar;
    }

    public String getQuestions() {
        return questions;
    }
}
