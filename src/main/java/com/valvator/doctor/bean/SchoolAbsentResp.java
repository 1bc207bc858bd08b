/*
 * Pairs an int id with a studentName string, both read-only.
 */
package com.valvator.doctor.bean;

public class SchoolAbsentResp {

    private int id;
    private String studentName;

    public int getId() {
        return id;
    }

    public String getStudentName() {
        return studentName;
    }
}
