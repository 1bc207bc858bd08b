package com.valvator.doctor.event;

/**
 * A tap on a row of one of the patient search lists.
 */
public class PatientEvent {
    private int pos;
    private int type;

    public PatientEvent(int pos, int type) {
        this.pos = pos;
        this.type = type;
    }

    public int getPos() {
        return pos;
    }

    public int getType() {
        return type;
    }
}
