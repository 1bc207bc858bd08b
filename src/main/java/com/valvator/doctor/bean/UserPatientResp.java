/*
 * Read-only holder for a patient child: an int id, with name, age and gender all kept as strings.
 */
package com.valvator.doctor.bean;

public class UserPatientResp {

    private String childAge;
    private String childGender;
    private int childId;
    private String childName;

    public String getChildAge() {
        return childAge;
    }

    public String getChildGender() {
        return childGender;
    }

    public int getChildId() {
        return childId;
    }

    public String getChildName() {
        return childName;
    }
}
