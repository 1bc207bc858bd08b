/*
 * Gives one day's schedule: morning, afternoon and night as ints, plus day, week and sortDay
 * strings. All are read-only, and sortDay is kept separately from day.
 */
package com.valvator.doctor.bean;

public class SchedulingResp {

    private int afternoon;
    private String day;
    private int morning;
    private int night;
    private String week;
    private String sortDay;

    public int getAfternoon() {
        return afternoon;
    }

    public String getDay() {
        return day;
    }

    public int getMorning() {
        return morning;
    }

    public int getNight() {
        return night;
    }

    public String getWeek() {
        return week;
    }

    public String getSortDay() {
        return sortDay;
    }
}
