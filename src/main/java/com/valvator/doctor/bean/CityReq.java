/*
 * Carries city and province names with their ids, all settable; only the names have getters, so
 * the ids can be written here but not read back through this class.
 */
package com.valvator.doctor.bean;

public class CityReq {

    private String city;
    private String province;
    private String cityId;
    private String provinceId;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }
}
