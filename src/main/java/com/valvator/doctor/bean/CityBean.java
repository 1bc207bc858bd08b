/*
 * Pairs a city name with a selection flag; both are fixed at construction because the class has no
 * setters.
 */
package com.valvator.doctor.bean;

public class CityBean {

    private String cityName;
    private boolean select;

    public CityBean(String cityName, boolean select) {
        this.cityName = cityName;
        this.select = select;
    }

    public String getCityName() {
        return cityName;
    }

    public boolean isSelect() {
        return select;
    }
}
