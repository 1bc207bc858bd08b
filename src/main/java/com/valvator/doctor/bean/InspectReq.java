/*
 * Holds id and times strings set only in the constructor; the class has no getters.
 */
package com.valvator.doctor.bean;

public class InspectReq {

    private String id;
    private String times;

    public InspectReq(String id, String times) {
        this.id = id;
        this.times = times;
    }
}
