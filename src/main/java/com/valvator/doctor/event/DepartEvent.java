package com.valvator.doctor.event;

/**
 * The department chosen on the department screen.
 */
public class DepartEvent {
    private int id;
    private String title;

    public DepartEvent(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
