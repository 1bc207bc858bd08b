/*
 * Pairs a name with a selection flag, both fixed by the constructor because the class has no
 * setters.
 */
package com.valvator.doctor.bean;

public class ConsulRecordBean {

    private String name;
    private boolean select;

    public ConsulRecordBean(String name, boolean select) {
        this.name = name;
        this.select = select;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }
}
