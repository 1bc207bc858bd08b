/*
 * Carries one int, posation, set at construction and changeable later; same-package code can read
 * the field directly.
 */
package com.valvator.doctor.bean;

public class DoctorChartEvent {
    int posation;

    public DoctorChartEvent(int posation) {
        this.posation=posation;
    }

    public int getPosation() {
        return posation;
    }

    public void setPosation(int posation) {
        this.posation = posation;
    }
}
