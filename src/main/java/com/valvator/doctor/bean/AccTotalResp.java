/*
 * Holds an integer quantity paired with its unit label, readable only through getters.
 */
package com.valvator.doctor.bean;

public class AccTotalResp {

    private int qty;
    private String unit;

    public int getQty() {
        return qty;
    }

    public String getUnit() {
        return unit;
    }
}
