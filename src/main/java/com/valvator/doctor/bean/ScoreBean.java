/*
 * Holds a score scale: int min, max and per, and a text for each end; all are read-only.
 */
package com.valvator.doctor.bean;

public class ScoreBean {

    private int min;
    private int max;
    private String maxDesc;
    private String minDesc;
    private int per;

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }

    public String getMaxDesc() {
        return maxDesc;
    }

    public String getMinDesc() {
        return minDesc;
    }

    public int getPer() {
        return per;
    }
}
