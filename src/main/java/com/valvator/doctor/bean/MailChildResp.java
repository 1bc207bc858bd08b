/*
 * Holds ten values for one child entry: strings for name, mobile, birth, id card and class, and
 * ints for sex, childId and studentId that read 0 when never assigned. All are read through
 * getters, and only birth and className can also be replaced in place.
 */
package com.valvator.doctor.bean;

public class MailChildResp {

    private String studentName;
    private String mobile;
    private String birth;
    private int sex;
    private String idcard;
    private int childId;
    private String classId;
    private String className;
    private int studentId;
    private String userId;

    public String getStudentName() {
        return studentName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getBirth() {
        return birth;
    }

    /**
     * This is one of only two setters. It overwrites birth with any value, including null, without
     * checking it.
     */
    public void setBirth(String birth) {
        this.birth = birth;
    }

    public int getSex() {
        return sex;
    }

    public String getIdcard() {
        return idcard;
    }

    public int getChildId() {
        return childId;
    }

    public String getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public int getStudentId() {
        return studentId;
    }

    public String getUserId() {
        return userId;
    }
}
