/*
 * Holds one int orderId, read-only; it stays 0 unless set reflectively.
 */
package com.valvator.doctor.bean;

public class PushMsg3DInfo {

    private int orderId;

    public int getOrderId() {
        return orderId;
    }
}
