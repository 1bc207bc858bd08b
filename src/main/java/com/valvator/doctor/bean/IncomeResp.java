/*
 * One income record with amount, creation time and order name as strings and an int payment type;
 * amount must be parsed before any arithmetic.
 */
package com.valvator.doctor.bean;

public class IncomeResp {

    private String businessMoney;
    private String createdAt;
    private String orderName;
    private int paymentType;

    public String getBusinessMoney() {
        return businessMoney;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getOrderName() {
        return orderName;
    }

    public int getPaymentType() {
        return paymentType;
    }
}
