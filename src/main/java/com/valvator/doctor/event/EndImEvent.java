package com.valvator.doctor.event;

/**
 * Push: the consultation with this service code and order has ended.
 */
public class EndImEvent {
    private String serviceCode;
    private String orderId;

    public EndImEvent(String serviceCode, String orderId) {
        this.serviceCode = serviceCode;
        this.orderId = orderId;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public String getOrderId() {
        return orderId;
    }
}
