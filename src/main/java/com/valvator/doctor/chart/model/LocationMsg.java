package com.valvator.doctor.chart.model;

/**
 * Content of a "TIMLocationElem" record of the server history. Capitalized field names must match
 * the JSON keys for Gson.
 */
public class LocationMsg {

    private String Desc;
    private double Latitude;
    private double Longitude;

    public String getDesc() {
        return Desc;
    }

    public double getLatitude() {
        return Latitude;
    }

    public double getLongitude() {
        return Longitude;
    }
}
