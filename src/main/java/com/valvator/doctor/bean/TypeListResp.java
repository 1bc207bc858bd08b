/*
 * Read-only holder for two code lists and a list of day options. Gson maps the JSON keys "145" and
 * "144" onto _$145 and _$144 through @SerializedName, because a Java name cannot begin with a
 * digit. Each list holds code and name pairs, and the 145 items also carry a note. maxDay is an
 * int that reads 0 when unset.
 */
package com.valvator.doctor.bean;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class TypeListResp {

    @SerializedName("145")
    private List<_$145Bean> _$145;
    @SerializedName("144")
    private List<_$144Bean> _$144;
    private List<DaysListBean> daysList;
    private int maxDay;

    public List<_$145Bean> get_$145() {
        return _$145;
    }

    public List<_$144Bean> get_$144() {
        return _$144;
    }

    public List<DaysListBean> getDaysList() {
        return daysList;
    }

    public int getMaxDay() {
        return maxDay;
    }

    /**
     * Day option; days and daysStr are both strings, and check is its only mutable field, so
     * callers can toggle it.
     */
    public static class DaysListBean {

        private boolean check;
        private String daysStr;
        private String days;

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public String getDaysStr() {
            return daysStr;
        }

        public String getDays() {
            return days;
        }
    }

    /**
     * Code and name pair read from the "144" key.
     */
    public static class _$144Bean {

        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }

    public static class _$145Bean {

        private String code;
        private String name;
        private String note;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getNote() {
            return note;
        }
    }
}
