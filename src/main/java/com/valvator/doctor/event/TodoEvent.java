/*
 * Event holding one int posation, taken in the constructor and changeable through setPosation.
 */
package com.valvator.doctor.event;

/**
 * 待办数字键（首页底部，我的处）
 */
public class TodoEvent {

    private int posation;

    public TodoEvent(int posation){
        this.posation=posation;
    }

    public int getPosation() {
        return posation;
    }

    public void setPosation(int posation) {
        this.posation = posation;
    }
}
