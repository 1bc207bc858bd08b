/*
 * Read-only holder for an evaluation's type, tag, mark text and a float star value; this class
 * sets no field.
 */
package com.valvator.doctor.bean;

public class EvelutionResp {

    private String type;
    private String tag;
    private String markContent;
    private float star;

    public String getType() {
        return type;
    }

    public String getTag() {
        return tag;
    }

    public String getMarkContent() {
        return markContent;
    }

    public float getStar() {
        return star;
    }
}
