/*
 * Pairs a province name with its provinceid string; both fields are read-only.
 */
package com.valvator.doctor.bean;

public class ProvinceResp {

    private String province;
    private String provinceid;

    public String getProvince() {
        return province;
    }

    public String getProvinceid() {
        return provinceid;
    }
}
