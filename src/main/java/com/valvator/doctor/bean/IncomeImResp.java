/*
 * Three read-only strings: a type, a color value and a description text.
 */
package com.valvator.doctor.bean;

public class IncomeImResp {

    private String type;
    private String color;
    private String desc;

    public String getType() {
        return type;
    }

    public String getColor() {
        return color;
    }

    public String getDesc() {
        return desc;
    }
}
