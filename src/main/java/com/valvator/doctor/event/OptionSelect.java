package com.valvator.doctor.event;

/**
 * The record option chosen on the option screen.
 */
public class OptionSelect {
    private String name;
    private int option;

    public OptionSelect(String name, int option) {
        this.name = name;
        this.option = option;
    }

    public String getName() {
        return name;
    }

    public int getOption() {
        return option;
    }
}
