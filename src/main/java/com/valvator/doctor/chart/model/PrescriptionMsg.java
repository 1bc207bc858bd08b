/*
 * Holds the review state and the patient details of a prescription as a diagnosis, a name, a sex
 * and an age, all read through getters only.
 */
package com.valvator.doctor.chart.model;

/**
 * Content of a "prescription" IdentifyMsg. checkStatus: 1 approved, 2 rejected, 3 revoked, other
 * values under review.
 */
public class PrescriptionMsg {

    private String recipeId;
    private String disease;
    private String childName;
    private String sex;
    private String age;
    /**
     * As an int, a missing value reads as 0, which counts as under review.
     */
    private int checkStatus;

    public String getRecipeId() {
        return recipeId;
    }

    public String getDisease() {
        return disease;
    }

    public String getChildName() {
        return childName;
    }

    public String getSex() {
        return sex;
    }

    public String getAge() {
        return age;
    }

    public int getCheckStatus() {
        return checkStatus;
    }
}
