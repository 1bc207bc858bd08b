/*
 * Mutable holder for one record of eleven fields: four int codes and counts, and seven Strings for
 * id, name, description, cover and three times, each with a plain getter and setter.
 */
package com.valvator.doctor.bean;

public class ExamResp {

    private String examName;
    private int topicNum;
    /**
     * examId is a String here, while ExamItemResp stores examId as an int, so code moving ids
     * between the two must convert them, and a non-numeric String would fail that conversion.
     */
    private String examId;
    /**
     * validTime, submitTime and examTime are raw text; this class does no parsing, ordering or
     * format check on them.
     */
    private String validTime;
    private String submitTime;
    private String examTime;
    /**
     * examStatus, examType and finishStatus are int codes with no meaning attached here; an unset
     * one reads as 0, the same as an explicit 0.
     */
    private int examStatus;
    private String examDesc;
    private int examType;
    private int finishStatus;
    private String examCover;

    public String getExamName() {
        return examName;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public int getTopicNum() {
        return topicNum;
    }

    public void setTopicNum(int topicNum) {
        this.topicNum = topicNum;
    }

    public String getExamId() {
        return examId;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public int getExamStatus() {
        return examStatus;
    }

    public void setExamStatus(int examStatus) {
        this.examStatus = examStatus;
    }

    public String getExamDesc() {
        return examDesc;
    }

    public void setExamDesc(String examDesc) {
        this.examDesc = examDesc;
    }

    public int getExamType() {
        return examType;
    }

    public void setExamType(int examType) {
        this.examType = examType;
    }

    public String getValidTime() {
        return validTime;
    }

    public void setValidTime(String validTime) {
        this.validTime = validTime;
    }

    public String getExamTime() {
        return examTime;
    }

    public void setExamTime(String examTime) {
        this.examTime = examTime;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    public String getExamCover() {
        return examCover;
    }

    public void setExamCover(String examCover) {
        this.examCover = examCover;
    }

    public int getFinishStatus() {
        return finishStatus;
    }

    public void setFinishStatus(int finishStatus) {
        this.finishStatus = finishStatus;
    }
}
