/*
 * Carries a reward and date as strings, plus people and three amount counts as ints; with getters
 * only and no setters, values stay null or 0 unless set reflectively.
 */
package com.valvator.doctor.bean;

public class PublicityResp {

    private String reward;
    private String date;
    private int people;
    private int surplusAmount;
    private int totalAmount;
    private int useAmount;

    public String getReward() {
        return reward;
    }

    public String getDate() {
        return date;
    }

    public int getPeople() {
        return people;
    }

    public int getSurplusAmount() {
        return surplusAmount;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public int getUseAmount() {
        return useAmount;
    }
}
