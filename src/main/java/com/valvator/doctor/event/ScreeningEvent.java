package com.valvator.doctor.event;

/**
 * Patient filter: age range (as text) and gender (1 male, 2 female, null all). Also carried as
 * JSON between the filter screens.
 */
public class ScreeningEvent {
    private String min;
    private String max;
    private Integer gender;

    public ScreeningEvent() {
    }

    public String getMin() {
        return min;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public String getMax() {
        return max;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }
}
