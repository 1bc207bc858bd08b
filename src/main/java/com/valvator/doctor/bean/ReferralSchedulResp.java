/*
 * Describes one schedule day with its bookable times. Only select has a setter, so it is the one
 * mutable field, used to mark a day chosen; it starts false.
 */
package com.valvator.doctor.bean;

import java.util.List;

public class ReferralSchedulResp {

    private boolean select;
    private String day;
    private List<TimesBean> times;
    private String week;
    private String workDay;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getDay() {
        return day;
    }

    public List<TimesBean> getTimes() {
        return times;
    }

    public String getWeek() {
        return week;
    }

    public String getWorkDay() {
        return workDay;
    }

    /**
     * One time slot with an int limit, both read-only.
     */
    public static class TimesBean {

        private String time;
        private int limit;

        public String getTime() {
            return time;
        }

        public int getLimit() {
            return limit;
        }
    }
}
