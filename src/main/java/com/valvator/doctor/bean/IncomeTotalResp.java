/*
 * Carries summary figures for an income period: order counts as ints, money totals as boxed
 * Doubles, and begin and end dates as strings. The totals can be null when they were never set.
 * The counts cannot be null and fall back to 0.
 */
package com.valvator.doctor.bean;

public class IncomeTotalResp {
    //单量
    private  int zgxCountOrder;

    public int getZgxCountOrder() {
        return zgxCountOrder;
    }

    public void setZgxCountOrder(int zgxCountOrder) {
        this.zgxCountOrder = zgxCountOrder;
    }

    //总收入(元)
    private  Double zgxTotalPrice;

    /**
     * Returns a boxed Double. Unboxing it into a double throws NullPointerException when no total
     * was set.
     */
    public Double getZgxTotalPrice() {
        return zgxTotalPrice;
    }

    public void setZgxTotalPrice(Double zgxTotalPrice) {
        this.zgxTotalPrice = zgxTotalPrice;
    }

    //开始时间
    private  String beginDate;
    //总金额
    private  Double totalPrice;
    //结束时间
    private  String endDate;

    //今日收入:电话咨询单量
    private  int phoneCountOrder;
    //今日收入:(元)
    private  Double phoneTotalPrice;

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public Double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(Double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    /**
     * Reads 0 both when there were no phone orders and when the value was never filled in.
     */
    public int getPhoneCountOrder() {
        return phoneCountOrder;
    }

    public void setPhoneCountOrder(int phoneCountOrder) {
        this.phoneCountOrder = phoneCountOrder;
    }

    public Double getPhoneTotalPrice() {
        return phoneTotalPrice;
    }

    public void setPhoneTotalPrice(Double phoneTotalPrice) {
        this.phoneTotalPrice = phoneTotalPrice;
    }
}
