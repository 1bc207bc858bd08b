package com.valvator.doctor.chart.model;

/**
 * Base of the contents an IdentifyMsg carries. type is set after parsing, to tell the parts of
 * a text message apart ("text" or "face"); it is not part of the content JSON.
 */
public abstract class IIdentifyMsg {

    private transient String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
