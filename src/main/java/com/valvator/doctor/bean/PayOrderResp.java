/*
 * Holds an orderId and a serviceCode, both strings, each read through a getter.
 */
package com.valvator.doctor.bean;

public class PayOrderResp {

    private String orderId;
    private String serviceCode;

    public String getOrderId() {
        return orderId;
    }

    public String getServiceCode() {
        return serviceCode;
    }
}
