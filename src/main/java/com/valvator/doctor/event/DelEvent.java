/*
 * Event carrying a single convId string, set in the constructor and changeable through its setter.
 */
package com.valvator.doctor.event;

public class DelEvent {

    public DelEvent(String convId) {
        this.convId = convId;
    }

    private String convId;

    public String getConvId() {
        return convId;
    }

    public void setConvId(String convId) {
        this.convId = convId;
    }
}
