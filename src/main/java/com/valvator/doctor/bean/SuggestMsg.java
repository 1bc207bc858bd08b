/*
 * Read-only pair of an order id and its text.
 */
package com.valvator.doctor.bean;

public class SuggestMsg {

    private String orderId;
    private String text;

    public String getOrderId() {
        return orderId;
    }

    public String getText() {
        return text;
    }
}
