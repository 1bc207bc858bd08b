package com.valvator.doctor.event;

/**
 * A history prescription chosen for reuse, as JSON.
 */
public class HistoryEvent {
    private String json;

    public HistoryEvent(String json) {
        this.json = json;
    }

    public String getJson() {
        return json;
    }
}
