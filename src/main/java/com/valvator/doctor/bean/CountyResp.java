/*
 * Pairs an area name with its area id string, both read-only.
 */
package com.valvator.doctor.bean;

public class CountyResp {

    private String area;
    private String areaid;

    public String getArea() {
        return area;
    }

    public String getAreaid() {
        return areaid;
    }
}
