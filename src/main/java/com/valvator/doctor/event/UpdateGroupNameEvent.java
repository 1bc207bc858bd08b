package com.valvator.doctor.event;

/**
 * A patient group's new name.
 */
public class UpdateGroupNameEvent {
    private String name;

    public UpdateGroupNameEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
