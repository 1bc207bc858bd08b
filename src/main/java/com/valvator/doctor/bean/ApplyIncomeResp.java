/*
 * Holds one record as six independent fields, each with a plain getter and setter and no other
 * logic, so every value comes back exactly as it was set. Numeric and text forms of the same item,
 * such as status and statusStr, are stored separately, and nothing here keeps them consistent.
 */
package com.valvator.doctor.bean;

public class ApplyIncomeResp {

    private int withdrawalApplicationId;
    /**
     * Setting status does not update statusStr, so callers that change one must set the other
     * themselves.
     */
    private int status;
    private String statusStr;
    private double applyMoney;
    private long createdDatetime;
    private String createdDatetimeStr;

    public int getWithdrawalApplicationId() {
        return withdrawalApplicationId;
    }

    public void setWithdrawalApplicationId(int withdrawalApplicationId) {
        this.withdrawalApplicationId = withdrawalApplicationId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public double getApplyMoney() {
        return applyMoney;
    }

    public void setApplyMoney(double applyMoney) {
        this.applyMoney = applyMoney;
    }

    public long getCreatedDatetime() {
        return createdDatetime;
    }

    public void setCreatedDatetime(long createdDatetime) {
        this.createdDatetime = createdDatetime;
    }

    public String getCreatedDatetimeStr() {
        return createdDatetimeStr;
    }

    public void setCreatedDatetimeStr(String createdDatetimeStr) {
        this.createdDatetimeStr = createdDatetimeStr;
    }
}
