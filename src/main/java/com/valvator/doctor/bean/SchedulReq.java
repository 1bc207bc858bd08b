/*
 * Carries an id and type set once by the constructor, with no getters.
 */
package com.valvator.doctor.bean;

public class SchedulReq {

    private String id;
    private String type;

    public SchedulReq(String id, String type) {
        this.id = id;
        this.type = type;
    }
}
