/*
 * Describes one temperature measurement record as plain data with hand-written getter and setter
 * pairs, and no value is computed or converted between fields.
 */
package com.valvator.doctor.bean;

public class TemperatureRecordResp {


    /**
     * childId : 808
     * childName : 55
     * startTime : 2019-04-26 11:34:55
     * maxWarningLevel : 0
     * maxTemperature : 32.6
     * longTime : 00:13
     */
    private int deviceType;
    /**
     * childId is a String even though the sample value 808 is numeric, so callers compare it as
     * text.
     */
    private String childId;
    private String childName;
    private String startTime;
    private int maxWarningLevel;
    /**
     * The maximum temperature is a double, for example 32.6. maxWarningLevel is a separate int and
     * is not derived from this value here.
     */
    private double maxTemperature;
    /**
     * longTime is text such as 00:13, so it must be parsed before any duration arithmetic.
     */
    private String longTime;
    /**
     * deviceType and measurementRecordId are not in the sample and stay 0 until set.
     */
    private int measurementRecordId;

    public int getMeasurementRecordId() {
        return measurementRecordId;
    }

    public void setMeasurementRecordId(int measurementRecordId) {
        this.measurementRecordId = measurementRecordId;
    }

    public double getMaxTemperature() {
        return maxTemperature;
    }

    public void setMaxTemperature(double maxTemperature) {
        this.maxTemperature = maxTemperature;
    }

    public String getChildName() {
        return childName;
    }

    public void setChildName(String childName) {
        this.childName = childName;
    }

    public String getChildId() {
        return childId;
    }

    public void setChildId(String childId) {
        this.childId = childId;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getMaxWarningLevel() {
        return maxWarningLevel;
    }

    public void setMaxWarningLevel(int maxWarningLevel) {
        this.maxWarningLevel = maxWarningLevel;
    }

    public String getLongTime() {
        return longTime;
    }

    public void setLongTime(String longTime) {
        this.longTime = longTime;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }
}
