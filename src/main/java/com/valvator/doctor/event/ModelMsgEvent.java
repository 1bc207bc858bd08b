/*
 * Event carrying two ints, type and posation, set in the constructor. Both fields are
 * package-private, so code in the same package can read them without the getters.
 */
package com.valvator.doctor.event;

/**
 * 消息数字键（首页底部，我的聘任处）
 */
public class ModelMsgEvent {

    int type;
    int posation;

    public ModelMsgEvent(int type, int posation){
        this.type=type;
        this.posation=posation;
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
}
