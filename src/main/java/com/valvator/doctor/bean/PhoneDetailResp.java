/*
 * Holds the details of one record: ints for status, gender, remainder, childId, isPrescribe and
 * prescriptionStatus; text fields such as symptom, suggest and questions; a list of attachment
 * strings; and a list of RecordDetailBean entries, each with a duration and start time. All fields
 * on both classes are read-only through getters.
 */
package com.valvator.doctor.bean;

import java.util.List;

public class PhoneDetailResp {

    private int status;
    private String recipeId;
    /**
     * Both lists are returned as the stored references and are null when never assigned, so a
     * caller must null-check before iterating or calling size().
     */
    private List<RecordDetailBean> recordDetail;
    private List<String> attachments;
    private String detailrecord;
    private String suggest;
    private String symptom;
    private String age;
    /**
     * createdTime and createdTimeStr are two separate strings, and nothing here derives one from
     * the other.
     */
    private String createdTime;
    private int gender;
    private String questions;
    private int remainder;
    private String userName;
    private int childId;
    private String createdTimeStr;
    private int isPrescribe;
    private int prescriptionStatus;

    public int getStatus() {
        return status;
    }

    public String getRecipeId() {
        return recipeId;
    }

    public List<RecordDetailBean> getRecordDetail() {
        return recordDetail;
    }

    public List<String> getAttachments() {
        return attachments;
    }

    public String getDetailrecord() {
        return detailrecord;
    }

    public String getSuggest() {
        return suggest;
    }

    public String getSymptom() {
        return symptom;
    }

    public String getAge() {
        return age;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public int getGender() {
        return gender;
    }

    public String getQuestions() {
        return questions;
    }

    public int getRemainder() {
        return remainder;
    }

    public String getUserName() {
        return userName;
    }

    public int getChildId() {
        return childId;
    }

    public String getCreatedTimeStr() {
        return createdTimeStr;
    }

    public int getIsPrescribe() {
        return isPrescribe;
    }

    public int getPrescriptionStatus() {
        return prescriptionStatus;
    }

    public static class RecordDetailBean {

        /**
         * duration and starttime are text, so a caller summing durations must parse each value.
         */
        private String duration;
        private String starttime;

        public String getDuration() {
            return duration;
        }

        public String getStarttime() {
            return starttime;
        }
    }
}
