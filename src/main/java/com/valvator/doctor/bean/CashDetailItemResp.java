/*
 * Holds a color string, a description, a type and a line flag, all readable only through getters.
 */
package com.valvator.doctor.bean;

public class CashDetailItemResp {

    private String color;
    private String desc;
    private boolean isLine;
    private String type;

    public String getColor() {
        return color;
    }

    public String getDesc() {
        return desc;
    }

    public boolean isIsLine() {
        return isLine;
    }

    public String getType() {
        return type;
    }
}
