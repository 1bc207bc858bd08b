/*
 * Read-only holder of one exam topic's index and int isAnswer value.
 */
package com.valvator.doctor.bean;

public class ExamTopicResp {

    private String index;
    private int isAnswer;

    public String getIndex() {
        return index;
    }

    public int getIsAnswer() {
        return isAnswer;
    }
}
