package com.valvator.doctor.event;

/**
 * The patient's name, once the patient info has loaded.
 */
public class PatientNameEvent {
    private String name;

    public PatientNameEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
