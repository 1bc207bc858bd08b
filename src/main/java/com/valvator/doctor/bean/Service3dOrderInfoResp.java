/*
 * Read-only holder for one order's details: refund and payment times, child name, age and gender,
 * order number and price, payment status text and package name. Every value except gender is a
 * string, and nothing here parses or checks them.
 */
package com.valvator.doctor.bean;

public class Service3dOrderInfoResp {

    private String refundAt;
    private String age;
    private String childName;
    private int gender;
    private String orderNo;
    /**
     * Kept as text, so no number parsing or rounding happens here.
     */
    private String orderPrice;
    private String paidAt;
    private String paymentStatusStr;
    private String servicePackageName;

    public String getRefundAt() {
        return refundAt;
    }

    public String getAge() {
        return age;
    }

    public String getChildName() {
        return childName;
    }

    public int getGender() {
        return gender;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public String getPaidAt() {
        return paidAt;
    }

    public String getPaymentStatusStr() {
        return paymentStatusStr;
    }

    public String getServicePackageName() {
        return servicePackageName;
    }
}
