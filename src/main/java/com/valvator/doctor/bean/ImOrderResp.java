/*
 * Read-only details of one chat consultation order: user name, questions, symptom, detail record,
 * suggestion and attachment, all held as plain strings with no parsing here.
 */
package com.valvator.doctor.bean;

public class ImOrderResp {

    private String attachment;
    private String questions;
    private String userName;
    private String detailrecord;
    private String suggest;
    private String symptom;

    public String getAttachment() {
        return attachment;
    }

    public String getQuestions() {
        return questions;
    }

    public String getUserName() {
        return userName;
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
}
