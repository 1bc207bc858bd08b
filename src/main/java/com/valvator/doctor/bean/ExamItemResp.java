/*
 * Mutable holder for one record: a submit time and a name as Strings plus four int ids, each with
 * a plain getter and setter.
 */
package com.valvator.doctor.bean;

public class ExamItemResp {

    /**
     * submitTime is kept as text; nothing here parses it or checks its format.
     */
    private String submitTime;
    /**
     * The int ids default to 0 when never set, so a record missing an id cannot be told apart from
     * one whose id really is 0.
     */
    private int answerRecordId;
    private String examName;
    private int examId;
    private int questionnairesRecordId;
    private int userServicePackageId;

    public String getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    public int getAnswerRecordId() {
        return answerRecordId;
    }

    public void setAnswerRecordId(int answerRecordId) {
        this.answerRecordId = answerRecordId;
    }

    public String getExamName() {
        return examName;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public int getExamId() {
        return examId;
    }

    public void setExamId(int examId) {
        this.examId = examId;
    }

    public int getQuestionnairesRecordId() {
        return questionnairesRecordId;
    }

    public void setQuestionnairesRecordId(int questionnairesRecordId) {
        this.questionnairesRecordId = questionnairesRecordId;
    }

    public int getUserServicePackageId() {
        return userServicePackageId;
    }

    public void setUserServicePackageId(int userServicePackageId) {
        this.userServicePackageId = userServicePackageId;
    }
}
