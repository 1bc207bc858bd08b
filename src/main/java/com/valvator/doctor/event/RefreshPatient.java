/*
 * Carries two indexes and the new remark, all set in the constructor. With no setters, a receiver
 * reads the values the sender built.
 */
package com.valvator.doctor.event;

/**
 * A patient at group/child position whose remark changed.
 */
public class RefreshPatient {
    private int group;
    private int child;
    private String remark;

    public RefreshPatient(int group, int child, String remark) {
        this.group = group;
        this.child = child;
        this.remark = remark;
    }

    public int getGroup() {
        return group;
    }

    public int getChild() {
        return child;
    }

    public String getRemark() {
        return remark;
    }
}
