/*
 * A group message: id, data and users strings, a user count as text, and userInfo as a list of
 * untyped Objects that callers must cast.
 */
package com.valvator.doctor.bean;

import java.util.List;

public class GroupMessageResp {

    private String users;
    private List<Object> userInfo;
    private String data;
    private String userNum;
    private String id;

    public String getUsers() {
        return users;
    }

    public List<Object> getUserInfo() {
        return userInfo;
    }

    public String getData() {
        return data;
    }

    public String getUserNum() {
        return userNum;
    }

    public String getId() {
        return id;
    }
}
