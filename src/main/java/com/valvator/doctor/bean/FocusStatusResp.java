/*
 * Holds one int relation code, read-only and 0 until set.
 */
package com.valvator.doctor.bean;

public class FocusStatusResp {

    private int relation;

    public int getRelation() {
        return relation;
    }
}
