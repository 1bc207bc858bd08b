/*
 * Holds a creation date, id, level and month as strings, readable only through getters.
 */
package com.valvator.doctor.bean;

public class AchievementsResp {

    private String creatDate;
    private String id;
    private String level;
    private String month;

    public String getCreatDate() {
        return creatDate;
    }

    public String getId() {
        return id;
    }

    public String getLevel() {
        return level;
    }

    public String getMonth() {
        return month;
    }
}
