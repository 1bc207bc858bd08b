/*
 * Pairs a topic id with an answer value, both set once by the constructor.
 */
package com.valvator.doctor.bean;

public class AnswerReq {

    private int topicId;
    private String value;

    public AnswerReq(int topicId, String value) {
        this.topicId = topicId;
        this.value = value;
    }
}
