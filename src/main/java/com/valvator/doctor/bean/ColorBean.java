/*
 * Holds a color string, a match flag and a transparency value, each with a getter and a setter, so
 * every field can change after construction.
 */
package com.valvator.doctor.bean;

public class ColorBean {

    private boolean match;
    private String color;
    private double transparency;

    public boolean isMatch() {
        return match;
    }

    public void setMatch(boolean match) {
        this.match = match;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public double getTransparency() {
        return transparency;
    }

    public void setTransparency(double transparency) {
        this.transparency = transparency;
    }
}
