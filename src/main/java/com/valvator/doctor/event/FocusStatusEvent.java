/*
 * Event with the same three int fields as FocusEvent: type, posation and status, set together in
 * the constructor and each changeable through a setter. It shares no parent class with FocusEvent,
 * so the two types are not interchangeable.
 */
package com.valvator.doctor.event;

public class FocusStatusEvent {
    private int type;
    private int posation;
    private int status;

    /**
     * @param type 详情类型
     * @param posation 位置
     * @param status 状态
     */
    public FocusStatusEvent(int type, int posation, int status){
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
