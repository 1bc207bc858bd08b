/*
 * Pairs a city name with its city id string, both read-only.
 */
package com.valvator.doctor.bean;

public class CityResp {

    private String city;
    private String cityid;

    public String getCity() {
        return city;
    }

    public String getCityid() {
        return cityid;
    }
}
