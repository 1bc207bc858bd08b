/*
 * Read-only holder for a transfer result: the child's id, age, gender and name, plus msg text.
 * Gender is a string here, while other holders keep it as an int.
 */
package com.valvator.doctor.bean;

public class TransferResp {

    private int childId;
    private String age;
    private String gender;
    private String name;
    private String msg;

    public int getChildId() {
        return childId;
    }

    public String getAge() {
        return age;
    }

    public String getGender() {
        return gender;
    }

    public String getName() {
        return name;
    }

    public String getMsg() {
        return msg;
    }
}
