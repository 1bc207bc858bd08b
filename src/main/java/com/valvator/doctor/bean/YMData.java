/*
 * Immutable year, month and label triple. toString returns only the label, so any widget that
 * shows items through toString displays the name.
 */
package com.valvator.doctor.bean;

public class YMData {

    private int year;
    private int month;
    private String name;

    public YMData(int year, int month, String name) {
        this.year = year;
        this.month = month;
        this.name = name;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    @Override
    public String toString() {
        return name;
    }
}
