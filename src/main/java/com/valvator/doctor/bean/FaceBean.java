/*
 * Pairs a data string with a type, optionally with an index or with a user id and user type, all
 * fixed at construction; only data, index and type have getters.
 */
package com.valvator.doctor.bean;

public class FaceBean {

    private String data;
    private int index;
    private String type;
    private String userId;
    private String userType;

    /**
     * Leaves index at 0 and both user fields null.
     */
    public FaceBean(String data, String type) {
        this.data = data;
        this.type = type;
    }

    public FaceBean(int index, String data, String type) {
        this.index = index;
        this.data = data;
        this.type = type;
    }

    /**
     * userId and userType can be set only here, and this class has no getter for them.
     */
    public FaceBean(String data, String type, String userId, String userType) {
        this.data = data;
        this.type = type;
        this.userId = userId;
        this.userType = userType;
    }

    public String getData() {
        return data;
    }

    public int getIndex() {
        return index;
    }

    public String getType() {
        return type;
    }
}
