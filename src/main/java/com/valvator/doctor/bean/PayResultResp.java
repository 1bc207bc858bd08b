/*
 * Holds one read-only int payStatus, which defaults to 0 when unassigned.
 */
package com.valvator.doctor.bean;

public class PayResultResp {

    private int payStatus;

    public int getPayStatus() {
        return payStatus;
    }
}
