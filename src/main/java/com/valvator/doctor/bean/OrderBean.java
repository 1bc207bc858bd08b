/*
 * Holds an order result: int status and isPay, an errorMsg string, and an order id, name and
 * price, all read-only. orderPrice is text, so a caller needing its amount must parse it.
 */
package com.valvator.doctor.bean;

public class OrderBean {

    private int status;
    private int isPay;
    private String errorMsg;
    private String orderId;
    private String orderName;
    private String orderPrice;

    public int getStatus() {
        return status;
    }

    public int getIsPay() {
        return isPay;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderName() {
        return orderName;
    }

    public String getOrderPrice() {
        return orderPrice;
    }
}
