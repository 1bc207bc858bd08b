/*
 * Pair of ints, a child id and a measurement record id, both 0 when unset.
 */
package com.valvator.doctor.bean;

public class TempPushBean {

    private int childId;
    private int measurementRecordId;

    public int getChildId() {
        return childId;
    }

    public int getMeasurementRecordId() {
        return measurementRecordId;
    }
}
