/*
 * Holds an int tag with no and value strings, all read-only after filling.
 */
package com.valvator.doctor.bean;

public class SelectResp {

    private int tag;
    private String no;
    private String value;

    public int getTag() {
        return tag;
    }

    public String getNo() {
        return no;
    }

    public String getValue() {
        return value;
    }
}
