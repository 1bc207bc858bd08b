package com.valvator.doctor.bean;

public class ClassInfoResp {

    private String status;
    private String gradeInfo;
    private String gradeName;
    private int id;
    private String trainingStartDate;

    public String getStatus() {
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
