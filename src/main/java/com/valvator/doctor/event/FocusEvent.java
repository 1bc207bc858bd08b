/*
 * Event carrying three ints, type, posation and status, all set together in the constructor and
 * each changeable through a setter. It has the same fields as FocusStatusEvent but is a distinct,
 * unrelated class.
 */
package com.valvator.doctor.event;

public class FocusEvent {
    private int type;
    private int posation;
    private int status;


    public FocusEvent(int type, int posation, int status){
        this.type=type;
        this.posation=posation;
        this.status=status;
    }


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPosation() {
        return posation;
    }

    public void setPosation(int posation) {
        this.posation = posation;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
