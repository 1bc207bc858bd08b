/*
 * Carries account figures from a JSON response: three money amounts as floats, plus an int status,
 * an order count and an instruction URL, each exposed through a plain getter and setter pair with
 * no checks.
 */
package com.valvator.doctor.bean;

public class CountResp {

    /**
     * The amounts are floats, so values read from JSON are rounded to float precision, and a
     * missing key leaves 0.0.
     */
    private float canUseMoney;
    private float freezeMoney;
    private float processingMoney;
    private int accountStatus;
    private int orderCount;
    private String instructionUrl;

    public float getCanUseMoney() {
        return canUseMoney;
    }

    public void setCanUseMoney(float canUseMoney) {
        this.canUseMoney = canUseMoney;
    }

    public float getFreezeMoney() {
        return freezeMoney;
    }

    public void setFreezeMoney(float freezeMoney) {
        this.freezeMoney = freezeMoney;
    }

    public float getProcessingMoney() {
        return processingMoney;
    }

    public void setProcessingMoney(float processingMoney) {
        this.processingMoney = processingMoney;
    }

    public int getAccountStatus() {
        return accountStatus;
    }

    public void setAccountStatus(int accountStatus) {
        this.accountStatus = accountStatus;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public String getInstructionUrl() {
        return instructionUrl;
    }

    public void setInstructionUrl(String instructionUrl) {
        this.instructionUrl = instructionUrl;
    }
}
