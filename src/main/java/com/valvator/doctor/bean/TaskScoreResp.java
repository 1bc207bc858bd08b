/*
 * Read-only holder for a scored task entry: score and date as strings, a name, and an int type
 * that reads 0 when unset.
 */
package com.valvator.doctor.bean;

public class TaskScoreResp {

    private String score;
    private String date;
    private String name;
    private int type;

    public String getScore() {
        return score;
    }

    public String getDate() {
        return date;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
