/*
 * Event carrying two ints, posation and status, set together in the constructor; it has no type
 * field, unlike FocusEvent and FocusStatusEvent.
 */
package com.valvator.doctor.event;

public class FriendFocusEvent {
    private int posation;
    private int status;

    public FriendFocusEvent(int posation, int status){
        this.posation=posation;
        this.status=status;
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
