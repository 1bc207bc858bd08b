/*
 * Holds a scheduling setting: a list of time slots, a description, a price with its max and min
 * bounds, a duration and a name. Only price and each slot's status can change after filling, and
 * setPrice does not check the new value against minPrice or maxPrice.
 */
package com.valvator.doctor.bean;

import java.util.List;

public class SchedulingSettingResp {

    private List<TimeListBean> timeList;
    private String desc;
    private String maxPrice;
    private String minPrice;
    private String price;
    private String duration;
    private String name;

    public List<TimeListBean> getTimeList() {
        return timeList;
    }

    public String getDesc() {
        return desc;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDuration() {
        return duration;
    }

    public String getName() {
        return name;
    }

    public static class TimeListBean {

        private int status;
        private String time;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTime() {
            return time;
        }

        /**
         * Flips status between 1 and 0: 1 becomes 0, while 0 or any other value, such as 2,
         * becomes 1.
         */
        public void taggleChecked() {
            status = status == 1 ? 0 : 1;
        }
    }
}
