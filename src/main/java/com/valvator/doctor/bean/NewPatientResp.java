/*
 * Holds one patient row: name, age, avatar and gender text, an int childId, and an int
 * isHaveThisLabel, which is the only field with a setter.
 */
package com.valvator.doctor.bean;

public class NewPatientResp {

    private String realname;
    private int isHaveThisLabel;
    private String age;
    private String avatar;
    private String genderStr;
    private int childId;

    public String getRealname() {
        return realname;
    }

    public int getIsHaveThisLabel() {
        return isHaveThisLabel;
    }

    /**
     * Accepts any int, since the class does not limit this to particular flag values.
     */
    public void setIsHaveThisLabel(int isHaveThisLabel) {
        this.isHaveThisLabel = isHaveThisLabel;
    }

    public String getAge() {
        return age;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getGenderStr() {
        return genderStr;
    }

    public int getChildId() {
        return childId;
    }
}
