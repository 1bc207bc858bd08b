/*
 * Event carrying two ints, posation and status, set together in the constructor. It has the same
 * fields as FriendFocusEvent but is a separate type.
 */
package com.valvator.doctor.event;

public class ThumbEvent {
    private int posation;
    private int status;

    public ThumbEvent(int posation,int status){
        this.posation=posation;
        this.status = status;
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
