/*
 * Event carrying two ints, a type whose values the field comment lists and a posation, both set in
 * the constructor and changeable through setters.
 */
package com.valvator.doctor.event;

public class SchoolDelEvent {
    private int type;//0 群 1人
    private int posation;

    public SchoolDelEvent(int type, int posation){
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
