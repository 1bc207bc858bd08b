/*
 * The constructor sets all five strings and there are no setters, so a receiver reads the chosen
 * station's name and id together with its province, city and district exactly as the sender built
 * them.
 */
package com.valvator.doctor.event;

/**
 * The hospital (station) chosen on the search screen, with its region.
 */
public class HosEvent {
    private String stationName;
    private String stationId;
    private String province;
    private String city;
    private String district;

    public HosEvent(String stationName, String stationId, String province, String city, String district) {
        this.stationName = stationName;
        this.stationId = stationId;
        this.province = province;
        this.city = city;
        this.district = district;
    }

    public String getStationName() {
        return stationName;
    }

    public String getStationId() {
        return stationId;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }
}
