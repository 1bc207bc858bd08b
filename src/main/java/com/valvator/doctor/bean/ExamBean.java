/*
 * Read-only summary of one exam: id, name, image, and start and end dates kept as strings, so
 * callers must do any parsing or comparison.
 */
package com.valvator.doctor.bean;

public class ExamBean {

    private String examinationImg;
    private String endDate;
    private String examName;
    private int id;
    private String startDate;

    public String getExaminationImg() {
        return examinationImg;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getExamName() {
        return examName;
    }

    public int getId() {
        return id;
    }

    public String getStartDate() {
        return startDate;
    }
}
