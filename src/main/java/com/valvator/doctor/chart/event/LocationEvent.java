/*
 * Mutable holder for one int position, set through the constructor or setPosation and read through
 * getPosation.
 */
package com.valvator.doctor.chart.event;

public class LocationEvent {

    public LocationEvent(int posation) {
        this.posation = posation;
    }

    public int getPosation() {
        return posation;
    }

    public void setPosation(int posation) {
        this.posation = posation;
    }

    private int posation;

}
