/*
 * Holds a location content as a description plus latitude and longitude doubles, each with a
 * getter and a setter.
 */
package com.valvator.doctor.chart.model;

/**
 * Content of a "location" IdentifyMsg: the address and its coordinates.
 */
public class MyLocationElem {

    private String desc;
    /**
     * Coordinates that are never set stay 0.0, the default for a double field.
     */
    private double latitude;
    private double longitude;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
