/*
 * Holds an integer id and status, a grade name and grade info text, and a training start date
 * string, all readable only through getters.
 */
package com.valvator.doctor.bean;

public class ClassInfoResp {

    private int status;
    private String gradeInfo;
    private String gradeName;
    private int id;
    private String trainingStartDate;

    public int getStatus() {
        return status;
    }

    public String getGradeInfo() {
        return gradeInfo;
    }

    public String getGradeName() {
        return gradeName;
    }

    public int getId() {
        return id;
    }

    public String getTrainingStartDate() {
        return trainingStartDate;
    }
}
