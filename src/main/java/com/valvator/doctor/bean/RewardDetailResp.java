/*
 * Holds a reward task's text: title, description, a last value with its button text and a newNum,
 * all strings read only through getters.
 */
package com.valvator.doctor.bean;

public class RewardDetailResp {

    private String last;
    private String lastBtnText;
    private String newNum;
    private String taskDesc;
    private String title;

    public String getLast() {
        return last;
    }

    public String getLastBtnText() {
        return lastBtnText;
    }

    public String getNewNum() {
        return newNum;
    }

    public String getTaskDesc() {
        return taskDesc;
    }

    public String getTitle() {
        return title;
    }
}
