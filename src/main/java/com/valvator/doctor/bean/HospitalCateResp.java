/*
 * Holds one display string, read-only and null until set.
 */
package com.valvator.doctor.bean;

public class HospitalCateResp {

    private String display;

    public String getDisplay() {
        return display;
    }
}
