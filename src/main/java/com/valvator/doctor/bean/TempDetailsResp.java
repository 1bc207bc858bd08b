/*
 * Read-only holder for one temperature measurement: child name, gender, height and weight, site,
 * start time and duration, the highest reading and warning level, a series of time and temperature
 * points, and an infoMap with drug, measures, conditions and a remark. Most values are strings;
 * only the points hold temperatures as floats, so they need no parsing while maxTemperature does.
 */
package com.valvator.doctor.bean;

import java.util.List;

public class TempDetailsResp {

    private InfoMapBean infoMap;
    /**
     * Points in the order received; nothing here sorts them by time.
     */
    private List<Time_tempBean> time_temp;
    private int maxWarningLevel;
    private String childName;
    private int gender;
    private String height;
    private String longTime;
    private String maxTemperature;
    private String site;
    private String startTime;
    private String weight;

    public InfoMapBean getInfoMap() {
        return infoMap;
    }

    public List<Time_tempBean> getTime_temp() {
        return time_temp;
    }

    public int getMaxWarningLevel() {
        return maxWarningLevel;
    }

    public String getChildName() {
        return childName;
    }

    public int getGender() {
        return gender;
    }

    public String getHeight() {
        return height;
    }

    public String getLongTime() {
        return longTime;
    }

    public String getMaxTemperature() {
        return maxTemperature;
    }

    public String getSite() {
        return site;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getWeight() {
        return weight;
    }

    /**
     * Notes for the measurement; measure and condition are plain string lists, each possibly null.
     */
    public static class InfoMapBean {

        private DrugBean drug;
        private List<String> measure;
        private List<String> condition;
        private String remark;

        public DrugBean getDrug() {
            return drug;
        }

        public List<String> getMeasure() {
            return measure;
        }

        public List<String> getCondition() {
            return condition;
        }

        public String getRemark() {
            return remark;
        }
    }

    public static class DrugBean {

        private String name;
        private String date;

        public String getName() {
            return name;
        }

        public String getDate() {
            return date;
        }
    }

    /**
     * One reading: the time as text and temp as a float that reads 0 when unset.
     */
    public static class Time_tempBean {

        private String time;
        private float temp;

        public String getTime() {
            return time;
        }

        public float getTemp() {
            return temp;
        }
    }
}
