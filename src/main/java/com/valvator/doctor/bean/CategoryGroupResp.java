/*
 * Pairs an integer value with a display string, both read-only.
 */
package com.valvator.doctor.bean;

public class CategoryGroupResp {

    private int value;
    private String display;

    public int getValue() {
        return value;
    }

    public String getDisplay() {
        return display;
    }
}
