/*
 * Holds an int status and a String orderId, both read-only.
 */
package com.valvator.doctor.bean;

public class ReferralStatusResp {

    private int status;
    private String orderId;

    public int getStatus() {
        return status;
    }

    public String getOrderId() {
        return orderId;
    }
}
